/*
 * Wraps a list of loan entries together with a display-record count kept as a String. Each entry,
 * from the nested class, carries a loan's id, row number, title, status, agreement path, tender
 * amount, year rate and three money values for what is already returned, still waiting and due,
 * all as Strings. Accessors only store and return values, with no checks or calculation.
 */
package com.symelix.app.p2p.model;

import java.util.ArrayList;

public class MyInvestmentPlanAllLoanInfo {

	/**
	 * Returns the list itself, so adding or removing entries through it changes this object; it is
	 * null until setData is called.
	 */
	public ArrayList<MyInvestmentPlanAllLoan> getData() {
		return data;
	}
	public String getiTotalDisplayRecords() {
		return iTotalDisplayRecords;
	}
	public void setData(ArrayList<MyInvestmentPlanAllLoan> data) {
		this.data = data;
	}
	public void setiTotalDisplayRecords(String iTotalDisplayRecords) {
		this.iTotalDisplayRecords = iTotalDisplayRecords;
	}


	private ArrayList<MyInvestmentPlanAllLoan> data;
	private String iTotalDisplayRecords;

	/**
	 * Non-static inner class: an entry can only be created through an enclosing
	 * MyInvestmentPlanAllLoanInfo instance, e.g. info.new MyInvestmentPlanAllLoan(), and holds a
	 * reference to it.
	 */
	public class MyInvestmentPlanAllLoan {

		/**
		 * The three money values are independent Strings; nothing here keeps shouldReturnMoney
		 * equal to alreadyReturnMoney plus waitReturnMoney.
		 */
		public String getAlreadyReturnMoney() {
			return alreadyReturnMoney;
		}
		public String getId() {
			return id;
		}
		public String getLoanAgreementPath() {
			return loanAgreementPath;
		}
		public String getLoanStatus() {
			return loanStatus;
		}
		public String getLoanTitle() {
			return loanTitle;
		}
		public String getROWNUM_() {
			return ROWNUM_;
		}
		public String getShouldReturnMoney() {
			return shouldReturnMoney;
		}
		public String getTenderAmount() {
			return tenderAmount;
		}
		public String getWaitReturnMoney() {
			return waitReturnMoney;
		}
		/**
		 * Unlike the double rates in InvestmentPlanInfo, this rate is a String, so it must be
		 * parsed before any numeric use.
		 */
		public String getYearRate() {
			return yearRate;
		}
		public void setAlreadyReturnMoney(String alreadyReturnMoney) {
			this.alreadyReturnMoney = alreadyReturnMoney;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setLoanAgreementPath(String loanAgreementPath) {
			this.loanAgreementPath = loanAgreementPath;
		}
		public void setLoanStatus(String loanStatus) {
			this.loanStatus = loanStatus;
		}
		public void setLoanTitle(String loanTitle) {
			this.loanTitle = loanTitle;
		}
		public void setROWNUM_(String rownum_) {
			ROWNUM_ = rownum_;
		}
		public void setShouldReturnMoney(String shouldReturnMoney) {
			this.shouldReturnMoney = shouldReturnMoney;
		}
		public void setTenderAmount(String tenderAmount) {
			this.tenderAmount = tenderAmount;
		}
		public void setWaitReturnMoney(String waitReturnMoney) {
			this.waitReturnMoney = waitReturnMoney;
		}
		public void setYearRate(String yearRate) {
			this.yearRate = yearRate;
		}

		
		private String id;
		private String ROWNUM_;
		private String alreadyReturnMoney;
		private String loanAgreementPath;
		private String loanStatus;
		private String loanTitle;
		private String shouldReturnMoney;
		private String tenderAmount;
		private String waitReturnMoney;
		private String yearRate;
	}
}
