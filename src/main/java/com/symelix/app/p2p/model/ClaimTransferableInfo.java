/*
 * Describes one claim that can be offered for transfer, as nine String fields with plain
 * accessors. The amount fields are stored independently: nothing derives remainderPrincipal from
 * tenderAmount or relates the two takeback totals, so each value is only what its setter last
 * received.
 */
package com.symelix.app.p2p.model;

public class ClaimTransferableInfo {
	
	private String factTakebackTotalAmount;
	
	/**
	 * ID
	 */
	private String id;
	
	/**
	 * loanApplyId is kept apart from id; both stay null until set.
	 */
	private String loanApplyId;
	
	/**
	 * 标题
	 */
	private String loanTitle;
	
	/**
	 * 预期占回本息
	 */
	private String predictTakebackTotalAmount;
	
	/**
	 * 剩余本金
	 */
	private String remainderPrincipal;
	
	/**
	 * 剩余期数
	 */
	private String remainderTerms;
	
	/**
	 * 债权金额
	 */
	private String tenderAmount;
	
	/**
	 * 年利率
	 */
	private String yearRate;

	public String getFactTakebackTotalAmount() {
		return factTakebackTotalAmount;
	}

	public String getId() {
		return id;
	}

	public String getLoanApplyId() {
		return loanApplyId;
	}

	public String getLoanTitle() {
		return loanTitle;
	}

	public String getPredictTakebackTotalAmount() {
		return predictTakebackTotalAmount;
	}

	public String getRemainderPrincipal() {
		return remainderPrincipal;
	}

	public String getRemainderTerms() {
		return remainderTerms;
	}

	/**
	 * tenderAmount is text; sums across several claims must parse each value, since concatenating
	 * "100" and "50" gives "10050".
	 */
	public String getTenderAmount() {
		return tenderAmount;
	}

	public String getYearRate() {
		return yearRate;
	}

	public void setFactTakebackTotalAmount(String factTakebackTotalAmount) {
		this.factTakebackTotalAmount = factTakebackTotalAmount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLoanApplyId(String loanApplyId) {
		this.loanApplyId = loanApplyId;
	}

	public void setLoanTitle(String loanTitle) {
		this.loanTitle = loanTitle;
	}

	public void setPredictTakebackTotalAmount(String predictTakebackTotalAmount) {
		this.predictTakebackTotalAmount = predictTakebackTotalAmount;
	}

	public void setRemainderPrincipal(String remainderPrincipal) {
		this.remainderPrincipal = remainderPrincipal;
	}

	public void setRemainderTerms(String remainderTerms) {
		this.remainderTerms = remainderTerms;
	}

	public void setTenderAmount(String tenderAmount) {
		this.tenderAmount = tenderAmount;
	}

	public void setYearRate(String yearRate) {
		this.yearRate = yearRate;
	}

}
