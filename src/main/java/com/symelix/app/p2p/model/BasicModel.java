/*
 * Serializable base model that carries only a string id.
 */
package com.symelix.app.p2p.model;

import java.io.Serializable;

/**
 * 带编号的数据模型
 */
public class BasicModel implements Serializable {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
