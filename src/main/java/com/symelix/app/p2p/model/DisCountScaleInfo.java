/*
 * Name and value pair for one discount scale; DiscountScaleAdapter shows only the name.
 */
package com.symelix.app.p2p.model;

/**
 * 折让比例
 */
public class DisCountScaleInfo {

	private String parameterName;
	private String value;

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
