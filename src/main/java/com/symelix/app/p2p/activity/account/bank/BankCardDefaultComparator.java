/*
 * Sorts bank cards so that cards whose isDefault string compares higher come first, with a null or
 * empty isDefault counted as "0". The comparison is on strings, not numbers.
 */
package com.symelix.app.p2p.activity.account.bank;

import com.symelix.app.p2p.model.BankCardInfo;

import java.util.Comparator;

class BankCardDefaultComparator implements Comparator<BankCardInfo> {

	final BankCardManageHandler bankcardManageHandler;
	
	BankCardDefaultComparator(BankCardManageHandler bankcardManageHandler) {
		super();
		this.bankcardManageHandler = bankcardManageHandler;
	}
	
	@Override
	public int compare(BankCardInfo bankCard0, BankCardInfo bankCard1) {
		boolean bankCard0isDefaultIsEmpty = bankCard0.getIsDefault() == null || "".equals(bankCard0.getIsDefault()) == true;
		boolean bankCard1isDefaultIsEmpty = bankCard1.getIsDefault() == null || "".equals(bankCard1.getIsDefault()) == true;

		String bankCard0Default = bankCard0isDefaultIsEmpty == true ? "0" : bankCard0.getIsDefault();
		String bankCard1Default = bankCard1isDefaultIsEmpty == true ? "0" : bankCard1.getIsDefault();

		// Arguments are swapped to give descending order: card0 "1" and card1 "0" give
		// "0".compareTo("1") < 0, so card0 sorts first.
		return bankCard1Default.compareTo(bankCard0Default);
	}
}
