/*
 * Pairs a list of PaymentDetails rows, held and returned by reference, with a total-record count
 * kept as a separate String that nothing checks against the list size.
 */
package com.symelix.app.p2p.model;

import java.util.ArrayList;

public class PaymentDetailsInfo {

	private ArrayList<PaymentDetails> data;
	private String iTotalDisplayRecords;

	public ArrayList<PaymentDetails> getData() {
		return data;
	}

	public String getiTotalDisplayRecords() {
		return iTotalDisplayRecords;
	}

	public void setData(ArrayList<PaymentDetails> data) {
		this.data = data;
	}

	public void setiTotalDisplayRecords(String iTotalDisplayRecords) {
		this.iTotalDisplayRecords = iTotalDisplayRecords;
	}

}
