/*
 * Holds one project row as fourteen String fields with plain getters and setters; no method
 * parses, validates or derives a value, so an unset field reads back as null.
 */
package com.symelix.app.p2p.model;

public class ProjectInfo {

	/**
	 * The amount- and rate-named fields are text, so a value such as "12.5" must be parsed before
	 * any arithmetic, and a non-numeric string is stored without complaint.
	 */
	private String applyAmount;
	private String applyTerms;
	private String bidType;
	private String creditLevel;
	/**
	 * flowStatus and loanStatus are separate free-form strings; no method keeps them in step or
	 * limits them to a set of values.
	 */
	private String flowStatus;
	/**
	 * id, loanApplyId and makeoverId are stored independently, and nothing checks that they match
	 * one another.
	 */
	private String id;
	private String loanApplyId;
	private String loanStatus;
	private String loanTitle;
	private String makeoverId;
	private String ratio;
	private String recoverAmount;
	private String tenderType;
	private String yearRate;

	public String getApplyAmount() {
		return applyAmount;
	}

	public String getApplyTerms() {
		return applyTerms;
	}

	public String getBidType() {
		return bidType;
	}

	public String getCreditLevel() {
		return creditLevel;
	}

	public String getFlowStatus() {
		return flowStatus;
	}

	public String getId() {
		return id;
	}

	public String getLoanApplyId() {
		return loanApplyId;
	}

	public String getLoanStatus() {
		return loanStatus;
	}

	public String getLoanTitle() {
		return loanTitle;
	}

	public String getMakeoverId() {
		return makeoverId;
	}

	public String getRatio() {
		return ratio;
	}

	public String getRecoverAmount() {
		return recoverAmount;
	}

	public String getTenderType() {
		return tenderType;
	}

	public String getYearRate() {
		return yearRate;
	}

	public void setApplyAmount(String applyAmount) {
		this.applyAmount = applyAmount;
	}

	public void setApplyTerms(String applyTerms) {
		this.applyTerms = applyTerms;
	}

	public void setBidType(String bidType) {
		this.bidType = bidType;
	}

	public void setCreditLevel(String creditLevel) {
		this.creditLevel = creditLevel;
	}

	public void setFlowStatus(String flowStatus) {
		this.flowStatus = flowStatus;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLoanApplyId(String loanApplyId) {
		this.loanApplyId = loanApplyId;
	}

	public void setLoanStatus(String loanStatus) {
		this.loanStatus = loanStatus;
	}

	public void setLoanTitle(String loanTitle) {
		this.loanTitle = loanTitle;
	}

	public void setMakeoverId(String makeoverId) {
		this.makeoverId = makeoverId;
	}

	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	public void setRecoverAmount(String recoverAmount) {
		this.recoverAmount = recoverAmount;
	}

	public void setTenderType(String tenderType) {
		this.tenderType = tenderType;
	}

	public void setYearRate(String yearRate) {
		this.yearRate = yearRate;
	}

}
