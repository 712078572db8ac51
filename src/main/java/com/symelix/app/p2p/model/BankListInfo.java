/*
 * Holds a list of bank-card records, each a BankWithdraw whose sixteen String fields are copied in
 * and out by plain getters and setters with no parsing or checks. The outer class only keeps the
 * list reference, filled through setBankList and read back through getBankList. BankWithdraw is an
 * inner, non-static class, so each instance belongs to a BankListInfo object and must be created
 * through one, as in outer.new BankWithdraw().
 */
package com.symelix.app.p2p.model;

import java.util.ArrayList;

public class BankListInfo {

	/**
	 * Null until setBankList is called. The setter stores the list it receives, so changes made
	 * through the caller's reference show up in what getBankList returns.
	 */
	private ArrayList<BankWithdraw> bankList;

	public ArrayList<BankWithdraw> getBankList() {
		return bankList;
	}

	public void setBankList(ArrayList<BankWithdraw> bankList) {
		this.bankList = bankList;
	}

	/**
	 * Being non-static, the constructor takes a hidden enclosing BankListInfo; code that builds
	 * instances by reflection without one cannot create it.
	 */
	public class BankWithdraw {

		private String bankName;
		private String cardNo;
		private String createDate;
		private String createUser;
		private String custId;
		private String id;
		/**
		 * isDefault is text rather than a boolean, so callers must compare it against the exact
		 * string the producer uses.
		 */
		private String isDefault;
		private String lastUpdateDate;
		private String lastUpdateUser;
		private String memo;
		private String mobile;
		private String openAccountArea;
		private String subBranchName;
		/**
		 * validity is kept as text; no format or range is checked when it is set.
		 */
		private String validity;
		private String verityCode;
		private String version;

		public String getBankName() {
		  return bankName;
		}

		public String getCardNo() {
		  return cardNo;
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

		public String getIsDefault() {
		  return isDefault;
		}

		public String getLastUpdateDate() {
		  return lastUpdateDate;
		}

		public String getLastUpdateUser() {
		  return lastUpdateUser;
		}

		public String getMemo() {
		  return memo;
		}

		public String getMobile() {
		  return mobile;
		}

		public String getOpenAccountArea() {
		  return openAccountArea;
		}

		public String getSubBranchName() {
		  return subBranchName;
		}

		public String getValidity() {
		  return validity;
		}

		public String getVerityCode() {
		  return verityCode;
		}

		public String getVersion() {
		  return version;
		}


		public void setBankName(String bankName) {
		  this.bankName = bankName;
		}

		public void setCardNo(String cardNo) {
		  this.cardNo = cardNo;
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

		public void setIsDefault(String isDefault) {
		  this.isDefault = isDefault;
		}

		public void setLastUpdateDate(String lastUpdateDate) {
		  this.lastUpdateDate = lastUpdateDate;
		}

		public void setLastUpdateUser(String lastUpdateUser) {
		  this.lastUpdateUser = lastUpdateUser;
		}

		public void setMemo(String memo) {
		  this.memo = memo;
		}

		public void setMobile(String mobile) {
		  this.mobile = mobile;
		}

		public void setOpenAccountArea(String openAccountArea) {
		  this.openAccountArea = openAccountArea;
		}

		public void setSubBranchName(String subBranchName) {
		  this.subBranchName = subBranchName;
		}

		public void setValidity(String validity) {
		  this.validity = validity;
		}

		public void setVerityCode(String verityCode) {
		  this.verityCode = verityCode;
		}

		public void setVersion(String version) {
		  this.version = version;
		}

	}
}
