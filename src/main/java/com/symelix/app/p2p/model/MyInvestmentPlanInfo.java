/*
 * Holds one page of investment-plan rows plus a record count, and declares two inner row types
 * filled through setters. MyInvestmentPlan and PlanSummary are non-static inner classes, so each
 * instance is bound to an enclosing MyInvestmentPlanInfo and, from outside, is created as
 * outer.new MyInvestmentPlan(). No method computes anything: unset String fields read back as null
 * and unset double fields as 0.0.
 */
package com.symelix.app.p2p.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MyInvestmentPlanInfo {

	/**
	 * The list is stored and returned by reference, so a caller that adds to the list from
	 * getData() changes what this holder contains.
	 */
	private ArrayList<MyInvestmentPlan> data;

	/**
	 * Kept as a String and set separately from data; nothing checks it against data.size(), so
	 * turning it into a number is left to the caller.
	 */
	private String iTotalDisplayRecords;

	public ArrayList<MyInvestmentPlan> getData() {
		return data;
	}

	public String getiTotalDisplayRecords() {
		return iTotalDisplayRecords;
	}

	public void setData(ArrayList<MyInvestmentPlan> data) {
		this.data = data;
	}

	public void setiTotalDisplayRecords(String iTotalDisplayRecords) {
		this.iTotalDisplayRecords = iTotalDisplayRecords;
	}

	public class MyInvestmentPlan implements Serializable {

		/**
		 * A fixed serialVersionUID keeps the serialized class identifier the same when members are
		 * added or removed.
		 */
		private static final long serialVersionUID = -8086721009268176144L;

		/**
		 * Rates are primitive doubles, so an absent value cannot be told apart from 0.0, unlike
		 * the String fields that stay null when unset.
		 */
		private double awardRate;

		private String HANDLE_STATUS;
		private String ROWNUM_;
		private String id;
		private String joinAmount;
		private double minYearRate;
		private String planEndTime;
		private String planName;
		private String planTypeName;
		private String receiveAward;
		private String receiveIncome;
		private String wealthPlanStatus;

		public double getAwardRate() {
			return awardRate;
		}

		public String getHANDLE_STATUS() {
			return HANDLE_STATUS;
		}


		public String getId() {
			return id;
		}


		public String getJoinAmount() {
			return joinAmount;
		}

		public double getMinYearRate() {
			return minYearRate;
		}


		public String getPlanEndTime() {
			return planEndTime;
		}


		public String getPlanName() {
			return planName;
		}

		public String getPlanTypeName() {
			return planTypeName;
		}


		public String getROWNUM_() {
			return ROWNUM_;
		}


		public String getReceiveAward() {
			return receiveAward;
		}

		public String getReceiveIncome() {
			return receiveIncome;
		}

		public String getWealthPlanStatus() {
			return wealthPlanStatus;
		}

		public void setAwardRate(double awardRate) {
			this.awardRate = awardRate;
		}

		/**
		 * The parameter differs from the field only in the case of its first letter, so the plain
		 * assignment reaches the field without this.
		 */
		public void setHANDLE_STATUS(String hANDLE_STATUS) {
			HANDLE_STATUS = hANDLE_STATUS;
		}


		public void setId(String id) {
			this.id = id;
		}



		public void setJoinAmount(String joinAmount) {
			this.joinAmount = joinAmount;
		}

		public void setMinYearRate(double minYearRate) {
			this.minYearRate = minYearRate;
		}


		public void setPlanEndTime(String planEndTime) {
			this.planEndTime = planEndTime;
		}

		public void setPlanName(String planName) {
			this.planName = planName;
		}

		public void setPlanTypeName(String planTypeName) {
			this.planTypeName = planTypeName;
		}


		/**
		 * The same case-only difference as in setHANDLE_STATUS lets this assignment reach the
		 * field.
		 */
		public void setROWNUM_(String rOWNUM_) {
			ROWNUM_ = rOWNUM_;
		}

		public void setReceiveAward(String receiveAward) {
			this.receiveAward = receiveAward;
		}

		public void setReceiveIncome(String receiveIncome) {
			this.receiveIncome = receiveIncome;
		}

		public void setWealthPlanStatus(String wealthPlanStatus) {
			this.wealthPlanStatus = wealthPlanStatus;
		}

	}

	/**
	 * Totals are Strings only, and nothing links them to the plan list, so keeping the two
	 * consistent is up to whoever fills them.
	 */
	public class PlanSummary {

		private String joinCopies;

		private String planIngCopies;

		private String planTotalAmount;

		private String predictTotalAward;

		private String predictTotalIncome;

		public String getJoinCopies() {
			return joinCopies;
		}

		public String getPlanIngCopies() {
			return planIngCopies;
		}

		public String getPlanTotalAmount() {
			return planTotalAmount;
		}

		public String getPredictTotalAward() {
			return predictTotalAward;
		}

		public String getPredictTotalIncome() {
			return predictTotalIncome;
		}

		public void setJoinCopies(String joinCopies) {
			this.joinCopies = joinCopies;
		}

		public void setPlanIngCopies(String planIngCopies) {
			this.planIngCopies = planIngCopies;
		}

		public void setPlanTotalAmount(String planTotalAmount) {
			this.planTotalAmount = planTotalAmount;
		}

		public void setPredictTotalAward(String predictTotalAward) {
			this.predictTotalAward = predictTotalAward;
		}

		public void setPredictTotalIncome(String predictTotalIncome) {
			this.predictTotalIncome = predictTotalIncome;
		}

	}

}
