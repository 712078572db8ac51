/*
 * Holds one withdrawal row as nine String fields with plain getters and setters, so unset fields
 * read back as null and nothing is parsed or checked.
 */
package com.symelix.app.p2p.model;

public class WithdrawRecord {

	private String bankCardNumber;

	private String bankName;

	private String id;

	private String memo;

	/**
	 * ROWNUM_ is text, so ordering by it compares characters: "10" sorts before "9" unless parsed.
	 */
	private String ROWNUM_;

	/**
	 * tradeAmount and tradeCost are independent strings; no method combines them or checks that
	 * they parse as numbers.
	 */
	private String tradeAmount;

	private String tradeCost;

	private String tradeDate;

	private String tradeStatus;

	public String getBankCardNumber() {
		return bankCardNumber;
	}

	public String getBankName() {
		return bankName;
	}

	public String getId() {
		return id;
	}

	public String getMemo() {
		return memo;
	}

	public String getROWNUM_() {
		return ROWNUM_;
	}

	public String getTradeAmount() {
		return tradeAmount;
	}

	public String getTradeCost() {
		return tradeCost;
	}

	public String getTradeDate() {
		return tradeDate;
	}

	public String getTradeStatus() {
		return tradeStatus;
	}

	public void setBankCardNumber(String bankCardNumber) {
		this.bankCardNumber = bankCardNumber;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * The parameter differs from ROWNUM_ only in its first letter's case, so the assignment needs
	 * no this.
	 */
	public void setROWNUM_(String rOWNUM_) {
		ROWNUM_ = rOWNUM_;
	}

	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public void setTradeCost(String tradeCost) {
		this.tradeCost = tradeCost;
	}

	public void setTradeDate(String tradeDate) {
		this.tradeDate = tradeDate;
	}

	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

}
