/*
 * Wraps one page of plan results: the plans on that page and the total record count used for
 * paging.
 */
package com.symelix.app.p2p.model;

import java.util.List;

/**
 * 计划列表分页信息
 */
public class AllReleaseAfterPlanInfo {
	/**
	 * 计划集合
	 */
	private List<AllReleaseAfterPlanInfoData> data;
	/**
	 * 总条数
	 */
	private int iTotalDisplayRecords = 0;
	
	/**
	 * @return 计划集合
	 */
	public List<AllReleaseAfterPlanInfoData> getData() {
		// Null until setData is called, while the total starts at 0, so the two are only
		// consistent once both setters have run.
		return data;
	}
	/**
	 * @return 总条数
	 */
	public int getiTotalDisplayRecords() {
		return iTotalDisplayRecords;
	}
	public void setData(List<AllReleaseAfterPlanInfoData> data) {
		this.data = data;
	}
	public void setiTotalDisplayRecords(int iTotalDisplayRecords) {
		this.iTotalDisplayRecords = iTotalDisplayRecords;
	}
	
}
