/*
 * Describes one banner with its key, name, logo reference and link target, and all four fields
 * start as empty strings, so getters give "" rather than null until set.
 */
package com.symelix.app.p2p.model;

public class AdvertisingInfo {

	/**
	 * 主键
	 */
	private String bannerId = "";
	/**
	 * banner名称
	 */
	private String bannerName= "";
	/**
	 * banner图标
	 */
	private String bannerLogo= "";
	/**
	 * 链接
	 */
	private String httpUrl = "";
	
	/**
	 * @return 主键
	 */
	public String getBannerId() {
		return bannerId;
	}
	/**
	 * @return banner图标
	 */
	public String getBannerLogo() {
		return bannerLogo;
	}
	/**
	 * @return banner名称
	 */
	public String getBannerName() {
		return bannerName;
	}
	/**
	 * @return 链接
	 */
	public String getHttpUrl() {
		// Returned as stored with no URL check, and an unset banner yields an empty string.
		return httpUrl;
	}
	public void setBannerId(String bannerId) {
		this.bannerId = bannerId;
	}
	public void setBannerLogo(String bannerLogo) {
		this.bannerLogo = bannerLogo;
	}
	public void setBannerName(String bannerName) {
		this.bannerName = bannerName;
	}
	public void setHttpUrl(String httpUrl) {
		this.httpUrl = httpUrl;
	}
	
	
}
