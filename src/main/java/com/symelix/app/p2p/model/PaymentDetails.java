/*
 * Carries one account-flow row as twenty-four String fields, each with a getter and a setter that
 * store and return the value unchanged. Amounts, dates and identifiers are all text, so
 * arithmetic, date comparison or numeric ordering needs parsing by the caller, and a field never
 * set reads back as null. No method validates input or relates one field to another, so every
 * value is kept exactly as supplied.
 */
package com.symelix.app.p2p.model;

public class PaymentDetails {

	/**
	 * The three account* amounts are stored independently; no method derives one from the others,
	 * so a total of "100" stays as given even if the other two are changed.
	 */
	private String accountAvailable;
	private String accountFreezeAmount;
	private String accountTotalAmount;
	private String awardAmount;
	private String bankrollFlowDirection;
	/**
	 * The create and last-update date and user fields have no enforced format, so two dates
	 * compare as text unless the caller parses them.
	 */
	private String createDate;
	private String createUser;
	private String custAccountId;
	private String custId;
	private String descr;
	private String id;
	private String lastUpdateDate;
	private String lastUpdateUser;
	private String memo;
	private String oldTradeNo;
	/**
	 * relatePrimary and relateTableIdentification also appear with the same names on
	 * TelePhoneInfo; here they are just stored values with no lookup behind them.
	 */
	private String relatePrimary;
	private String relateTableIdentification;
	/**
	 * rowNum is a String, so sorting rows by it compares text: "10" comes before "9" unless it is
	 * parsed first.
	 */
	private String rowNum;
	private String targetAccount;
	/**
	 * tradeAmount is text as well; summing two rows' amounts needs parsing, and a null from an
	 * unset field must be handled before that.
	 */
	private String tradeAmount;
	private String tradeDate;
	private String tradeNo;
	private String tradeType;
	/**
	 * version is an ordinary stored string; no method in this class reads or changes it when other
	 * fields are set.
	 */
	private String version;

	public String getAccountAvailable() {
		return accountAvailable;
	}

	public String getAccountFreezeAmount() {
		return accountFreezeAmount;
	}

	public String getAccountTotalAmount() {
		return accountTotalAmount;
	}

	public String getAwardAmount() {
		return awardAmount;
	}

	public String getBankrollFlowDirection() {
		return bankrollFlowDirection;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getCreateUser() {
		return createUser;
	}

	public String getCustAccountId() {
		return custAccountId;
	}

	public String getCustId() {
		return custId;
	}

	public String getDescr() {
		return descr;
	}

	public String getId() {
		return id;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public String getLastUpdateUser() {
		return lastUpdateUser;
	}

	public String getMemo() {
		return memo;
	}

	public String getOldTradeNo() {
		return oldTradeNo;
	}

	public String getRelatePrimary() {
		return relatePrimary;
	}

	public String getRelateTableIdentification() {
		return relateTableIdentification;
	}

	public String getRowNum() {
		return rowNum;
	}

	public String getTargetAccount() {
		return targetAccount;
	}

	public String getTradeAmount() {
		return tradeAmount;
	}

	public String getTradeDate() {
		return tradeDate;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public String getTradeType() {
		return tradeType;
	}

	public String getVersion() {
		return version;
	}

	public void setAccountAvailable(String accountAvailable) {
		this.accountAvailable = accountAvailable;
	}

	public void setAccountFreezeAmount(String accountFreezeAmount) {
		this.accountFreezeAmount = accountFreezeAmount;
	}

	public void setAccountTotalAmount(String accountTotalAmount) {
		this.accountTotalAmount = accountTotalAmount;
	}

	public void setAwardAmount(String awardAmount) {
		this.awardAmount = awardAmount;
	}

	public void setBankrollFlowDirection(String bankrollFlowDirection) {
		this.bankrollFlowDirection = bankrollFlowDirection;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setCustAccountId(String custAccountId) {
		this.custAccountId = custAccountId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public void setLastUpdateUser(String lastUpdateUser) {
		this.lastUpdateUser = lastUpdateUser;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setOldTradeNo(String oldTradeNo) {
		this.oldTradeNo = oldTradeNo;
	}

	public void setRelatePrimary(String relatePrimary) {
		this.relatePrimary = relatePrimary;
	}

	public void setRelateTableIdentification(String relateTableIdentification) {
		this.relateTableIdentification = relateTableIdentification;
	}

	public void setRowNum(String rowNum) {
		this.rowNum = rowNum;
	}

	public void setTargetAccount(String targetAccount) {
		this.targetAccount = targetAccount;
	}

	public void setTradeAmount(String tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public void setTradeDate(String tradeDate) {
		this.tradeDate = tradeDate;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
