/*
 * Carries one automatic bidding rule for a customer: the bid amount, the balance to keep back, the
 * loan type, and min and max bounds on rate, term and credit level, with creation, update, memo,
 * status and version fields. It implements Serializable with a fixed serialVersionUID. Every field
 * is a String with no default, so getters return null until set. Bounds are stored as text and
 * never compared here, so nothing enforces that a minimum is at most its maximum.
 */
package com.symelix.app.p2p.model;

import java.io.Serializable;

/**
 * 自动投标设置信息封装
 */
public class AutoTenderSearch implements Serializable {
	
	/**
	 * Fixed, so Java serialization checks against this number instead of one computed from the
	 * class layout.
	 */
	private static final long serialVersionUID = -995192258486644301L;
	/** 账户保留金额 */
    private String accountObligateAmount;
    /** 创建日期。 */
    private String createDate;
    /** 创建者。 */
    private String createUser;
    /** 用户主键 */
    private String custId;
    /** id主键 */
    private String id;
    /** 最后更新日期。 */
    private String lastUpdateDate;
    /** 最后更新者。 */
    private String lastUpdateUser;
    /** 借款类型 */
    private String loanType;
    /** 最大信用等级 */
    private String maxCreditLevel;
    /** 最大借款期限 */
    private String maxLoanTerms;
    /** 最大年利率 */
    private String maxYearRate;
    /** 备注 */
    private String memo;
    /** 最小信用等级 */
    private String minCreditLevel;
    /** 最小借款期限 */
    private String minLoanTerms;
    /** 最小年利率 */
    private String minYearRate;
    /** 行号 */
    private String rowNum;
    /** 投标金额 */
    private String tenderAmount;
    /** 状态 */
    private String tradeStatus;
    /** 版本 */
    private String version;
    
	/**
	 * Text amount, and nothing here checks it against tenderAmount.
	 */
	public String getAccountObligateAmount() {
		return accountObligateAmount;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getCreateUser() {
		return createUser;
	}
	public String getCustId() {
		return custId;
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
	public String getLoanType() {
		return loanType;
	}
	/**
	 * Paired with getMinCreditLevel, and this class defines no ranking between levels.
	 */
	public String getMaxCreditLevel() {
		return maxCreditLevel;
	}
	/**
	 * Paired with getMinLoanTerms, and as text "12" sorts before "6", so parse both to numbers
	 * before comparing.
	 */
	public String getMaxLoanTerms() {
		return maxLoanTerms;
	}
	/**
	 * Paired with getMinYearRate, and both must be parsed before comparing, because text order
	 * differs from numeric order.
	 */
	public String getMaxYearRate() {
		return maxYearRate;
	}
	public String getMemo() {
		return memo;
	}
	public String getMinCreditLevel() {
		return minCreditLevel;
	}
	public String getMinLoanTerms() {
		return minLoanTerms;
	}
	public String getMinYearRate() {
		return minYearRate;
	}
	/**
	 * Text, and separate from the id key.
	 */
	public String getRowNum() {
		return rowNum;
	}
	public String getTenderAmount() {
		return tenderAmount;
	}
	public String getTradeStatus() {
		return tradeStatus;
	}
	/**
	 * Changed only through setVersion, since nothing here increments it.
	 */
	public String getVersion() {
		return version;
	}
	public void setAccountObligateAmount(String accountObligateAmount) {
		this.accountObligateAmount = accountObligateAmount;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public void setCustId(String custId) {
		this.custId = custId;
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
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public void setMaxCreditLevel(String maxCreditLevel) {
		this.maxCreditLevel = maxCreditLevel;
	}
	public void setMaxLoanTerms(String maxLoanTerms) {
		this.maxLoanTerms = maxLoanTerms;
	}
	public void setMaxYearRate(String maxYearRate) {
		this.maxYearRate = maxYearRate;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public void setMinCreditLevel(String minCreditLevel) {
		this.minCreditLevel = minCreditLevel;
	}
	public void setMinLoanTerms(String minLoanTerms) {
		this.minLoanTerms = minLoanTerms;
	}
	public void setMinYearRate(String minYearRate) {
		this.minYearRate = minYearRate;
	}
	public void setRowNum(String rowNum) {
		this.rowNum = rowNum;
	}
	public void setTenderAmount(String tenderAmount) {
		this.tenderAmount = tenderAmount;
	}
	/**
	 * Stored as given, with no set of allowed values checked.
	 */
	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}
	public void setVersion(String version) {
		this.version = version;
	}
    
}
