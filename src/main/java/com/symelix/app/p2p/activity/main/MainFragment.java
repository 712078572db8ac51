/*
 * Shows the featured investment plan on the first tab. Once the activity is created it adds a
 * banner, builds a PlanInfoHandler and requests one plan through MainActivity.sendRequest, and
 * that handler receives the reply. Tapping the invest button or the detail frame opens the detail
 * screen for investmentId. Pulling the footer reloads the plan.
 */
package com.symelix.app.p2p.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Singleton;
import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.investment.InvestmentPlanDetailsActivity;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.view.BannerView;
import com.symelix.app.p2p.view.OnFooterRefreshListener;
import com.symelix.app.p2p.view.OnHeaderRefreshListener;
import com.symelix.app.p2p.view.PullToRefreshView;
import com.symelix.app.p2p.view.RoundProgressBarMainShowV2;

import java.util.HashMap;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

@Singleton
/**
 * 我要投标界面
 */
public class MainFragment extends RoboFragment implements OnClickListener, OnFooterRefreshListener, OnHeaderRefreshListener {

    private MainActivity activity;

    @InjectView(R.id.circle_progress)
    RoundProgressBarMainShowV2 progressBar;

    @InjectView(R.id.btn_invest)
    Button investButton;

    @InjectView(R.id.txt_amount_value)
    TextView amountText;

    @InjectView(R.id.txt_rate_value)
    TextView rateText;

    @InjectView(R.id.txt_period_value)
    TextView periodText;

    @InjectView(R.id.txt_plan_name)
    TextView nameText;

    @InjectView(R.id.frame_loan_details)
    FrameLayout detailFrame;

    @InjectView(R.id.frame_loan_banner)
    FrameLayout bannerFrame;

    @InjectView(R.id.pull_refresh_view)
    PullToRefreshView refreshView;

    @InjectView(R.id.img_progress_text)
    ImageView statusImage;

    @InjectView(R.id.lay_banner_container)
    private LinearLayout bannerContainer;
    /** 标的详情handler */
    private PlanInfoHandler loadHandler;

    /**
     * Starts empty and is package-visible. openDetails sends whatever value it holds at click time
     * as the detail ID extra.
     */
    String investmentId = "";

    private void init() {
        // 轮播图
        loadBanner();
    }

    /**
     * Clears the container before adding the banner, so repeated calls leave a single banner. The
     * handler is created before loadData because loadData passes it to the request.
     */
    private void loadBanner() {
        BannerView imgBanner = new BannerView(activity);
        bannerContainer.removeAllViews();
        bannerContainer.addView(imgBanner.getView());

        loadHandler = new PlanInfoHandler(activity, this);
        loadData();
    }

    private void openDetails() {
        Intent intent = new Intent(activity, InvestmentPlanDetailsActivity.class);
        intent.putExtra("InvestmentPlanDetailsActivity.ID", investmentId);
        // Request code 546. On return, MainActivity.onActivityResult reloads this plan when a
        // customer is logged in, whatever the code.
        startActivityForResult(intent, 546);
    }

    /**
     * Asks for one plan starting at index 0 (start 0, length 1). It needs onAttach and
     * onActivityCreated to have run, because it uses activity and loadHandler.
     */
    public void loadData() {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("start", "0");
        params.put("length", "1");
        activity.sendRequest(ApiEndpoint.FINDALLRELEASEAFTERPAN.getUrl(), params, null, "FIND_ALL_LOAN", loadHandler, true, "正在加载...");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pulling the header only ends the header refresh state; nothing is reloaded.
        refreshView.onHeaderRefreshComplete();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        loadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // init runs before the listeners are bound and before super, so the first load starts as
        // soon as the views are injected.
        init();

        investButton.setOnClickListener(this);
        detailFrame.setOnClickListener(this);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_main, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast means only MainActivity can host this fragment.
        this.activity = (MainActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button and the details frame lead to the same detail screen.
            case R.id.btn_invest:
                openDetails();
                break;
            case R.id.frame_loan_details:
                openDetails();
                break;
        }
    }

}
