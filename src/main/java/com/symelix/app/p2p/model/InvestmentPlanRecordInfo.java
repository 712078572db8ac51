/*
 * Groups the join records of an investment plan with summary values: a list of per-join entries
 * plus the collected scale, total joined amount and total people count, all kept as Strings as
 * given. The nested record class holds one entry's date, amount and nickname. Getters and setters
 * only store and return references, with no checks.
 */
package com.symelix.app.p2p.model;

import java.util.ArrayList;

public class InvestmentPlanRecordInfo {
	
	public String getAlerdayCollectScale() {
		return alerdayCollectScale;
	}
	public ArrayList<InvestmentPlanRecord> getData() {
		return data;
	}
	public String getJoinTotalAmount() {
		return joinTotalAmount;
	}
	public String getJoinTotalPeople() {
		return joinTotalPeople;
	}
	public void setAlerdayCollectScale(String alerdayCollectScale) {
		this.alerdayCollectScale = alerdayCollectScale;
	}
	public void setData(ArrayList<InvestmentPlanRecord> data) {
		this.data = data;
	}
	public void setJoinTotalAmount(String joinTotalAmount) {
		this.joinTotalAmount = joinTotalAmount;
	}
	public void setJoinTotalPeople(String joinTotalPeople) {
		this.joinTotalPeople = joinTotalPeople;
	}
	
	private String alerdayCollectScale;
	/**
	 * The list reference is shared with whoever set it; it is null until setData is called and may
	 * be empty.
	 */
	private ArrayList<InvestmentPlanRecord> data;
	private String joinTotalAmount;
	private String joinTotalPeople;

	/**
	 * Declared as a non-static inner class, so every record needs an enclosing
	 * InvestmentPlanRecordInfo instance, created as outer.new InvestmentPlanRecord(), and keeps a
	 * reference to it.
	 */
	public class InvestmentPlanRecord {

		public String getCreateDate() {
			return createDate;
		}

		public String getJoinAmount() {
			return joinAmount;
		}

		public String getNickName() {
			return nickName;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}

		public void setJoinAmount(String joinAmount) {
			this.joinAmount = joinAmount;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		private String createDate;
		private String joinAmount;
		private String nickName;
	}
}
