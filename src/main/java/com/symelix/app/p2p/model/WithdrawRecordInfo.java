/*
 * Pairs a list of WithdrawRecord rows, stored and returned by reference, with a total-record count
 * held as a String that is set independently of the list.
 */
package com.symelix.app.p2p.model;

import java.util.ArrayList;

public class WithdrawRecordInfo {

	private ArrayList<WithdrawRecord> data;
	
	private String iTotalDisplayRecords;

	public ArrayList<WithdrawRecord> getData() {
		return data;
	}

	public String getiTotalDisplayRecords() {
		return iTotalDisplayRecords;
	}

	public void setData(ArrayList<WithdrawRecord> data) {
		this.data = data;
	}

	public void setiTotalDisplayRecords(String iTotalDisplayRecords) {
		this.iTotalDisplayRecords = iTotalDisplayRecords;
	}
}
