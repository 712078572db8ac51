/*
 * Describes one investment plan as a Serializable bean: identity and type, amounts and limits,
 * collection progress, rates, lock and exit terms, and three list-like attributes held as String
 * arrays. Each method only reads or replaces one field, with no validation or conversion. Object
 * fields start as null, while the two double rates start at 0.0.
 */
package com.symelix.app.p2p.model;

import java.io.Serializable;

/**
 * 投资计划详情信息
 */
public class InvestmentPlanDetailsInfo implements Serializable
{
	private static final long serialVersionUID = -924240860639131399L;
	
	private String  			id;           //计划ID
	private String 	  			postTime;     //计划发布时间
	private String 	  			planName;     //计划名称
	private String      		planTypeId;   //计划类型id
	private String      		planTypeName; //计划类型名称
	private String      		version;      //版本
	private String      		planTypeVer;  //计划类型版本
	private String      		tradeStatus;  //原子计划交易状态
	/**
	 * yearRate is a double while maxYearRate is a String, so the caller has to parse maxYearRate
	 * before comparing the two.
	 */
	private double				yearRate;     //年利率
	/**
	 * The amount limits and totals are Strings. Nothing here checks that the minimum is below the
	 * maximum or that the collected amount stays within the plan total.
	 */
	private String				investMaxAmount;     //原子计划或持有期计划最大投资金额
	private String				investMinAmount; //持有期计划最小投资金额
	private String				increaseAmount; //持有期计划最小递增投资金额
	private String				planTotalAmount;//计划总金额
	private String				alreadyCollectAmount;//计划已募集金额
	private String				collectDays;    //计划募集期天数
	private String				planDesc;              //计划简介
	private String				alreadyCollectPeople;// 已完成投标人
	private String				enableStatus ;//状态
	/**
	 * awardRate is also a primitive double, so an unset value reads as 0.0, the same as an
	 * explicit zero.
	 */
	private double				awardRate; //年华返利率
	private String				maxYearRate; //最高年华利率
	/**
	 * guaranteeMethod, costList and investRange are stored and returned by reference. The getter
	 * hands back the same array the setter received, so writing to an element changes this object.
	 * Each array stays null until set.
	 */
	private String[] 			guaranteeMethod;// 担保方式
	private String 				lockStartTime;// 锁定开始时间
	private String 				lockTerm;// 锁定锁定期
	private String[] 			costList;
	private String 				incomeHandleMethod;// 收益处理方式
	private String 				incomeType;// 收益类型
	private String				planEndTime; //预计退出时间
	private String				seatTerm;//席位期限
	private String[]              investRange;// 计划投资范围
	private String				wealthPlanStatus;// 理财计划状态
	
	/**
	 * auditStatus is separate from enableStatus and wealthPlanStatus, and no method links the
	 * three status fields.
	 */
	private String 				auditStatus;// 状态


	public String getAlreadyCollectAmount()
	{
		return alreadyCollectAmount;
	}


	public String getAlreadyCollectPeople()
	{
		return alreadyCollectPeople;
	}


	public String getAuditStatus()
	{
		return auditStatus;
	}


	public double getAwardRate()
	{
		return awardRate;
	}


	public String getCollectDays()
	{
		return collectDays;
	}


	/**
	 * Returns null when setCostList was never called, so callers should check before reading its
	 * length.
	 */
	public String[] getCostList()
	{
		return costList;
	}


	public String getEnableStatus()
	{
		return enableStatus;
	}


	public String[] getGuaranteeMethod()
	{
		return guaranteeMethod;
	}

	public String getId()
	{
		return id;
	}
	
	public String getIncomeHandleMethod()
	{
		return incomeHandleMethod;
	}


	public String getIncomeType()
	{
		return incomeType;
	}


	public String getIncreaseAmount()
	{
		return increaseAmount;
	}


	public String getInvestMaxAmount()
	{
		return investMaxAmount;
	}


	public String getInvestMinAmount()
	{
		return investMinAmount;
	}


	/**
	 * Like the other two arrays, returns the stored reference, or null if it was never set.
	 */
	public String[] getInvestRange()
	{
		return investRange;
	}


	public String getLockStartTime()
	{
		return lockStartTime;
	}


	public String getLockTerm()
	{
		return lockTerm;
	}


	public String getMaxYearRate()
	{
		return maxYearRate;
	}


	public String getPlanDesc()
	{
		return planDesc;
	}


	public String getPlanEndTime()
	{
		return planEndTime;
	}


