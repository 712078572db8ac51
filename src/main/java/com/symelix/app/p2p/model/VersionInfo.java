/*
 * Holds a code, message, list of content strings, version_now and url exactly as set; content is
 * shared by reference.
 */
package com.symelix.app.p2p.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With no serialVersionUID declared, the serialization runtime computes one from the class's
 * members, so adding or removing any of them changes it.
 */
public class VersionInfo implements Serializable{
	private String code;
	private String msg;
	
	
	private ArrayList<String> content;
	private String version_now;
	private String url;

	public String getCode() {
		return code;
	}

	public ArrayList<String> getContent() {
		return content;
	}

	public String getMsg() {
		return msg;
	}

	public String getUrl() {
		return url;
	}



	public String getVersion_now() {
		return version_now;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setContent(ArrayList<String> content) {
		this.content = content;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setUrl(String url) {
		this.url = url;
	}



	public void setVersion_now(String version_now) {
		this.version_now = version_now;
	}

}
