/*
 * Adds six String fields to BasicModel, set either all at once through the six-argument
 * constructor or one by one through setters; no method validates them.
 */
package com.symelix.app.p2p.model;

public class TelePhoneInfo extends BasicModel{

	private static final long serialVersionUID = 3313416246903346612L;

	private String priorityLevel;
	
	private String relatePrimary;
	
	private String relateTableIdentification;
	
	private String telephone;
	
	private String telephoneType;
	
	private String validity;

	/**
	 * Declaring the six-argument constructor removes the implicit no-argument one, so this empty
	 * constructor must stay for any code that calls new TelePhoneInfo() and fills fields later.
	 */
	public TelePhoneInfo() {
	}

	/**
	 * Argument order differs from field declaration order and all six are Strings, so swapped
	 * arguments compile silently; passing telephone before telephoneType stores each in the
	 * other's field.
	 */
	public TelePhoneInfo(String relateTableIdentification, String relatePrimary,String telephoneType, String telephone,
			String priorityLevel, String validity) {
		super();
		this.relateTableIdentification = relateTableIdentification;
		this.relatePrimary = relatePrimary;
		this.telephoneType = telephoneType;
		this.telephone = telephone;
		this.priorityLevel = priorityLevel;
		this.validity = validity;
	}

	public String getPriorityLevel() {
		return priorityLevel;
	}

	public String getRelatePrimary() {
		return relatePrimary;
	}

	public String getRelateTableIdentification() {
		return relateTableIdentification;
	}

	public String getTelephone() {
		return telephone;
	}
	public String getTelephoneType() {
		return telephoneType;
	}

	public String getValidity() {
		return validity;
	}

	public void setPriorityLevel(String priorityLevel) {
		this.priorityLevel = priorityLevel;
	}

	public void setRelatePrimary(String relatePrimary) {
		this.relatePrimary = relatePrimary;
	}

	public void setRelateTableIdentification(String relateTableIdentification) {
		this.relateTableIdentification = relateTableIdentification;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public void setTelephoneType(String telephoneType) {
		this.telephoneType = telephoneType;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

}
