/*
 * Holds one status code per checked customer item, each stored as a String, in a Serializable bean
 * with a fixed serialVersionUID.
 */
package com.symelix.app.p2p.model;

import java.io.Serializable;

/**
 * 用户校验信息
 */
public class CustInfoExistInfo implements Serializable 
{
	private static final long serialVersionUID = -6750923605051491439L;
	/**
	 * Every field starts as "1", so a new instance reports each item with that code until a setter
	 * overwrites it. A caller that fills in only some results leaves the rest at "1".
	 */
	private String email            = "1"; // 用户email      1 已存在
	private String custName         = "1"; // 姓名         1 已存在
	private String withdrawalPassword="1"; // 提现密码     1 提现密码重复
	private String accountIs        = "1"; // 是否存在    2不存在 3已锁定 4已注销
	private String loginPassword    = "1"; // 登陆密码     1 已存在
	private String mobile           = "1"; // 手机        1 已存在
	
	public String getAccountIs()
	{
		return accountIs;
	}
	public String getCustName()
	{
		return custName;
	}
	public String getEmail()
	{
		return email;
	}
	public String getLoginPassword()
	{
		return loginPassword;
	}
	public String getMobile()
	{
		return mobile;
	}
	public String getWithdrawalPassword()
	{
		return withdrawalPassword;
	}
	public void setAccountIs(String accountIs)
	{
		this.accountIs = accountIs;
	}
	public void setCustName(String custName)
	{
		this.custName = custName;
	}
	public void setEmail(String email)
	{
		this.email = email;
	}
	public void setLoginPassword(String loginPassword)
	{
		this.loginPassword = loginPassword;
	}
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
	public void setWithdrawalPassword(String withdrawalPassword)
	{
		this.withdrawalPassword = withdrawalPassword;
	}
}
