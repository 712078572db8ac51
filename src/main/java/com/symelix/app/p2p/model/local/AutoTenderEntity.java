/*
 * Converts an AutoTenderSearch, whose values are all strings, into a serializable auto-tender
 * settings object with typed fields and built-in defaults. autoTender2Local copies each source
 * value only when it is not the empty string, and getBidTypeServer turns the two bid-type flags
 * back into the comma-separated form that the conversion reads.
 */
package com.symelix.app.p2p.model.local;

import com.symelix.app.p2p.model.AutoTenderSearch;

import java.io.Serializable;

public class AutoTenderEntity implements Serializable {

	/**
	 * Fixing the serial version keeps streams written earlier readable after compatible field
	 * changes, since Java would otherwise derive a new id from the class shape.
	 */
	private static final long serialVersionUID = 3845271811885483437L;

	/**
	 * Any numeric value that fails to parse is swallowed, so that field keeps its default (for
	 * example a 10 to 24 interest range, or a 3 to 36 term range) rather than failing the whole
	 * conversion.
	 */
	public static AutoTenderEntity autoTender2Local(AutoTenderSearch search) {
		AutoTenderEntity entity = new AutoTenderEntity();
		if(!"".equals(search.getId())) {
			entity.setId(search.getId());
		}
		// Auto-tendering is switched on only when the status exactly equals this literal, and
		// otherwise stays false.
		if("有效".equals(search.getTradeStatus())) {
			entity.setOpenAuto(true);
		}
		if(!"".equals(search.getTenderAmount())) {
			try{
				// The amount is parsed as a float and then cast, which truncates toward zero, so
				// "100.9" becomes 100 and "abc" leaves the default 0.
				entity.setEachTenderMoney((int)Float.valueOf(search.getTenderAmount()).floatValue());
			}catch (Exception e) {
			}
		}
		if(!"".equals(search.getLoanType())) {
			// Tokens are compared exactly, without trimming, so "A, B" yields " B" for the second
			// token and that token matches nothing; unrecognised tokens are ignored, and repeated
			// tokens just set the same flag again.
			String[] loans = search.getLoanType().split(",");
			for (String string : loans) {
				if("信用认证标".equals(string)) {
					entity.setOpenCreditBid(true);
				} else if("实地考察标".equals(string)) {
					entity.setOpenResearchBid(true);
				}
			}
		}
		if(!"".equals(search.getMinLoanTerms())) {
			try {
				entity.setDeadlineBegin(Integer.valueOf(search.getMinLoanTerms()));
			} catch (Exception e) {
			}
		}
		if(!"".equals(search.getMaxLoanTerms())) {
			try {
				entity.setDeadlineEnd(Integer.valueOf(search.getMaxLoanTerms()));
			} catch (Exception e) {
			}
		}
		if(!"".equals(search.getMinYearRate())) {
			try {
				entity.setInterestBegin(Float.valueOf(search.getMinYearRate()));
			} catch (Exception e) {
			}
		}
		
		if(!"".equals(search.getMaxYearRate())) {
			try {
				entity.setInterestEnd(Float.valueOf(search.getMaxYearRate()));
			} catch (Exception e) {
			}
		}
		
		// Credit levels are copied as plain strings with no check against the default "HR" to "AA"
		// range or against each other.
		if(!"".equals(search.getMinCreditLevel())) {
			entity.setCreditLevelBegin(search.getMinCreditLevel());
		}
		
		if(!"".equals(search.getMaxCreditLevel())) {
			entity.setCreditLevelEnd(search.getMaxCreditLevel());
		}
		
		if(!"".equals(search.getAccountObligateAmount())) {
			try {
				entity.setReservedMoney(Float.valueOf(search.getAccountObligateAmount()));
			} catch (Exception e) {
			}
		}
		
		return entity;
	}
	
	private String id = ""; //自动投标id 
	private boolean isOpenAuto = false; //是否开启自动投标
	private int mEachTenderMoney = 0;//每次投标金额
	private boolean isOpenCreditBid = false;// 是否开启信用认证标
	private boolean isOpenResearchBid = false;// 是否开启实地考察标
	private float mInterestBegin = 10.0f; //起始利率
	private float mInterestEnd = 24.0f; //结束利率
	private int mDeadlineBegin = 3; //起始期限
	private int mDeadlineEnd = 36; //结束期限
	private String mCreditLevelBegin = "HR"; //起始信用评级
	private String mCreditLevelEnd = "AA"; //结束信用评级
	private float mReservedMoney = 0f; //预留金额
	
	/**
	 * Builds the reverse of the loan-type split: with both flags set it gives "credit,research" in
	 * that fixed order joined by a comma, with one flag set it gives that name alone, and with
	 * neither it gives "".
	 */
	public String getBidTypeServer() {
		String bidTypes = "";
		if(isOpenCreditBid) {
			bidTypes = bidTypes + "信用认证标";
			// The comma is added only when a second name will follow, so the result never ends
			// with a separator.
			if(isOpenResearchBid) {
				bidTypes = bidTypes + ",";
			}
		}
		if(isOpenResearchBid) {
			bidTypes = bidTypes + "实地考察标";
		}
		
		return bidTypes;
	}

	public String getCreditLevelBegin() {
		return mCreditLevelBegin;
	}

	public String getCreditLevelEnd() {
		return mCreditLevelEnd;
	}
	
	public int getDeadlineBegin() {
		return mDeadlineBegin;
	}
	
	public int getDeadlineEnd() {
		return mDeadlineEnd;
	}

	public int getEachTenderMoney() {
		return mEachTenderMoney;
	}

	public String getId() {
		return id;
	}

	public float getInterestBegin() {
		return mInterestBegin;
	}

	public float getInterestEnd() {
		return mInterestEnd;
	}

	public float getReservedMoney() {
		return mReservedMoney;
	}

	public boolean isOpenAuto() {
		return isOpenAuto;
	}
	
	public boolean isOpenCreditBid() {
		return isOpenCreditBid;
	}

	public boolean isOpenResearchBid() {
		return isOpenResearchBid;
	}
	
	public void setCreditLevelBegin(String mCreditLevelBegin) {
		this.mCreditLevelBegin = mCreditLevelBegin;
	}
	
	public void setCreditLevelEnd(String mCreditLevelEnd) {
		this.mCreditLevelEnd = mCreditLevelEnd;
	}
	
	public void setDeadlineBegin(int mDeadlineBegin) {
		this.mDeadlineBegin = mDeadlineBegin;
	}
	
	public void setDeadlineEnd(int mDeadlineEnd) {
		this.mDeadlineEnd = mDeadlineEnd;
	}
	
	public void setEachTenderMoney(int mEachTenderMoney) {
		this.mEachTenderMoney = mEachTenderMoney;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setInterestBegin(float mInterestBegin) {
		this.mInterestBegin = mInterestBegin;
	}
	
	public void setInterestEnd(float mInterestEnd) {
		this.mInterestEnd = mInterestEnd;
	}
	
	public void setOpenAuto(boolean isOpenAuto) {
		this.isOpenAuto = isOpenAuto;
	}

	public void setOpenCreditBid(boolean isOpenCreditBid) {
		this.isOpenCreditBid = isOpenCreditBid;
	}

	public void setOpenResearchBid(boolean isOpenResearchBid) {
		this.isOpenResearchBid = isOpenResearchBid;
	}
	
	public void setReservedMoney(float mReservedMoney) {
		this.mReservedMoney = mReservedMoney;
	}
	
}
