/*
 * Wraps a list of fund-flow entries for an investment plan together with a display-record count
 * kept as a String. Each entry from the nested class records one trade: id, row number, type,
 * amount, date, flow direction and memo, all Strings stored and returned unchanged. Nothing links
 * the count to the list size.
 */
package com.symelix.app.p2p.model;

import java.util.ArrayList;

public class MyInvestmentPlanFundFlowInfo {

	/**
	 * Returns the list reference itself, so changes through it affect this object; it is null
	 * until setData is called.
	 */
	public ArrayList<MyInvestmentPlanFundFlow> getData() {
		return data;
	}
	public String getiTotalDisplayRecords() {
		return iTotalDisplayRecords;
	}
	public void setData(ArrayList<MyInvestmentPlanFundFlow> data) {
		this.data = data;
	}
	public void setiTotalDisplayRecords(String iTotalDisplayRecords) {
		this.iTotalDisplayRecords = iTotalDisplayRecords;
	}

	private ArrayList<MyInvestmentPlanFundFlow> data;
	private String iTotalDisplayRecords;

	/**
	 * Non-static inner class, so entries need an enclosing MyInvestmentPlanFundFlowInfo instance,
	 * e.g. info.new MyInvestmentPlanFundFlow().
	 */
	public class MyInvestmentPlanFundFlow {

		public String getBankrollFlowDirection() {
			return bankrollFlowDirection;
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
		public String getTradeDate() {
			return tradeDate;
		}
		public String getTradeType() {
			return tradeType;
		}
		public void setBankrollFlowDirection(String bankrollFlowDirection) {
			this.bankrollFlowDirection = bankrollFlowDirection;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setMemo(String memo) {
			this.memo = memo;
		}
		public void setROWNUM_(String rownum_) {
			ROWNUM_ = rownum_;
		}
		public void setTradeAmount(String tradeAmount) {
			this.tradeAmount = tradeAmount;
		}
		public void setTradeDate(String tradeDate) {
			this.tradeDate = tradeDate;
		}
		public void setTradeType(String tradeType) {
			this.tradeType = tradeType;
		}
		/**
		 * The direction is plain text; no set of allowed values is enforced here, so any String,
		 * including null, is accepted.
		 */
		private String bankrollFlowDirection;
		private String id;
		private String memo;
		private String ROWNUM_;
		private String tradeAmount;
		private String tradeDate;
		private String tradeType;
	}
}
