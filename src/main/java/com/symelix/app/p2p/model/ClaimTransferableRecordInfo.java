/*
 * Records one claim transfer as twelve String fields with plain getters and setters. Amounts, the
 * term count and the trade status are all text, so every comparison or calculation on them happens
 * after parsing in the code that reads this object.
 */
package com.symelix.app.p2p.model;

public class ClaimTransferableRecordInfo {
	
	/**
	 * 里程主贷/子贷
	 */
	private String bidType;

	/**
	 * 已转让本金
	 */
	private String factTakebackPrincipal;

	/**
	 * id, loanApplyId and makeoverId are three separate identifiers stored side by side; none is
	 * derived from another here.
	 */
	private String id;

	private String loanApplyId;

	/**
	 * 标题
	 */
	private String loanTitle;

	/**
	 * 转让金额
	 */
	private String makeoverExpenses;

	/**
	 * 转让ID
	 */
	private String makeoverId;

	/**
	 * 剩余金额
	 */
	private String remainderPrincipal;

	/**
	 * 剩余利息
	 */
	private String remainderTakebackInterest;

	/**
	 * 剩余期数
	 */
	private String remainderTerms;

	/**
	 * 成交价
	 */
	private String tradeAmount;

	/**
	 * 成交状态
	 */
	private String tradeStatus;

	public String getBidType() {
		return bidType;
	}

	public String getFactTakebackPrincipal() {
		return factTakebackPrincipal;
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

	public String getMakeoverExpenses() {
		return makeoverExpenses;
	}

	public String getMakeoverId() {
		return makeoverId;
	}

	public String getRemainderPrincipal() {
		return remainderPrincipal;
	}

	/**
	 * remainderPrincipal and remainderTakebackInterest are kept as separate strings; a total
	 * outstanding figure must be computed by the caller after parsing both.
	 */
	public String getRemainderTakebackInterest() {
		return remainderTakebackInterest;
	}

	public String getRemainderTerms() {
		return remainderTerms;
	}

	public String getTradeAmount() {
		return tradeAmount;
	}

	/**
	 * No set of allowed values is enforced for tradeStatus, so checks must match the exact strings
	 * the producer uses.
	 */
	public String getTradeStatus() {
		return tradeStatus;
	}

	public void setBidType(String bidType) {
		this.bidType = bidType;
	}

	public void setFactTakebackPrincipal(String factTakebackPrincipal) {
		this.factTakebackPrincipal = factTakebackPrincipal;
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

	public void setMakeoverExpenses(String makeoverExpenses) {
		this.makeoverExpenses = makeoverExpenses;
	}

	public void setMakeoverId(String makeoverId) {
		this.makeoverId = makeoverId;
	}

	public void setRemainderPrincipal(String remainderPrincipal) {
		this.remainderPrincipal = remainderPrincipal;
	}

	public void setRemainderTakebackInterest(String remainderTakebackInterest) {
		this.remainderTakebackInterest = remainderTakebackInterest;
	}

	public void setRemainderTerms(String remainderTerms) {
		this.remainderTerms = remainderTerms;
	}

	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

}
