/*
 * Stores one parameter record as fifteen String fields, each with a getter and setter that copy
 * the value without checks. The accessor names keep the underscores of the fields, as in
 * getCreate_date, so bean-style property names derived from them contain underscores too.
 * parent_id has the same String type as id, so any link between records is matched by text.
 */
package com.symelix.app.p2p.model;

public class City{
	
	/**
	 * 创建日期
	 */
	private String create_date;
	
	/**
	 * 操作人
	 */
	private String create_suer_id;
	
	/**
	 * 编号
	 */
	private String id;
	
	/**
	 * 是否可编辑
	 */
	private String is_edit;
	
	/**
	 * 备注
	 */
	private String memo;
	
	/**
	 * 参数名
	 */
	private String parameter_name;
	
	/**
	 * 父编号
	 */
	private String parent_id;
	
	/**
	 * 排序
	 */
	private String sort;
	
	/**
	 * 状态
	 */
	private String status;
	
	/**
	 * 参数对应内容
	 */
	private String type;
	
	/**
	 * 参数对应名称
	 */
	private String type_name;
	
	/**
	 * 操作日期
	 */
	private String update_date;
	
	/**
	 * 修改人
	 */
	private String update_user_id;
	
	/**
	 * 参数值
	 */
	private String value;
	
	/**
	 * 版本
	 */
	private String version;

	public String getCreate_date() {
		return create_date;
	}

	/**
	 * Accessor and field share the name create_suer_id; renaming one without the other changes the
	 * property name that bean-based tools see.
	 */
	public String getCreate_suer_id() {
		return create_suer_id;
	}

	public String getId() {
		return id;
	}

	/**
	 * is_edit is a String, not a boolean, so any check on it is a string comparison against the
	 * producer's values.
	 */
	public String getIs_edit() {
		return is_edit;
	}

	public String getMemo() {
		return memo;
	}

	public String getParameter_name() {
		return parameter_name;
	}

	public String getParent_id() {
		return parent_id;
	}

	/**
	 * sort is text, so ordering records by it as strings puts "10" before "9"; numeric order needs
	 * the values parsed first.
	 */
	public String getSort() {
		return sort;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public String getType_name() {
		return type_name;
	}

	public String getUpdate_date() {
		return update_date;
	}

	public String getUpdate_user_id() {
		return update_user_id;
	}

	public String getValue() {
		return value;
	}

	public String getVersion() {
		return version;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public void setCreate_suer_id(String create_suer_id) {
		this.create_suer_id = create_suer_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_edit(String is_edit) {
		this.is_edit = is_edit;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setParameter_name(String parameter_name) {
		this.parameter_name = parameter_name;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public void setUpdate_date(String update_date) {
		this.update_date = update_date;
	}

	public void setUpdate_user_id(String update_user_id) {
		this.update_user_id = update_user_id;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
