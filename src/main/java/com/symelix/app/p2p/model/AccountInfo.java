/*
 * Carries one customer's account snapshot: balances, frozen and pre-authorised amounts, repayment
 * and principal figures, profile details and last login. Every value is text, so amounts stay
 * exactly as supplied and callers must parse them before any arithmetic or comparison. Each string
 * field starts as an empty string, so a fresh object gives "" rather than null for anything not
 * yet set, while the phone list stays null until setTelList is called. There is no validation, and
 * the application object keeps the current instance through setAccountInfo.
 */
package com.symelix.app.p2p.model;

public class AccountInfo {
	/**
	 * 账户实体
	 */
	
	/**可用余额*/
	private String accountAvailable = "";

	/**冻结金额*/
	private String accountFreezeAmount = "";

	/**投资有效金额总和*/
	private String accountTotalAmount = "";

	/**投标预授权金额*/
	private String preAuthorizedAmount = "";

	/**下一期应收款*/
	private String nextTermRepaymentAmount = "";

	/**带息本金*/
	private String factTakebackTotalAmount = "";

	/**已收金额*/
	private String repaymentAmount = "";

	/**客户主键*/
	private String id = "";

	/**客户号*/
	private String custCode = "";

	/**名称*/
	private String custName = "";

	/**剩余本金金额*/
	private String remainderTotalPrincipal = "";

	/**下期回收本金金额*/
	private String nextTermRecyclePrincipal = "";

	/**上次登录ip*/
	private String loginIp = "";

	/**上次登录时间*/
	private String loginDate = "";

	/**昵称*/
	private String nickName = "";

	/**性别*/
	private String gender = "";

	/**手机登录唯一标识*/
	private String phoneId = "";

	/**创建日期*/
	private String createDate = "";

	/**证件号*/
	private String credentialsCode = "";

	/**证件类型*/
	private String credentialsType = "";

	/**公司名称*/
	private String companyName = "";

	/**最后修改日期*/
	private String lastUpdateDate = "";
	/**
	 * 红包金额
	 */
	private String awardAmount = "";
	/**
	 * 邮箱
	 */
	private String email = "";
	/**
	 * 剩余本金
	 */
	private String remainderPrincipal = "";
	/**
	 * 手机号
	 */
	private String mobile = "";
	/**
	 * 用户信用级别
	 */
	private String creditLevel = "";
	/**
	 * 联系电话列表
	 */
	private String[] telList;
	
	
	/**
	 * @return 可用余额
	 */
	public String getAccountAvailable() {
		// Gives "" when nothing was set, which displays as blank, but a parse such as
		// Double.parseDouble("") throws, so check for empty before converting.
		return accountAvailable;
	}

	/**
	 * @return 冻结金额
	 */
	public String getAccountFreezeAmount() {
		// Kept apart from the available balance, and the class never adds or compares the two, so
		// any total must be worked out by the caller.
		return accountFreezeAmount;
	}

	/**
	 * @return 投资有效金额总和
	 */
	public String getAccountTotalAmount() {
		return accountTotalAmount;
	}

	/**
	 * @return 红包金额
	 */
	public String getAwardAmount() {
		// Text like the other amounts, with no currency or decimal format enforced here.
		return awardAmount;
	}

	/**
	 * @return 所在公司的名称
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * @return 创建日期
	 */
	public String getCreateDate() {
		return createDate;
	}

	/**
	 * @return 证件号码
	 */
	public String getCredentialsCode() {
		return credentialsCode;
	}

	/**
	 * @return 证件类型
	 */
	public String getCredentialsType() {
		return credentialsType;
	}

	/**
	 * @return 用户信用级别
	 */
	public String getCreditLevel() {
		return creditLevel;
	}

	/**
	 * @return 客户号
	 */
	public String getCustCode() {
		return custCode;
	}

	/**
	 * @return 名称
	 */
	public String getCustName() {
		return custName;
	}

	/**
	 * @return 电子邮箱
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @return 带息本金
	 */
	public String getFactTakebackTotalAmount() {
		return factTakebackTotalAmount;
	}

	/**
	 * @return 性别
	 */
	public String getGender() {
		return gender;
	}

	/**
	 * @return 客户主键
	 */
	public String getId() {
		// A separate field from custCode, and neither is derived from the other, since each is
		// filled only by its own setter.
		return id;
	}

