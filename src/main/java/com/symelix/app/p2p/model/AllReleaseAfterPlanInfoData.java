/*
 * Holds one plan row from a listing: name, rate, term and lock period, target and raised amounts,
 * raised share, number who joined, status, type and a row number. Rate and raised share are
 * doubles that start at 0.0, and every other field is a String that stays null until set. Values
 * are stored as given, with nothing derived from other fields.
 */
package com.symelix.app.p2p.model;

/**
 * 计划详情
 */
public class AllReleaseAfterPlanInfoData {
	
	/**
	 * id主键
	 */
	private String id;
	
	/**
	 * 计划名称
	 */
	private String planName;
	
	/**
	 * 利率(%)
	 */
	private double minYearRate;
	
	/**
	 * 期限
	 */
	private String planShowTerm;
	
	/**
	 * 锁期
	 */
	private String lockTerm;
	
	/**
	 * 计划金额
	 */
	private String investMaxAmount;
	
	/**
	 * 已募集金额
	 */
	private String alreadyCollectAmount;
	
	/**
	 * 已募集比例
	 */
	private double alreadyCollectScale;
	
	/**
	 * 加入人数
	 */
	private String joinPeopleNumber;
	
	/**
	 * 状态
	 */
	private String wealthPlanStatus;
	
	/**
	 *计划类型
	 */
	private String planType;

	public String getId() {
		return id;
	}

	public String getPlanName() {
		return planName;
	}

	/**
	 * A percentage per the field note, so 8.5 means 8.5% and becomes 0.085 once divided by 100 for
	 * use as a factor.
	 */
	public double getMinYearRate() {
		return minYearRate;
	}

	public String getPlanShowTerm() {
		return planShowTerm;
	}

	public String getLockTerm() {
		return lockTerm;
	}

	public String getInvestMaxAmount() {
		return investMaxAmount;
	}

	public String getAlreadyCollectAmount() {
		return alreadyCollectAmount;
	}

	/**
	 * Held on its own and never recomputed from alreadyCollectAmount and investMaxAmount, so it
	 * shows only what the setter was given.
	 */
	public double getAlreadyCollectScale() {
		return alreadyCollectScale;
	}

	public String getJoinPeopleNumber() {
		return joinPeopleNumber;
	}

	public String getWealthPlanStatus() {
		return wealthPlanStatus;
	}

	public String getPlanType() {
		return planType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public void setMinYearRate(double minYearRate) {
		this.minYearRate = minYearRate;
	}

	public void setPlanShowTerm(String planShowTerm) {
		this.planShowTerm = planShowTerm;
	}

	public void setLockTerm(String lockTerm) {
		this.lockTerm = lockTerm;
	}

	public void setInvestMaxAmount(String investMaxAmount) {
		this.investMaxAmount = investMaxAmount;
	}

	public void setAlreadyCollectAmount(String alreadyCollectAmount) {
		this.alreadyCollectAmount = alreadyCollectAmount;
	}

	public void setAlreadyCollectScale(double alreadyCollectScale) {
		this.alreadyCollectScale = alreadyCollectScale;
	}

	public void setJoinPeopleNumber(String joinPeopleNumber) {
		this.joinPeopleNumber = joinPeopleNumber;
	}

	public void setWealthPlanStatus(String wealthPlanStatus) {
		this.wealthPlanStatus = wealthPlanStatus;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	/**
	 * 行号
	 */
	private String ROWNUM_;

	/**
	 * Text rather than a number, and not tied to this row's position in any list that holds it.
	 */
	public String getROWNUM_() {
		return ROWNUM_;
	}

	public void setROWNUM_(String rOWNUM_) {
		ROWNUM_ = rOWNUM_;
	}
	
}
