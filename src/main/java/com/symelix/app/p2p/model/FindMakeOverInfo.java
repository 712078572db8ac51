/*
 * Describes one transferable loan entry as a plain mutable bean, with one private field per
 * attribute, a matching getter and setter, and no other logic. Amounts, terms and ratios are kept
 * as text exactly as set, and the annual rate is the only numeric field.
 */
package com.symelix.app.p2p.model;

/**
 * 查找可转让的债权列表
 */
public class FindMakeOverInfo {

	/**
	 * Unlike in CustInfo, these String fields have no initial value, so each getter returns null
	 * until its setter runs.
	 */
	private String approveAmount;// 借款金额
	private String approveTerm;// 借款期限
	private String bidType;// 借款最低单位
	private String creditLevel;// 借款人信用等级
	/**
	 * The available amount and the interest and principal figures are Strings. Comparing or
	 * summing them needs parsing by the caller, and no rounding happens in this class.
	 */
	private String currentValue;//可投金额
	private String loanStatus;// 状态
	private String loanTitle;// 借款标题
	private String loanType;// 借款类型
	private String paidInterest;// 已付利息
	private String remainderInterest;// 剩余利息
	private String remainderPrincipal;// 剩余本金
	private String remainderTerms;// 剩余期限
	private String repaymentMethod;// 还款方式
	private String tenderId;// 借款id
	/**
	 * The completion ratio is kept as text in whatever form the setter received, and no range is
	 * checked.
	 */
	private String tenderScale;// 已完成比例
	/**
	 * yearRate is a primitive double, so an unset rate reads as 0.0 and cannot be told apart from
	 * a rate explicitly set to zero.
	 */
	private double yearRate;// 年化利率
	
	

	public String getApproveAmount() {
		return approveAmount;
	}

	public String getApproveTerm() {
		return approveTerm;
	}

	public String getBidType() {
		return bidType;
	}

	public String getCreditLevel() {
		return creditLevel;
	}

	public String getCurrentValue() {
		return currentValue;
	}

	public String getLoanStatus() {
		return loanStatus;
	}

	public String getLoanTitle() {
		return loanTitle;
	}

	public String getLoanType() {
		return loanType;
	}

	public String getPaidInterest() {
		return paidInterest;
	}

	public String getRemainderInterest() {
		return remainderInterest;
	}

	public String getRemainderPrincipal() {
		return remainderPrincipal;
	}

	public String getRemainderTerms() {
		return remainderTerms;
	}

	public String getRepaymentMethod() {
		return repaymentMethod;
	}

	public String getTenderId() {
		return tenderId;
	}

	public String getTenderScale() {
		return tenderScale;
	}

	public double getYearRate() {
		return yearRate;
	}

	public void setApproveAmount(String approveAmount) {
		this.approveAmount = approveAmount;
	}

	public void setApproveTerm(String approveTerm) {
		this.approveTerm = approveTerm;
	}

	public void setBidType(String bidType) {
		this.bidType = bidType;
	}

	public void setCreditLevel(String creditLevel) {
		this.creditLevel = creditLevel;
	}

	public void setCurrentValue(String currentValue) {
		this.currentValue = currentValue;
	}

	public void setLoanStatus(String loanStatus) {
		this.loanStatus = loanStatus;
	}

	public void setLoanTitle(String loanTitle) {
		this.loanTitle = loanTitle;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public void setPaidInterest(String paidInterest) {
		this.paidInterest = paidInterest;
	}

	public void setRemainderInterest(String remainderInterest) {
		this.remainderInterest = remainderInterest;
	}

	public void setRemainderPrincipal(String remainderPrincipal) {
		this.remainderPrincipal = remainderPrincipal;
	}

	public void setRemainderTerms(String remainderTerms) {
		this.remainderTerms = remainderTerms;
	}

	public void setRepaymentMethod(String repaymentMethod) {
		this.repaymentMethod = repaymentMethod;
	}

	public void setTenderId(String tenderId) {
		this.tenderId = tenderId;
	}

	public void setTenderScale(String tenderScale) {
		this.tenderScale = tenderScale;
	}

	/**
	 * Accepts any double, including negative values or NaN, without checking.
	 */
	public void setYearRate(double yearRate) {
		this.yearRate = yearRate;
	}

	

}
