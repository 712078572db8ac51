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
		if(isChecked)
		{
			switch(buttonView.getId())
			{
				case R.id.bidTypeAllRadio:
					activity.bidType = ""; 
					break;
				case R.id.checkBidRadio:
					activity.bidType = "实地考察标"; 
					break;
				case R.id.creditBidRadio:
					activity.bidType = "信用认证标";
					break;
				case R.id.loanTermAllRadio:
					activity.minLoanTerms = ""; 
					activity.maxLoanTerms = "";
					break;
				case R.id.loanTermOneRadio:
					activity.minLoanTerms = "0";
					activity.maxLoanTerms = "3"; 
					break;
				case R.id.loanTermTwoRadio:
					activity.minLoanTerms = "4"; 
					activity.maxLoanTerms = "6"; 
					break;
				case R.id.loanTermThreeRadio:
					activity.minLoanTerms = "7"; 
					activity.maxLoanTerms = "12"; 
					break;
				case R.id.loanTermFourRadio:
					activity.minLoanTerms = "13";
					activity.maxLoanTerms = ""; 
					break;
				case R.id.yearRateAllRadio:
					activity.minYearRate = ""; 
					activity.maxYearRate = "";  
					break;
				case R.id.yearRateOneRadio:
					activity.minYearRate = "0.1";
					activity.maxYearRate = "0.12";  
					break;
				case R.id.yearRateTwoRadio:
					activity.minYearRate = "0.12"; 
					activity.maxYearRate = "0.15";
					break;
				case R.id.yearRateThreeRadio:
					activity.minYearRate = "0.15"; 
					activity.maxYearRate = "0.18";  
					break;
				case R.id.yearRateFourRadio:
					activity.minYearRate = "0.18";
					activity.maxYearRate = "";  
					break;
				case R.id.creditLevelAllRadio:
					activity.creditLevel = ""; 
					break;
				case R.id.creditLevelAARadio:
					activity.creditLevel = "AA"; 
					break;
				case R.id.creditLevelARadio:
					activity.creditLevel = "A"; 
					break;
				case R.id.creditLevelBRadio:
					activity.creditLevel = "B"; 
					break;	
				case R.id.creditLevelCRadio:
					activity.creditLevel = "C"; 
					break;	
				case R.id.creditLevelDRadio:
					activity.creditLevel = "D"; 
					break;		
				case R.id.creditLevelERadio:
					activity.creditLevel = "E"; 
					break;
				case R.id.creditLevelHRRadio:
					activity.creditLevel = "HR"; 
					break; 
			}
		}
		activity.claimList.clear();
		activity.page = 0;
		activity.loadData();
	}
	
}
