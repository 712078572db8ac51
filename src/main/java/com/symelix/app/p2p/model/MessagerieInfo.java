/*
 * Pairs a list of Messages with a display-record count kept as a String; accessors only store and
 * return the references given, and nothing keeps the count in step with the list size.
 */
package com.symelix.app.p2p.model;

import java.util.ArrayList;

public class MessagerieInfo {

	public ArrayList<Messages> getData() {
		return data;
	}

	public String getiTotalDisplayRecords() {
		return iTotalDisplayRecords;
	}

	public void setData(ArrayList<Messages> data) {
		this.data = data;
	}

	public void setiTotalDisplayRecords(String iTotalDisplayRecords) {
		this.iTotalDisplayRecords = iTotalDisplayRecords;
	}
	private ArrayList<Messages> data;
	private String iTotalDisplayRecords;
	
}
