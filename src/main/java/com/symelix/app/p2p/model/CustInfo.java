/*
 * Carries one customer's profile as a mutable bean: login and contact data, identity details, work
 * and credit information, and lists of phones, addresses, contacts, bank cards and audit states.
 * Every String field starts as an empty string and every list as an empty ArrayList, so a new
 * object returns no null from any getter. Apart from setRealNameAuth, each method reads or
 * replaces exactly one field. setRealNameAuth derives the birthday, gender and credential type
 * from an ID code. A later setBirthday or setGender call overwrites what it derived, and a later
 * setRealNameAuth call overwrites theirs.
 */
package com.symelix.app.p2p.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于报文解析
 */
public class CustInfo extends BasicModel
{
	private static final long serialVersionUID = 1L;
	
	/*-------------------------------基本信息----------------------------------*/
	private String					nickName = "";    				// 昵称
	/**
	 * The address fields up to detailAddress describe one address stored directly on the customer,
	 * apart from the records in addressList. No method keeps the two in step.
	 */
	private String 					addressType = "";				//居住地址
	private String 					addressId = "";				//地址id
	private String                  zipCode ="";                    // 邮政编码*
	private String 					province = "";					//省份
	private String 					cityLevel = "";					//地市
	private String 					county = "";					//区县
	private String 					detailAddress = "";				//详细地址
	private String                  mobile = "" ;                   // 手机
	private String                  loginPassword = "";             // 登陆密码
	private String                  withdrawalPassword="";          // 提现密码*
	private String                  email="";                       // 用户email*
	private String 					enableStatus = "";				//账户是否有效
	
	/*-------------------------------个人资料----------------------------------*/
	private String                  credentialsType = "";           // 证件类型*
	private String                  credentialsCode = "";           // 身份证号*
	private String                  custName = "";                  // 姓名*
	private String 					gender ="";						//性别*
	private String 					birthday="";					// 生日*
	private String 					hightEducation = "";			// 教育程度
	private String 					gradeateSchool = "";			// 毕业院校
	private String 					marriageState = "";				//婚姻状况
	
	/*-------------------------------工作信息------------------------------------*/
	private String 					companySize = "";				//公司规模*
	private String 					workPosition = "";				//工作职位*
	private String 					monthIncome = "";				//月收入*
	private String 					companyIndustry = "";			//单位行业*
	
	/*-------------------------------信用记录------------------------------------*/
	private String 					creditLevelId = "";				//网贷信用等级
	/**
	 * Like every field here, this count is text. A caller that needs a number has to parse it, and
	 * Integer.parseInt would throw on the empty-string default.
	 */
	private String 					realNameAuthCount = "";			//实名认证次数*
	
	/*-------------------------------客户代码-----------------------------------*/
	private String 					custCode = "";					//客户编号
	private String 					isnoChildren = "";				//是或否有子女

	/*-------------------------------工作地址-----------------------------------*/
	private String 					companyType = "";				//公司性质
	private String 					currWorkYear = "";				//现单位工作年限
	private String 					companyTelephone = "";			//订单位电话
	private String 					vocationStatus = "";			//职业状态
	private String 					companyName="";
	private String 					companyEmail="";
	private String 					customerType="";
	
	/**
	 * The work location is three free-text fields, with no link to the home address fields above.
	 */
	private String 					workProv="";			//			工作省份
	private String 					workCity="";			//			工作城市
	private String 					workAddressDetail="";	//			工作地址明细 
	
	/*-------------------------------其他-----------------------------------*/
	private String 					creditScore = "";				//信用分
	private String 					customerLevel = "";				//客户级别	
	/*-------------------------------验证码-----------------------------------*/
	private String					verificationCode = "";			//图片验证码

	/**
	 * new String() yields an empty string, the same starting value as the other String fields.
	 */
	private String					headImage = new String();		//头像
	
	/**
	 * All five lists start empty and their getters return them by reference, so callers can add
	 * items directly without calling a setter. Each setter swaps in the caller's own list
	 * instance.
	 */
	private List<TelePhoneInfo> telePhoneList = new ArrayList<TelePhoneInfo>();	//电话列表
	private List<AddressInfo> addressList = new ArrayList<AddressInfo>(); 		//地址列表
	private List<ContactInfo> contactList = new ArrayList<ContactInfo>();		//联系人列表
	private List<BankCardInfo> bankCardList = new ArrayList<BankCardInfo>();	//银行列表
	private List<AuthAuditInfo> authList = new ArrayList<AuthAuditInfo>();		//审核状态列表

	public String getAddressId()
	{
		return addressId;
	}