	public String getPlanName()
	{
		return planName;
	}


	public String getPlanTotalAmount()
	{
		return planTotalAmount;
	}


	public String getPlanTypeId()
	{
		return planTypeId;
	}


	public String getPlanTypeName()
	{
		return planTypeName;
	}


	public String getPlanTypeVer()
	{
		return planTypeVer;
	}


	public String getPostTime()
	{
		return postTime;
	}


	public String getSeatTerm()
	{
		return seatTerm;
	}


	public String getTradeStatus()
	{
		return tradeStatus;
	}


	public String getVersion()
	{
		return version;
	}


	public String getWealthPlanStatus()
	{
		return wealthPlanStatus;
	}


	public double getYearRate()
	{
		return yearRate;
	}


	public void setAlreadyCollectAmount(String alreadyCollectAmount)
	{
		this.alreadyCollectAmount = alreadyCollectAmount;
	}


	public void setAlreadyCollectPeople(String alreadyCollectPeople)
	{
		this.alreadyCollectPeople = alreadyCollectPeople;
	}


	public void setAuditStatus(String auditStatus)
	{
		this.auditStatus = auditStatus;
	}


	/**
	 * Takes any double without checking, including negative values.
	 */
	public void setAwardRate(double awardRate)
	{
		this.awardRate = awardRate;
	}


	public void setCollectDays(String collectDays)
	{
		this.collectDays = collectDays;
	}


	public void setCostList(String[] costList)
	{
		this.costList = costList;
	}


	public void setEnableStatus(String enableStatus)
	{
		this.enableStatus = enableStatus;
	}


	/**
	 * Keeps the caller's array itself. Passing null returns the field to its unset state.
	 */
	public void setGuaranteeMethod(String[] guaranteeMethod)
	{
		this.guaranteeMethod = guaranteeMethod;
	}


	public void setId(String id)
	{
		this.id = id;
	}


	public void setIncomeHandleMethod(String incomeHandleMethod)
	{
		this.incomeHandleMethod = incomeHandleMethod;
	}


	public void setIncomeType(String incomeType)
	{
		this.incomeType = incomeType;
	}


	public void setIncreaseAmount(String increaseAmount)
	{
		this.increaseAmount = increaseAmount;
	}


	public void setInvestMaxAmount(String investMaxAmount)
	{
		this.investMaxAmount = investMaxAmount;
	}


	public void setInvestMinAmount(String investMinAmount)
	{
		this.investMinAmount = investMinAmount;
	}


	public void setInvestRange(String[] investRange)
	{
		this.investRange = investRange;
	}


	public void setLockStartTime(String lockStartTime)
	{
		this.lockStartTime = lockStartTime;
	}


	public void setLockTerm(String lockTerm)
	{
		this.lockTerm = lockTerm;
	}


	/**
	 * Stores the text as given; it is never parsed or compared against yearRate.
	 */
	public void setMaxYearRate(String maxYearRate)
	{
		this.maxYearRate = maxYearRate;
	}


	public void setPlanDesc(String planDesc)
	{
		this.planDesc = planDesc;
	}


	public void setPlanEndTime(String planEndTime)
	{
		this.planEndTime = planEndTime;
	}


	public void setPlanName(String planName)
	{
		this.planName = planName;
	}


	public void setPlanTotalAmount(String planTotalAmount)
	{
		this.planTotalAmount = planTotalAmount;
	}


	public void setPlanTypeId(String planTypeId)
	{
		this.planTypeId = planTypeId;
	}


	public void setPlanTypeName(String planTypeName)
	{
		this.planTypeName = planTypeName;
	}


	public void setPlanTypeVer(String planTypeVer)
	{
		this.planTypeVer = planTypeVer;
	}


	public void setPostTime(String postTime)
	{
		this.postTime = postTime;
	}


	public void setSeatTerm(String seatTerm)
	{
		this.seatTerm = seatTerm;
	}


	public void setTradeStatus(String tradeStatus)
	{
		this.tradeStatus = tradeStatus;
	}


	public void setVersion(String version)
	{
		this.version = version;
	}


	public void setWealthPlanStatus(String wealthPlanStatus)
	{
		this.wealthPlanStatus = wealthPlanStatus;
	}


	/**
	 * Stores the rate as given with no scaling, so whether 0.08 or 8 means eight percent is
	 * decided by callers, not here.
	 */
	public void setYearRate(double yearRate)
	{
		this.yearRate = yearRate;
	}

}
