/*
 * Shows a paged list of transferable debts that the user can filter. Pull-down resets to the first
 * page and pull-up asks for the next. Each load sends paging and filter fields to
 * FINDALLTRANSFERLOAN, and the reply goes to DebtListHandler. Tapping the title opens a filter
 * popup whose view is built from the current criteria. Opening or returning to the screen always
 * reloads from page zero.
 */
package com.symelix.app.p2p.activity.assignment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.inject.Inject;
import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.adpter.ClaimTransferListAdapter;
import com.symelix.app.p2p.model.ClaimTransferListInfo;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.InvestmentCondtionUtil;
import com.symelix.app.p2p.util.MyPopWindow;
import com.symelix.app.p2p.view.OnFooterRefreshListener;
import com.symelix.app.p2p.view.OnHeaderRefreshListener;
import com.symelix.app.p2p.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/* 债权转让列表，支持按条件筛选 */
@ContentView(R.layout.assignment_of_debt)
public class AssignmentOfDebtActivity extends BaseActivity implements
		View.OnClickListener, OnFooterRefreshListener, OnHeaderRefreshListener {

	@InjectView(R.id.refreshView)
	PullToRefreshView refreshView;
	@InjectView(R.id.listView)
	ListView listView;
	ClaimTransferListAdapter adapter;
	@InjectView(R.id.emptyLayout)
	RelativeLayout emptyLayout;
	@Inject
	public ArrayList<ClaimTransferListInfo> claimList;

	MyPopWindow popWindow;
	/**
	 * Zero-based page index; each page holds 10 items.
	 */
	int page = 0;
	private boolean firstLoad = true;
	// 查询条件
	String bidType = "";
	/**
	 * An empty string means that criterion is not applied; the strings are sent as they are.
	 */
	String minLoanTerms = "";
	String maxLoanTerms = "";
	String minYearRate = "";
	String maxYearRate = "";
	String creditLevel = "";

	/**
	 * These listeners receive this activity, so they can read and change the criteria and the
	 * popup.
	 */
	private View.OnClickListener filterClickListener = new PopWindowClickListener(this);
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new DebtFilterCheckedListener(this);
	private DebtListHandler dataCallback = new DebtListHandler(this);

	
	// 根据当前查询条件生成筛选弹窗的视图
    final View createFilterView() {
		// The popup is rebuilt from the current criteria each time, so it opens showing the last
		// filter chosen.
		View layoutView = LayoutInflater.from(this).inflate(
				R.layout.filter_debt_layout, null);
		InvestmentCondtionUtil.intView(bidType, minLoanTerms, maxLoanTerms,
				minYearRate, maxYearRate, creditLevel, layoutView,
				checkedChangeListener);
		return layoutView;
	}


	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.assignment_of_debt_btn));
		
		backView.setOnClickListener(this);  //返回键设置监听器
		//下拉上拉刷新控件UI初始化
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		// Bounds must be set before setCompoundDrawables, or the icon has no size and is not
		// drawn.
		Drawable drawable = getResources().getDrawable(R.drawable.filter_icon);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());

		titleView.setCompoundDrawables(drawable, null, null, null);// 设置左图标
		popWindow = new MyPopWindow();
		titleView.setOnClickListener(filterClickListener);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page advances only once an adapter exists; otherwise the current page is requested
		// again.
		if (adapter != null) {
			page = page + 1;
		}
		// 加载下页数据
		loadData();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		page = 0;
		loadData();
	}

	public void loadData() {
    	HashMap<String, String> params = new HashMap<String, String>();
    	// Converts the page to an item offset, for example page 2 gives start 20 with length 10.
    	params.put("start", String.valueOf(page * 10));
    	params.put("length", "10");
    	params.put("bidType", bidType);
    	params.put("minloanTerms", minLoanTerms);
    	params.put("maxloanterms", maxLoanTerms);
    	params.put("minyearRate", minYearRate);
    	params.put("maxyearRate", maxYearRate);
    	params.put("creditLevel", creditLevel);
    	sendRequest(ApiEndpoint.FINDALLTRANSFERLOAN.getUrl(), params, null, "FIND_ALL_TRANSFER_LOAN", dataCallback, true, "正在加载...");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resets paging, so coming back to the screen shows the first page and not the last one
		// loaded.
		page = 0;
		loadData();
	}
	

}