	/**
	 * @return 账户最后更新日期
	 */
	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	/**
	 * @return 上次登录时间
	 */
	public String getLoginDate() {
		// Held as text in whatever format was supplied, and nothing here parses it into a date.
		return loginDate;
	}

	/**
	 * @return 登录IP
	 */
	public String getLoginIp() {
		return loginIp;
	}

	/**
	 * @return 手機號碼
	 */
	public String getMobile() {
		// Independent of the userPhone value held by MyApplication, so setting one does not update
		// the other.
		return mobile;
	}

	/**
	 * @return 下期回收本金金额
	 */
	public String getNextTermRecyclePrincipal() {
		return nextTermRecyclePrincipal;
	}

	/**
	 * @return 下一期应收款
	 */
	public String getNextTermRepaymentAmount() {
		return nextTermRepaymentAmount;
	}

	/**
	 * @return 用户昵称
	 */
	public String getNickName() {
		return nickName;
	}

	/**
	 * @return 手機登錄唯一標識
	 */
	public String getPhoneId() {
		return phoneId;
	}

	/**
	 * @return 投标预授权金额
	 */
	public String getPreAuthorizedAmount() {
		return preAuthorizedAmount;
	}
	
	/**
	 * @return 剩余本金
	 */
	public String getRemainderPrincipal() {
		// A separate field from remainderTotalPrincipal, and nothing here keeps the two in step.
		return remainderPrincipal;
	}

	/**
	 * @return 剩余本金金额
	 */
	public String getRemainderTotalPrincipal() {
		return remainderTotalPrincipal;
	}

	/**
	 * @return 已收金额
	 */
	public String getRepaymentAmount() {
		return repaymentAmount;
	}

	/**
	 * @return 联系电话列表
	 */
	public String[] getTelList() {
		// Returns the stored array itself, not a copy, so changing its elements changes this
		// object, and it is null until setTelList is called.
		return telList;
	}

	public void setAccountAvailable(String accountAvailable) {
		// Stores the value as given, so passing null replaces the empty-string default and the
		// getter then returns null.
		this.accountAvailable = accountAvailable;
	}

	public void setAccountFreezeAmount(String accountFreezeAmount) {
		this.accountFreezeAmount = accountFreezeAmount;
	}

	public void setAccountTotalAmount(String accountTotalAmount) {
		this.accountTotalAmount = accountTotalAmount;
	}

	public void setAwardAmount(String awardAmount) {
		this.awardAmount = awardAmount;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setCredentialsCode(String credentialsCode) {
		this.credentialsCode = credentialsCode;
	}

	public void setCredentialsType(String credentialsType) {
		this.credentialsType = credentialsType;
	}

	public void setCreditLevel(String creditLevel) {
		this.creditLevel = creditLevel;
	}

	public void setCustCode(String custCode) {
		this.custCode = custCode;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFactTakebackTotalAmount(String factTakebackTotalAmount) {
		this.factTakebackTotalAmount = factTakebackTotalAmount;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public void setLoginDate(String loginDate) {
		this.loginDate = loginDate;
	}

	public void setLoginIp(String loginIp) {
		this.loginIp = loginIp;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	

	public void setNextTermRecyclePrincipal(String nextTermRecyclePrincipal) {
		this.nextTermRecyclePrincipal = nextTermRecyclePrincipal;
	}

	public void setNextTermRepaymentAmount(String nextTermRepaymentAmount) {
		this.nextTermRepaymentAmount = nextTermRepaymentAmount;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhoneId(String phoneId) {
		this.phoneId = phoneId;
	}

	public void setPreAuthorizedAmount(String preAuthorizedAmount) {
		this.preAuthorizedAmount = preAuthorizedAmount;
	}

	public void setRemainderPrincipal(String remainderPrincipal) {
		this.remainderPrincipal = remainderPrincipal;
	}


	public void setRemainderTotalPrincipal(String remainderTotalPrincipal) {
		this.remainderTotalPrincipal = remainderTotalPrincipal;
	}

	public void setRepaymentAmount(String repaymentAmount) {
		this.repaymentAmount = repaymentAmount;
	}

	public void setTelList(String[] telList) {
		// Keeps a reference to the caller's array, so later changes to that array show up through
		// getTelList.
		this.telList = telList;
	}

}
