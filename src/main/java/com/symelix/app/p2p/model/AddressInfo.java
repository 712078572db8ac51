/*
 * Holds one address row: province, county, city level, detail line, zip code, priority and
 * validity, plus a key and a table marker that tie it to the record it belongs to. No field has a
 * default, so each getter returns null until its setter runs, and values are stored as given
 * without checks.
 */
package com.symelix.app.p2p.model;

public class AddressInfo extends BasicModel { 
	private static final long serialVersionUID = 1L;
	/** 地址类型 */
    private String addressType;
    /** 城市级别 */
    private String cityLevel;
    /** 区县 */
    private String county;
    /** 详细地址 */
    private String detailAddress;
    /** 优先级别 */
    private String priorityLevel;
    /** 省份 */
    private String province;
    /** 关联主键 */
    private String relatePrimary;
    /** 关联表标示 */
    private String relateTableIdentification;
    /** 有效性 */
    private String validity;
    /** 邮编 */
    private String zipCode;
    
	public String getAddressType() {
		return addressType;
	}
	public String getCityLevel() {
		return cityLevel;
	}
	public String getCounty() {
		return county;
	}
	public String getDetailAddress() {
		return detailAddress;
	}
	/**
	 * Text value, so any ordering between several addresses must be done by the caller after
	 * parsing.
	 */
	public String getPriorityLevel() {
		return priorityLevel;
	}
	public String getProvince() {
		return province;
	}
	/**
	 * Together with getRelateTableIdentification this names the owning record, and the class does
	 * not check that both are set.
	 */
	public String getRelatePrimary() {
		return relatePrimary;
	}
	public String getRelateTableIdentification() {
		return relateTableIdentification;
	}
	public String getValidity() {
		return validity;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}
	public void setCityLevel(String cityLevel) {
		this.cityLevel = cityLevel;
	}
	public void setCounty(String county) {
		this.county = county;
	}
	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}
	public void setPriorityLevel(String priorityLevel) {
		this.priorityLevel = priorityLevel;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setRelatePrimary(String relatePrimary) {
		this.relatePrimary = relatePrimary;
	}
	public void setRelateTableIdentification(String relateTableIdentification) {
		this.relateTableIdentification = relateTableIdentification;
	}
	public void setValidity(String validity) {
		this.validity = validity;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
    
    
}
