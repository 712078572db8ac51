/*
 * Holds a user's login details, id, password, mobile number and nickname, as four Strings that
 * plain accessors set and return unchanged, with no checks or transformation; each is null until
 * set.
 */
package com.symelix.app.p2p.model;

public class LoginInfo {	
	
	public String getId() {
		return id;
	}
	public String getLoginPassword() {
		return loginPassword;
	}
	public String getMobile() {
		return mobile;
	}
	public String getNickName() {
		return nickName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	private String id;
	private String loginPassword;
	private String mobile;
	private String nickName;
}
