/*
 * Holds one investment plan's attributes as a plain mutable bean: each private field has a public
 * getter that returns it and a setter that overwrites it, with no validation, conversion or
 * cross-field checks. Most values, including amounts, dates, terms and statuses, are kept as
 * Strings exactly as supplied, so any arithmetic or comparison is left to callers that parse them.
 * The two rates awardRate and yearRate are doubles, and the guarantee methods are a String array.
 * No method depends on another, so setters may be called in any order and any field can be left
 * unset.
 */
package com.symelix.app.p2p.model;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every String and
 * the array null and both double rates at 0.0.
 */
public class InvestmentPlanInfo {

	public String getAlreadyCollectAmount() {
		return alreadyCollectAmount;
	}
	public String getAuditStatus() {
		return auditStatus;
	}
	/**
	 * Returns the primitive double, so an instance whose rate was never set reports 0.0, which
	 * cannot be told apart from a real zero rate.
	 */
	public double getAwardRate() {
		return awardRate;
	}
	public String getCollectDays() {
		return collectDays;
	}
	public String getEnableStatus() {
		return enableStatus;
	}
	/**
	 * Returns the stored array itself rather than a copy, so changing its elements changes this
	 * object's state too; it is null if never set.
	 */
	public String[] getGuaranteeMethod() {
		return guaranteeMethod;
	}
	public String getId() {
		return id;
	}
	public String getIncomeHandleMethod() {
		return incomeHandleMethod;
	}
	public String getIncomeType() {
		return incomeType;
	}
	public String getIncreaseAmount() {
		return increaseAmount;
	}
	public String getInvestMaxAmount() {
		return investMaxAmount;
	}
	public String getInvestMinAmount() {
		return investMinAmount;
	}
	public String getLockStartTime() {
		return lockStartTime;
	}
	public String getLockTerm() {
		return lockTerm;
	}
	/**
	 * Unlike yearRate, the maximum rate is a String, so comparing the two needs this value parsed
	 * first, e.g. "12.5" to 12.5.
	 */
	public String getMaxYearRate() {
		return maxYearRate;
	}
	public String getPlanDesc() {
		return planDesc;
	}
	public String getPlanEndTime() {
		return planEndTime;
	}
	public String getPlanName() {
		return planName;
	}
	public String getPlanShowTerm() {
		return planShowTerm;
	}
	public String getPlanTotalAmount() {
		return planTotalAmount;
	}
	public String getPlanTypeId() {
		return planTypeId;
	}
	public String getPlanTypeName() {
		return planTypeName;
	}
	public String getPlanTypeVer() {
		return planTypeVer;
	}
	public String getPostTime() {
		return postTime;
	}
	/**
	 * Because the first two letters after "get" are upper case, JavaBeans introspection keeps the
	 * property name as ROWNUM_ rather than lower-casing its first letter.
	 */
	public String getROWNUM_() {
		return ROWNUM_;
	}
	public String getSeatTerm() {
		return seatTerm;
	}
	public String getTradeStatus() {
		return tradeStatus;
	}
	public String getWealthPlanStatus() {
		return wealthPlanStatus;
	}
	public double getYearRate() {
		return yearRate;
	}
	public void setAlreadyCollectAmount(String alreadyCollectAmount) {
		this.alreadyCollectAmount = alreadyCollectAmount;
	}
	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}
	public void setAwardRate(double awardRate) {
		this.awardRate = awardRate;
	}
	public void setCollectDays(String collectDays) {
		this.collectDays = collectDays;
	}
	public void setEnableStatus(String enableStatus) {
		this.enableStatus = enableStatus;
	}
	/**
	 * Stores the caller's array reference, so later edits the caller makes to that array show
	 * through getGuaranteeMethod.
	 */
	public void setGuaranteeMethod(String[] guaranteeMethod) {
		this.guaranteeMethod = guaranteeMethod;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIncomeHandleMethod(String incomeHandleMethod) {
		this.incomeHandleMethod = incomeHandleMethod;
	}
	public void setIncomeType(String incomeType) {
		this.incomeType = incomeType;
	}
	public void setIncreaseAmount(String increaseAmount) {
		this.increaseAmount = increaseAmount;
	}
	public void setInvestMaxAmount(String investMaxAmount) {
		this.investMaxAmount = investMaxAmount;
	}
	public void setInvestMinAmount(String investMinAmount) {
		this.investMinAmount = investMinAmount;
	}
	public void setLockStartTime(String lockStartTime) {
		this.lockStartTime = lockStartTime;
	}
	public void setLockTerm(String lockTerm) {
		this.lockTerm = lockTerm;
	}
	public void setMaxYearRate(String maxYearRate) {
		this.maxYearRate = maxYearRate;
	}
	public void setPlanDesc(String planDesc) {
		this.planDesc = planDesc;
	}
	public void setPlanEndTime(String planEndTime) {
		this.planEndTime = planEndTime;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public void setPlanShowTerm(String planShowTerm) {
		this.planShowTerm = planShowTerm;
	}
	public void setPlanTotalAmount(String planTotalAmount) {
		this.planTotalAmount = planTotalAmount;
	}
	public void setPlanTypeId(String planTypeId) {
		this.planTypeId = planTypeId;
	}
	public void setPlanTypeName(String planTypeName) {
		this.planTypeName = planTypeName;
	}
	public void setPlanTypeVer(String planTypeVer) {
		this.planTypeVer = planTypeVer;
	}
	public void setPostTime(String postTime) {
		this.postTime = postTime;
	}
	/**
	 * The parameter name differs from the field's, so the plain assignment reaches the field
	 * without needing this.
	 */
	public void setROWNUM_(String rownum_) {
		ROWNUM_ = rownum_;
	}
	public void setSeatTerm(String seatTerm) {
		this.seatTerm = seatTerm;
	}
	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}
	public void setWealthPlanStatus(String wealthPlanStatus) {
		this.wealthPlanStatus = wealthPlanStatus;
	}
	public void setYearRate(double yearRate) {
		this.yearRate = yearRate;
	}
	/**
	 * id and ROWNUM_ are both Strings; nothing here checks that either is unique, present or
	 * numeric.
	 */
	private String id;
	private String ROWNUM_;
	private String alreadyCollectAmount;
	private String auditStatus;
	private double awardRate;
	private String collectDays;
	private String enableStatus;
	/**
	 * C-style array declaration; the type is String[], the same type the accessors use.
	 */
	private String guaranteeMethod[];
	private String incomeHandleMethod;
	private String incomeType;
	private String increaseAmount;
	private String investMaxAmount;
	private String investMinAmount;
	private String lockStartTime;
	private String lockTerm;
	private String maxYearRate;
	private String planDesc;
	private String planEndTime;
	private String planName;
	private String planShowTerm;
	private String planTotalAmount;
	private String planTypeId;
	private String planTypeName;
	private String planTypeVer;
	private String postTime;
	private String seatTerm;
	private String tradeStatus;
	private String wealthPlanStatus;
	/**
	 * Primitive field, so it never holds null and stays 0.0 until setYearRate is called.
	 */
	private double yearRate;
}
