/*
 * Shows a paged, filterable list of loan projects. Each request asks for 10 items starting at
 * pageIndex × 10, with six filter strings sent as they are, and the reply goes to DisperseHandler.
 * A header pull and every onResume reset to page 0. A footer pull moves to the next page only once
 * an adapter exists. The filter strings are shared with the popup built by buildFilterView and its
 * listeners.
 */
package com.symelix.app.p2p.activity.bid;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.adpter.RoundProjectAdapter;
import com.symelix.app.p2p.model.ProjectInfo;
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

/**
 * 
 * 标的列表
 */
@ContentView(R.layout.disperse_activity)
public class DisperseActivity extends BaseActivity implements View.OnClickListener,OnFooterRefreshListener,OnHeaderRefreshListener {
	@InjectView(R.id.projectListView)
	ListView projectListView;
	@InjectView(R.id.refresh_view)
	PullToRefreshView refreshView;
	/**
	 * Filled by Guice injection rather than in this class.
	 */
	@com.google.inject.Inject
	ArrayList<ProjectInfo> projectList;
	@InjectView(R.id.filterContainer)
	RelativeLayout filterContainer;
	/**
	 * Stays null until other code sets it; onFooterRefresh uses that to decide whether to advance
	 * the page.
	 */
	RoundProjectAdapter projectAdapter;
	MyPopWindow filterPopup;
	/**
	 * Zero-based page number; page 2 requests start 20.
	 */
	int pageIndex = 0;
	/**
	 * All filters start empty and are sent unchanged in every request.
	 */
	String bidTypeFilter = "", minTermFilter = "", maxTermFilter = "",
			minRateFilter = "", maxRateFilter = "", creditLevelFilter = "";
	private View.OnClickListener filterClickListener = new PopWindowClickListener(this);
	private CompoundButton.OnCheckedChangeListener filterCheckedListener = new DisperseFilterListener(this);
	private DisperseHandler projectsHandler = new DisperseHandler(this); 	

	// 发送 网络请求 获取数据
	final void loadProjects() {
		HashMap<String, String> map = new HashMap<String, String>();
		// The offset is derived from the page, e.g. pageIndex 3 gives start 30 with length 10.
		map.put("start", String.valueOf(pageIndex * 10));
		map.put("length", "10");
		map.put("bidType", bidTypeFilter); //实质/信用标类型筛选
		map.put("minloanTerms", minTermFilter); //期限筛选
		map.put("maxloanterms", maxTermFilter); //期限筛选
		map.put("minyearRate", minRateFilter);	//收益筛选
		map.put("maxyearRate", maxRateFilter);	//收益筛选
		map.put("creditLevel", creditLevelFilter); //信用等级筛选
		sendRequest(
				ApiEndpoint.FINDMULTILOAN.getUrl(), 
				map, 
				null, 
				"FINDMULTILOAN", 
				projectsHandler,  //消息处理器
				true, 
			    "\u6b63\u5728\u52a0\u8f7d..."  //loading 信息说明
			    ); 
	}

	// 生成筛选的popWindow
	final View buildFilterView() {
		View view = LayoutInflater.from(this).inflate(R.layout.pop_investment_conditon_show,null);
		// Fills the popup from the current filter values, so it reflects what was last chosen, and
		// attaches the listener for later changes.
		InvestmentCondtionUtil.intView(bidTypeFilter, minTermFilter,maxTermFilter, minRateFilter, maxRateFilter,creditLevelFilter, view,filterCheckedListener);
		return view;
	}
	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.title_disperse));
		backView.setOnClickListener(this);
		Drawable dr = getResources().getDrawable(R.drawable.shuanxuan);
		// setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
		// first.
		dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
		titleView.setCompoundDrawables(dr, null, null, null); // 下拉箭头
		filterPopup = new MyPopWindow();
		// Title clicks go to PopWindowClickListener.
		titleView.setOnClickListener(filterClickListener);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (projectAdapter != null) {
			// Without an adapter, a footer pull reloads the current page instead of the next one.
			pageIndex = pageIndex + 1;
		}
		loadProjects();
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull always starts again from the first page.
		pageIndex = 0;
		loadProjects();
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_view:
			finish();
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
		// Returning to the screen drops any later pages and fetches page 0 again.
		pageIndex = 0;
		loadProjects();
	}

}