	public List<AddressInfo> getAddressList()
	{
		return addressList;
	}

	public String getAddressType()
	{
		return addressType;
	}

	public List<AuthAuditInfo> getAuthList()
	{
		return authList;
	}

	public List<BankCardInfo> getBankCardList()
	{
		return bankCardList;
	}

	public String getBirthday()
	{
		return birthday;
	}

	public String getCityLevel()
	{
		return cityLevel;
	}

	public String getCompanyEmail()
	{
		return companyEmail;
	}

	public String getCompanyIndustry()
	{
		return companyIndustry;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public String getCompanySize()
	{
		return companySize;
	}

	public String getCompanyTelephone()
	{
		return companyTelephone;
	}

	public String getCompanyType()
	{
		return companyType;
	}

	public List<ContactInfo> getContactList()
	{
		return contactList;
	}

	public String getCounty()
	{
		return county;
	}

	public String getCredentialsCode()
	{
		return credentialsCode;
	}

	public String getCredentialsType()
	{
		return credentialsType;
	}

	public String getCreditLevelId()
	{
		return creditLevelId;
	}

	public String getCreditScore()
	{
		return creditScore;
	}

	public String getCurrWorkYear()
	{
		return currWorkYear;
	}

	public String getCustCode()
	{
		return custCode;
	}

	public String getCustName()
	{
		return custName;
	}

	public String getCustomerLevel()
	{
		return customerLevel;
	}

	public String getCustomerType()
	{
		return customerType;
	}

	public String getDetailAddress()
	{
		return detailAddress;
	}

	public String getEmail()
	{
		return email;
	}

	public String getEnableStatus()
	{
		return enableStatus;
	}

	public String getGender()
	{
		return gender;
	}

	public String getGradeateSchool()
	{
		return gradeateSchool;
	}

	public String getHeadImage()
	{
		return headImage;
	}

	public String getHightEducation()
	{
		return hightEducation;
	}

	public String getIsnoChildren()
	{
		return isnoChildren;
	}

	public String getLoginPassword()
	{
		return loginPassword;
	}

	public String getMarriageState()
	{
		return marriageState;
	}

	public String getMobile()
	{
		return mobile;
	}

	public String getMonthIncome()
	{
		return monthIncome;
	}

	public String getNickName()
	{
		return nickName;
	}

	public String getProvince()
	{
		return province;
	}

	public String getRealNameAuthCount()
	{
		return realNameAuthCount;
	}

	public List<TelePhoneInfo> getTelePhoneList()
	{
		return telePhoneList;
	}

	public String getVerificationCode()
	{
		return verificationCode;
	}

	public String getVocationStatus()
	{
		return vocationStatus;
	}

	public String getWithdrawalPassword()
	{
		return withdrawalPassword;
	}

	public String getWorkAddressDetail()
	{
		return workAddressDetail;
	}

	public String getWorkCity()
	{
		return workCity;
	}

	public String getWorkPosition()
	{
		return workPosition;
	}

	public String getWorkProv()
	{
		return workProv;
	}

	public String getZipCode()
	{
		return zipCode;
	}

	public void setAddressId(String addressId)
	{
		this.addressId = addressId;
	}

	/**
	 * Stores the passed list itself, not a copy. Passing null makes getAddressList return null, so
	 * the object no longer returns non-null from every getter.
	 */
	public void setAddressList(List<AddressInfo> addressList)
	{
		this.addressList = addressList;
	}

	public void setAddressType(String addressType)
	{
		this.addressType = addressType;
	}

	public void setAuthList(List<AuthAuditInfo> authList)
	{
		this.authList = authList;
	}

	public void setBankCardList(List<BankCardInfo> bankCardList)
	{
		this.bankCardList = bankCardList;
	}

	/**
	 * Overwrites the birthday directly. A later setRealNameAuth call replaces it with the value
	 * cut from the ID code.
	 */
	public void setBirthday(String birthday)
	{
		this.birthday = birthday;
	}

	public void setCityLevel(String cityLevel)
	{
		this.cityLevel = cityLevel;
	}

	public void setCompanyEmail(String companyEmail)
	{
		this.companyEmail = companyEmail;
	}

	public void setCompanyIndustry(String companyIndustry)
	{
		this.companyIndustry = companyIndustry;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}

	public void setCompanySize(String companySize)
	{
		this.companySize = companySize;
	}

	public void setCompanyTelephone(String companyTelephone)
	{
		this.companyTelephone = companyTelephone;
	}

	public void setCompanyType(String companyType)
	{
		this.companyType = companyType;
	}

	public void setContactList(List<ContactInfo> contactList)
	{
		this.contactList = contactList;
	}

	public void setCounty(String county)
	{
		this.county = county;
	}

	public void setCredentialsCode(String credentialsCode)
	{
		this.credentialsCode = credentialsCode;
	}

	public void setCredentialsType(String credentialsType)
	{
		this.credentialsType = credentialsType;
	}

	public void setCreditLevelId(String creditLevelId)
	{
		this.creditLevelId = creditLevelId;
	}

	public void setCreditScore(String creditScore)
	{
		this.creditScore = creditScore;
	}

	public void setCurrWorkYear(String currWorkYear)
	{
		this.currWorkYear = currWorkYear;
	}

	public void setCustCode(String custCode)
	{
		this.custCode = custCode;
	}

	public void setCustName(String custName)
	{
		this.custName = custName;
	}

	public void setCustomerLevel(String customerLevel)
	{
		this.customerLevel = customerLevel;
	}

	public void setCustomerType(String customerType)
	{
		this.customerType = customerType;
	}

	public void setDetailAddress(String detailAddress)
	{
		this.detailAddress = detailAddress;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setEnableStatus(String enableStatus)
	{
		this.enableStatus = enableStatus;
	}

	/**
	 * Overwrites the gender directly. A later setRealNameAuth call replaces it with the value
	 * taken from the ID code's parity digit.
	 */
	public void setGender(String gender)
	{
		this.gender = gender;
	}

	public void setGradeateSchool(String gradeateSchool)
	{
		this.gradeateSchool = gradeateSchool;
	}

	public void setHeadImage(String headImage)
	{
		this.headImage = headImage;
	}

	public void setHightEducation(String hightEducation)
	{
		this.hightEducation = hightEducation;
	}

	public void setIsnoChildren(String isnoChildren)
	{
		this.isnoChildren = isnoChildren;
	}

	public void setLoginPassword(String loginPassword)
	{
		this.loginPassword = loginPassword;
	}

	public void setMarriageState(String marriageState)
	{
		this.marriageState = marriageState;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setMonthIncome(String monthIncome)
	{
		this.monthIncome = monthIncome;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setProvince(String province)
	{
		this.province = province;
	}
	
	/**
	 * Records a real-name check in one call. It stores the name and ID code as given, derives the
	 * birthday and gender from fixed positions in the code, and sets the credential type. The code
	 * must be non-null, at least 17 characters long and hold a decimal digit at index 16, or
	 * substring or parseInt throws. The name and code are assigned first, so a throw leaves those
	 * two fields updated while birthday, gender and type keep their old values.
	 */
	public void setRealNameAuth(String custName,String credentialsCode)
	{
		this.custName = custName;
		this.credentialsCode = credentialsCode;
		// Takes the eight characters at indexes 6 to 13 unchanged as the birthday. For example, a
		// code with 19900101 at those positions stores the birthday 19900101. No date check is
		// made, so any eight characters are accepted.
		this.birthday = credentialsCode.substring(6, 14);
		// Parses the single character at index 16 and tests its parity. An odd digit such as 3
		// gives 3 % 2 = 1 and the value 男; an even digit such as 4, or 0, gives 0 and 女.
		// Characters after index 16 play no part in the result.
		this.gender = Integer.parseInt(credentialsCode.substring(16, 17))%2!=0?"男":"女";
		// The credential type is set to the fixed text 身份证, replacing any value set earlier with
		// setCredentialsType.
		this.credentialsType = "身份证";
	}

	/**
	 * setRealNameAuth leaves this count untouched, so recording a check and counting it are
	 * separate calls.
	 */
	public void setRealNameAuthCount(String realNameAuthCount)
	{
		this.realNameAuthCount = realNameAuthCount;
	}

	public void setTelePhoneList(List<TelePhoneInfo> telePhoneList)
	{
		this.telePhoneList = telePhoneList;
	}

	public void setVerificationCode(String verificationCode)
	{
		this.verificationCode = verificationCode;
	}

	public void setVocationStatus(String vocationStatus)
	{
		this.vocationStatus = vocationStatus;
	}

	public void setWithdrawalPassword(String withdrawalPassword)
	{
		this.withdrawalPassword = withdrawalPassword;
	}

	public void setWorkAddressDetail(String workAddressDetail)
	{
		this.workAddressDetail = workAddressDetail;
	}

	public void setWorkCity(String workCity)
	{
		this.workCity = workCity;
	}

	public void setWorkPosition(String workPosition)
	{
		this.workPosition = workPosition;
	}

	public void setWorkProv(String workProv)
	{
		this.workProv = workProv;
	}

	public void setZipCode(String zipCode)
	{
		this.zipCode = zipCode;
	}
}
