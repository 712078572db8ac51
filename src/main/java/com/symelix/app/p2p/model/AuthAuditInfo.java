/*
 * Records one verification review for a customer: the kind of check, its status, a reason, a
 * credit score and an expiry date. An instance can be built empty and filled by the setters, or
 * filled in one step by the six-argument constructor.
 */
package com.symelix.app.p2p.model;

import java.util.Date;

/** 审核实名表 */
public class AuthAuditInfo extends BasicModel {

	private static final long serialVersionUID = 1L;
	/** 客户ID */
	private String custId;

	/** 授权类型 */
	private String authType;
	/** 授权状态 */
	private String authStatus;
	/** 原因 */
	private String reason;
	/** 信用分数 */
	private String creditScore;
	/** 过期日期 */
	private Date invalidDate;

	public AuthAuditInfo() {

	}

	/**
	 * Assigns each argument straight to its field in the order custId, authType, authStatus,
	 * reason, creditScore, invalidDate, and since five are Strings, two swapped arguments still
	 * compile.
	 */
	public AuthAuditInfo(String custId, String authType, String authStatus,
			String reason, String creditScore, Date invalidDate) {
		this.custId = custId;
		this.authType = authType;
		this.authStatus = authStatus;
		this.reason = reason;
		this.creditScore = creditScore;
		this.invalidDate = invalidDate;
	}

	public String getAuthStatus() {
		return authStatus;
	}

	public String getAuthType() {
		return authType;
	}

	public String getCreditScore() {
		return creditScore;
	}

	public String getCustId() {
		return custId;
	}

	/**
	 * Returns the held Date object, not a copy, so calling setTime on it changes this record.
	 */
	public Date getInvalidDate() {
		return invalidDate;
	}

	public String getReason() {
		return reason;
	}

	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}

	public void setCreditScore(String creditScore) {
		this.creditScore = creditScore;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that object show up here.
	 */
	public void setInvalidDate(Date invalidDate) {
		this.invalidDate = invalidDate;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
