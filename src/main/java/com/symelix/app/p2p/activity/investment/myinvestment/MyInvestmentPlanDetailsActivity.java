/*
 * Shows one investment plan passed in the launching Intent, with its loans and fund flow. initData
 * reads the plan from the extra, underlines the two protocol links, shows its received income, and
 * sends three requests: loans, fund flow and plan detail. Each request has its own handler built
 * around this activity. onClick opens the full fund-flow screen with the plan id, or one of two
 * protocol screens. onCreate runs initViews before initData, and every request and the fund-flow
 * link rely on plan having been read.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.activity.investment.ManagementServiceProtocolActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.MyInvestmentPlanInfo.MyInvestmentPlan;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.SLUtils;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.my_investment_plan_details_activity)
public class MyInvestmentPlanDetailsActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.planNameText)
    TextView planNameText;
    /**
     * 累计回款
     */
    @InjectView(R.id.receiveIncomeText)
    private TextView receiveIncomeText;
    /**
     * 投资金额
     */
    @InjectView(R.id.investAmountText)
    TextView investAmountText;
    /**
     * 年利率
     */
    @InjectView(R.id.annualRateText)
    TextView annualRateText;
    /**
     * 项目期限
     */
    @InjectView(R.id.periodText)
    TextView periodText;
    /**
     * 开始日期
     */
    @InjectView(R.id.startDateText)
    TextView startDateText;
    /**
     * 结束日期
     */
    @InjectView(R.id.endDateText)
    TextView endDateText;
    /**
     * 状态
     */
    @InjectView(R.id.statusText)
    TextView statusText;
    /**
     * 还款总额
     */
    @InjectView(R.id.totalAmountText)
    TextView totalAmountText;
    /**
     * 应获收益
     */
    @InjectView(R.id.planProfitText)
    TextView profitText;
    /**
     * 待回款
     */
    @InjectView(R.id.remainingText)
    TextView remainingText;
    @InjectView(R.id.loanTitleText)
    TextView loanTitleText;
    @InjectView(R.id.loanListView)
    ListView loanListView;
    /**
     * Clicking it opens MyInvestmentPlanFundFlowActivity for this plan.
     */
    @InjectView(R.id.fundFlowLink)
    TextView fundFlowLink;
    @InjectView(R.id.fundFlowTitleText)
    TextView fundFlowTitleText;
    @InjectView(R.id.fundFlowListView)
    ListView fundFlowListView;
    /**
     * Fund-flow page length; the offset is pageIndex * pageSize, so page 2 would start at 30.
     */
    int pageSize = 15;
    /**
     * Set in initData from the Intent, and null before then.
     */
    private MyInvestmentPlan plan;
    /**
     * Zero-based fund-flow page; at its initial 0 the first request starts at offset 0.
     */
    private int pageIndex = 0;
    /**
     * Clicking it opens ClaimTransferProtocolActivity.
     */
    @InjectView(R.id.protocolLink)
    private TextView protocolLink;

    /**
     * 跳往托管服务协议
     */
    @InjectView(R.id.serviceProtocolLink)
    private TextView serviceProtocolLink;
    /**
     * Each request type has its own handler, created when the field is initialised with this
     * activity passed twice.
     */
    private DismissHandler detailHandler = new MyInvestmentPlanDetailHandler(this, this);
    private DismissHandler loanHandler = new PlanAllLoanHandler(this, this);
    private DismissHandler fundFlowHandler = new PlanFundFlowDetailHandler(this, this);

    private void initData() {
        // Requires a MyInvestmentPlan under this key; if the extra is missing, plan is null and
        // the next use of it throws NullPointerException.
        plan = (MyInvestmentPlan) getIntent().getSerializableExtra("MYINVESTMENT_PLAN_DETAIL_TAG");
        // setPaintFlags replaces the existing paint flags with the underline flag.
        serviceProtocolLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        protocolLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Formatted by SLUtils.fmtMicrometer, with the unit suffix appended.
        receiveIncomeText.setText(SLUtils.fmtMicrometer(plan.getReceiveIncome()) + "元");
        // Three independent requests, sent in this order: loans, fund flow, detail.
        loadLoans();
        loadFundFlow();
        loadDetail();
    }

    /**
     * 加载投资计划明细信息
     */
    private void loadDetail() {
        String custId = MyApplication.getInstance().getCustInfo().getId();
        String planId = plan.getId();
        HashMap<String, String> p = new HashMap<String, String>();
        p.put("custId", custId);
        // Both the customer id and the plan id identify the detail to fetch.
        p.put("planId", planId);
        sendRequest(ApiEndpoint.FindCustWealthPlanDetail.getUrl(), p, null, "FindCustWealthPlanDetail", detailHandler, true,
                getString(R.string.message_loading));
    }

    private void loadLoans() {
        String custId = MyApplication.getInstance().getCustInfo().getId();
        String planId = plan.getId();
        HashMap<String, String> p = new HashMap<String, String>();
        p.put("custId", custId);
        p.put("planId", planId);
        // A single request for offset 0 and length 100, with no further paging.
        p.put("start", "0");
        p.put("length", "100");
        sendRequest(ApiEndpoint.FindCustWealthPlanAllLoan.getUrl(), p, null, "FindCustWealthPlanAllLoan", loanHandler, true,
                getString(R.string.message_loading));
    }

    private void loadFundFlow() {
        String custId = MyApplication.getInstance().getCustInfo().getId();
        String planId = plan.getId();
        HashMap<String, String> p = new HashMap<String, String>();
        p.put("custId", custId);
        // With pageIndex 0 and pageSize 15 this asks for start 0, length 15.
        p.put("start", String.valueOf(pageIndex * pageSize));
        p.put("planId", planId);
        p.put("length", String.valueOf(pageSize));
        sendRequest(ApiEndpoint.FindCustWealthPlanFundFlow.getUrl(), p, null, "FindCustWealthPlanFundFlow", fundFlowHandler, true,
                getString(R.string.message_loading));
    }

    @Override
    protected void initViews() {
        super.initViews();
        rightView.setText(R.string.title_my_investment_plan_details);
        serviceProtocolLink.setOnClickListener(this);
        protocolLink.setOnClickListener(this);
        fundFlowLink.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fundFlowLink:
                // Only the plan id string is passed, under this key, not the whole plan object.
                String id = plan.getId();
                Intent intent = new Intent(this, MyInvestmentPlanFundFlowActivity.class);
                intent.putExtra("INVESTMENT_PLAN_JOSIN_TAG", id);
                startActivity(intent);
                break;

            case R.id.serviceProtocolLink:
                startActivity(new Intent(this, ManagementServiceProtocolActivity.class));
                break;
            case R.id.protocolLink:
                startActivity(new Intent(this, ClaimTransferProtocolActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews registers the link listeners; initData then reads plan, which the fund-flow
        // click needs.
        initViews();
        initData();
    }
}
