/*
 * Carries one listed claim-transfer entry as twelve String fields with direct getters and setters.
 * Amounts and rates such as tradeAmount, ratio and yearRate are kept as text, so arithmetic on
 * them needs parsing first, and a malformed value only fails where it is parsed.
 */
package com.symelix.app.p2p.model;

public class ClaimTransferListInfo {
	
	/**
	 * 里程碑主贷
	 */
	private String bidType;
	
	/**
	 * 信用等级
	 */
	private String creditLevel;
	
	/**
	 * id, mid and tid are three separate identifiers; setting one does not touch the others and
	 * nothing here links them.
	 */
	private String id;
	
	/**
	 * 标题
	 */
	private String loanTitle;
	
	private String mid;
	
	/**
	 * 收益率
	 */
	private String ratio;
	
	/**
	 * 剩余本息
	 */
	private String remainderPrincipalInterest;
	
	/**
	 * 剩余期数
	 */
	private String remainderTerms;
	
	private String tenderStatus;
	
	private String tid;
	
	/**
	 * 成交价
	 */
	private String tradeAmount;
	
	/**
	 * 年化收益率
	 */
	private String yearRate;

	public String getBidType() {
		return bidType;
	}

	public String getCreditLevel() {
		return creditLevel;
	}

	public String getId() {
		return id;
	}

	public String getLoanTitle() {
		return loanTitle;
	}

	public String getMid() {
		return mid;
	}
	
	/**
	 * ratio and yearRate are stored independently; nothing keeps them consistent with each other.
	 */
	public String getRatio() {
		return ratio;
	}

	public String getRemainderPrincipalInterest() {
		return remainderPrincipalInterest;
	}

	/**
	 * remainderTerms is text, so a count such as "12" must be parsed before it can be compared or
	 * decremented.
	 */
	public String getRemainderTerms() {
		return remainderTerms;
	}

	public String getTenderStatus() {
		return tenderStatus;
	}

	public String getTid() {
		return tid;
	}

	public String getTradeAmount() {
		return tradeAmount;
	}

	public String getYearRate() {
		return yearRate;
	}

	public void setBidType(String bidType) {
		this.bidType = bidType;
	}

	public void setCreditLevel(String creditLevel) {
		this.creditLevel = creditLevel;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLoanTitle(String loanTitle) {
		this.loanTitle = loanTitle;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}
	
	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	public void setRemainderPrincipalInterest(String remainderPrincipalInterest) {
		this.remainderPrincipalInterest = remainderPrincipalInterest;
	}

	public void setRemainderTerms(String remainderTerms) {
		this.remainderTerms = remainderTerms;
	}

	public void setTenderStatus(String tenderStatus) {
		this.tenderStatus = tenderStatus;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public void setYearRate(String yearRate) {
		this.yearRate = yearRate;
	}

}
