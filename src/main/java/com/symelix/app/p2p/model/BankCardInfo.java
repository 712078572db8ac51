/*
 * Holds one bank card bound to a customer: bank and branch names, card number, opening area,
 * priority, validity, an alias kept in memo, and a version. isDefault starts as the string "0"
 * while every other field starts null, and every setter stores its value without checks.
 */
package com.symelix.app.p2p.model;

/**
 * 银行卡信息
 */
public class BankCardInfo extends BasicModel {
	private static final long serialVersionUID = 1L;

	/** 银行名称 */
	private String bankName;

	/** 卡号 */
	private String cardNo;

	/** 用户主键 */
	private String custId;

	/** 是否默认 */
	private String isDefault = new String("0");

	/** 开户地区 */
	private String openAccountArea;

	/** 优先级别 */
	private String priorityLevel;

	/** 银行支行名称 */
	private String subBranchName;

	/** 有效性 */
	private String validity;

	/** 别名 */
	private String memo;

	/** 版本 */
	private String version;

	/**
	 * Holds the card's alias, per the field note on memo.
	 */
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getBankName() {
		return bankName;
	}

	/**
	 * Returned as stored, with no masking or formatting applied here.
	 */
	public String getCardNo() {
		return cardNo;
	}

	public String getCustId() {
		return custId;
	}

	/**
	 * Gives "0" for a card whose flag was never set, and because the field is built with new
	 * String it is not the same object as the literal "0", so compare with equals, not ==.
	 */
	public String getIsDefault() {
		return isDefault;
	}

	public String getOpenAccountArea() {
		return openAccountArea;
	}

	public String getPriorityLevel() {
		return priorityLevel;
	}

	public String getSubBranchName() {
		return subBranchName;
	}

	public String getValidity() {
		return validity;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	/**
	 * Replaces the "0" default, so passing null makes getIsDefault return null.
	 */
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public void setOpenAccountArea(String openAccountArea) {
		this.openAccountArea = openAccountArea;
	}

	public void setPriorityLevel(String priorityLevel) {
		this.priorityLevel = priorityLevel;
	}

	public void setSubBranchName(String subBranchName) {
		this.subBranchName = subBranchName;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}
}
