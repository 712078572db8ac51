/*
 * Holds one claim currently being transferred as ten String fields with direct accessors. The
 * dates createDate and latestTradeDate are text, so ordering them only works if both use one
 * fixed, zero-padded format; otherwise "9" sorts after "10". Several fields share names with
 * ClaimTransferableRecordInfo, but the classes have no common type, so code handling both must
 * treat them separately.
 */
package com.symelix.app.p2p.model;

public class ClaimTransferingInfo {

	private String createDate;
	private String id;
	/**
	 * No format is checked when latestTradeDate is set; any parsing to a date type happens in the
	 * reading code.
	 */
	private String latestTradeDate;
	private String loanApplyId;
	private String loanTitle;
	private String makeoverExpenses;
	private String makeoverId;
	private String remainderPrincipal;
	private String remainderTakebackInterest;
	private String tradeAmount;

	public String getCreateDate() {
	  return createDate;
	}

	public String getId() {
	  return id;
	}

	public String getLatestTradeDate() {
	  return latestTradeDate;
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

	public String getRemainderTakebackInterest() {
	  return remainderTakebackInterest;
	}

	/**
	 * tradeAmount is text; comparing it with makeoverExpenses as strings orders "900" above
	 * "1000", so parse both first.
	 */
	public String getTradeAmount() {
	  return tradeAmount;
	}


	public void setCreateDate(String createDate) {
	  this.createDate = createDate;
	}

	public void setId(String id) {
	  this.id = id;
	}

	public void setLatestTradeDate(String latestTradeDate) {
	  this.latestTradeDate = latestTradeDate;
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


	public void setTradeAmount(String tradeAmount) {
	  this.tradeAmount = tradeAmount;
	}
}
