/*
 * Turns a checked filter radio button on the debt-transfer list into query fields on
 * AssignmentOfDebtActivity: bid type, loan-term range, yearly-rate range and credit level. It then
 * reloads the list from page 0. An empty string stands for "all" or for an open bound.
 */
package com.symelix.app.p2p.activity.assignment;

import android.widget.CompoundButton;

import com.symelix.app.p2p.R;

class DebtFilterCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final AssignmentOfDebtActivity activity;
	
	DebtFilterCheckedListener(AssignmentOfDebtActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// The listener also fires when a button is unchecked; then no field changes, but the list
		// below is still cleared and reloaded.
		if(isChecked)
		{
			switch(buttonView.getId())
			{
				case R.id.disperose_kind_all:
					activity.bidType = ""; 
					break;
				case R.id.disperose_kind_field:
					activity.bidType = "实地考察标"; 
					break;
				case R.id.disperose_kind_certify:
					activity.bidType = "信用认证标";
					break;
				// Term bands are non-overlapping whole numbers: 0–3, 4–6, 7–12, then 13 with an
				// empty upper bound.
				case R.id.term_all:
					activity.minLoanTerms = ""; 
					activity.maxLoanTerms = "";
					break;
				case R.id.term_3:
					activity.minLoanTerms = "0";
					activity.maxLoanTerms = "3"; 
					break;
				case R.id.term_6:
					activity.minLoanTerms = "4"; 
					activity.maxLoanTerms = "6"; 
					break;
				case R.id.term_12:
					activity.minLoanTerms = "7"; 
					activity.maxLoanTerms = "12"; 
					break;
				case R.id.term_upper_12:
					activity.minLoanTerms = "13";
					activity.maxLoanTerms = ""; 
					break;
				case R.id.rate_all:
					activity.minYearRate = ""; 
					activity.maxYearRate = "";  
					break;
				// Rate bounds are fractions, so 0.1–0.12 means 10% to 12%. Neighbouring bands
				// share an edge value such as 0.12.
				case R.id.rate_10:
					activity.minYearRate = "0.1";
					activity.maxYearRate = "0.12";  
					break;
				case R.id.rate_12:
					activity.minYearRate = "0.12"; 
					activity.maxYearRate = "0.15";
					break;
				case R.id.rate_15:
					activity.minYearRate = "0.15"; 
					activity.maxYearRate = "0.18";  
					break;
				case R.id.rate_18:
					activity.minYearRate = "0.18";
					activity.maxYearRate = "";  
					break;
				case R.id.credit_all:
					activity.creditLevel = ""; 
					break;
				case R.id.credit_aa:
					activity.creditLevel = "AA"; 
					break;
				case R.id.credit_a:
					activity.creditLevel = "A"; 
					break;
				case R.id.credit_b:
					activity.creditLevel = "B"; 
					break;	
				case R.id.credit_c:
					activity.creditLevel = "C"; 
					break;	
				case R.id.credit_d:
					activity.creditLevel = "D"; 
					break;		
				case R.id.credit_e:
					activity.creditLevel = "E"; 
					break;
				// This button maps to the level "HR".
				case R.id.credit_xx:
					activity.creditLevel = "HR"; 
					break; 
			}
		}
		// Clearing the list and resetting page to 0 makes DebtListHandler replace the list with
		// the new results instead of appending to it.
		activity.claimList.clear();
		activity.page = 0;
		activity.loadData();
	}
	
}
