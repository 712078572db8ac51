/*
 * Holds one contact person of a customer as a mutable bean: text fields for name, employer,
 * department, post, relation, status and priority, plus lists of address and phone records.
 * CustInfo gathers these objects in its contact list. Every field is read and written only through
 * its own getter and setter, and no method checks or converts a value.
 */
package com.symelix.app.p2p.model;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo extends BasicModel{
	private static final long serialVersionUID = 1L;
	
	private String						contactName;		//姓名
	private String						companyName;     	//单位
	private String						dept;				//部门
	private String						post;     			//职务
	private String						relation;			//关系
	private String						validity;       	//是否有效
	private String						custId;				//客户id
	private String						relationType;		//联系人类型
	private String 						priorityLevel;		//优先级别
	private String						relationDescription;//备注
	/**
	 * Both lists start empty rather than null, so a new contact can be iterated or appended to
	 * without a null check. Only a setter that is passed null can change that.
	 */
	private List<AddressInfo>  			addressInfoList = new ArrayList<AddressInfo>();  //地址列表
	private List<TelePhoneInfo>			tellPhoneInfoList = new ArrayList<TelePhoneInfo>();//电话列表
	
	/**
	 * Returns the stored list itself, not a copy, so adding to the result changes this contact.
	 */
	public List<AddressInfo> getAddressInfoList() {
		return addressInfoList;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getContactName() {
		return contactName;
	}
	public String getCustId() {
		return custId;
	}
	public String getDept() {
		return dept;
	}
	public String getPost() {
		return post;
	}
	public String getPriorityLevel() {
		return priorityLevel;
	}
	public String getRelation() {
		return relation;
	}
	public String getRelationDescription() {
		return relationDescription;
	}
	public String getRelationType() {
		return relationType;
	}
	public List<TelePhoneInfo> getTellPhoneInfoList() {
		return tellPhoneInfoList;
	}
	public String getValidity() {
		return validity;
	}
	/**
	 * Keeps the caller's list by reference, so later changes to that list show up here. Passing
	 * null makes the getter return null.
	 */
	public void setAddressInfoList(List<AddressInfo> addressInfoList) {
		this.addressInfoList = addressInfoList;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public void setDept(String dept) {
		this.dept = dept;
	}
	public void setPost(String post) {
		this.post = post;
	}
	public void setPriorityLevel(String priorityLevel) {
		this.priorityLevel = priorityLevel;
	}
	public void setRelation(String relation) {
		this.relation = relation;
	}
	public void setRelationDescription(String relationDescription) {
		this.relationDescription = relationDescription;
	}
	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}
	public void setTellPhoneInfoList(List<TelePhoneInfo> tellPhoneInfoList) {
		this.tellPhoneInfoList = tellPhoneInfoList;
	}
	public void setValidity(String validity) {
		this.validity = validity;
	}
}
