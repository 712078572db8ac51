/*
 * Holds the details of one plan a user has joined: name and type, joined and available amounts,
 * lock term, join, value and end dates, remaining days, income handling method and an agreement
 * list. Most values are Strings kept exactly as set; the minimum year rate and predicted income
 * are doubles, so they read 0.0 until set. Only plain accessors exist, with no calculation tying
 * predicted income to the rate or the amount.
 */
package com.symelix.app.p2p.model;

public class MyInvestmentPlanDetails {

	/**
	 * Returns the stored array itself, so edits to its elements change this object; it is null if
	 * never set.
	 */
	public String[] getAgreementList() {
		return agreementList;
	}
	public String getAvailableAmount() {
		return availableAmount;
	}
	public String getIncomeHandleMethod() {
		return incomeHandleMethod;
	}
	public String getJoinAmount() {
		return joinAmount;
	}
	public String getLockTerm() {
		return lockTerm;
	}
	/**
	 * Primitive double, so an unset value reads 0.0, which looks the same as a real zero rate.
	 */
	public double getMinYearRate() {
		return minYearRate;
	}
	public String getPlanEndTime() {
		return planEndTime;
	}
	public String getPlanJoinDate() {
		return planJoinDate;
	}
	public String getPlanName() {
		return planName;
	}
	public String getPlanResidueDays() {
		return planResidueDays;
	}
	public String getPlanTypeName() {
		return planTypeName;
	}
	public double getPredictIncome() {
		return predictIncome;
	}
	public String getValueDate() {
		return valueDate;
	}
	public void setAgreementList(String[] agreementList) {
		this.agreementList = agreementList;
	}
	public void setAvailableAmount(String availableAmount) {
		this.availableAmount = availableAmount;
	}
	public void setIncomeHandleMethod(String incomeHandleMethod) {
		this.incomeHandleMethod = incomeHandleMethod;
	}
	public void setJoinAmount(String joinAmount) {
		this.joinAmount = joinAmount;
	}
	public void setLockTerm(String lockTerm) {
		this.lockTerm = lockTerm;
	}
	public void setMinYearRate(double minYearRate) {
		this.minYearRate = minYearRate;
	}
	public void setPlanEndTime(String planEndTime) {
		this.planEndTime = planEndTime;
	}
	public void setPlanJoinDate(String planJoinDate) {
		this.planJoinDate = planJoinDate;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public void setPlanResidueDays(String planResidueDays) {
		this.planResidueDays = planResidueDays;
	}
	public void setPlanTypeName(String planTypeName) {
		this.planTypeName = planTypeName;
	}
	public void setPredictIncome(double predictIncome) {
		this.predictIncome = predictIncome;
	}
	public void setValueDate(String valueDate) {
		this.valueDate = valueDate;
	}
	/**
	 * C-style declaration of a String[] field; the setter keeps the caller's array rather than
	 * copying it.
	 */
	private String agreementList[];
	private String availableAmount;
	private String incomeHandleMethod;
	private String joinAmount;
	private String lockTerm;
	private double minYearRate;
	private String planEndTime;
	private String planJoinDate;
	private String planName;
	private String planResidueDays;
	private String planTypeName;
	private double predictIncome;
	/**
	 * Kept as a String alongside planJoinDate; nothing here checks that the two dates are in any
	 * order.
	 */
	private String valueDate;
}
