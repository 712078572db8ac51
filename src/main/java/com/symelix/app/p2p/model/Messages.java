/*
 * Holds one message between customers, with sender and receiver ids and nicknames, title, content,
 * memo, read flag and several dates, all as Strings stored and returned unchanged by plain
 * accessors. It implements Serializable, so instances can be written and read with Java object
 * serialization.
 */
package com.symelix.app.p2p.model;

import java.io.Serializable;

public class Messages implements Serializable{

	/**
	 * Fixed at 1L, so Java serialization accepts streams written when the class had other fields:
	 * fields added since are set to null and fields no longer present are skipped, rather than
	 * failing with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	public String getCreateDate() {
		return createDate;
	}

	public String getCreateUser() {
		return createUser;
	}

	public String getId() {
		return id;
	}

	/**
	 * The read flag is a String, not a boolean, so callers must compare its text; it is null until
	 * set.
	 */
	public String getIsRead() {
		return isRead;
	}

	public String getMemo() {
		return memo;
	}

	public String getReadDate() {
		return readDate;
	}

	public String getReceiveCustId() {
		return receiveCustId;
	}
	public String getReceiveNickName() {
		return receiveNickName;
	}

	public String getSendContent() {
		return sendContent;
	}

	public String getSendCustId() {
		return sendCustId;
	}

	public String getSendDate() {
		return sendDate;
	}

	public String getSendNickName() {
		return sendNickName;
	}

	public String getSendTitle() {
		return sendTitle;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setReadDate(String readDate) {
		this.readDate = readDate;
	}

	public void setReceiveCustId(String receiveCustId) {
		this.receiveCustId = receiveCustId;
	}
	public void setReceiveNickName(String receiveNickName) {
		this.receiveNickName = receiveNickName;
	}

	public void setSendContent(String sendContent) {
		this.sendContent = sendContent;
	}

	public void setSendCustId(String sendCustId) {
		this.sendCustId = sendCustId;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public void setSendNickName(String sendNickName) {
		this.sendNickName = sendNickName;
	}

	public void setSendTitle(String sendTitle) {
		this.sendTitle = sendTitle;
	}
	/**
	 * None of these fields is transient, so each one is included when an instance is serialized.
	 */
	private String createDate;
	private String createUser;
	private String id;
	private String isRead;
	private String memo;
	private String readDate;
	private String receiveCustId;
	private String receiveNickName;
	private String sendContent;
	private String sendCustId;
	private String sendDate;
	private String sendNickName;
	private String sendTitle;

}
