/*
 * Shows the customer's account summary and acts as a menu into the claim, claim-transfer,
 * investment-plan and auto-tender screens. initViews, called from onCreate, sends the
 * COUNTWEALTHACCOUNT request with MyInvestmentSummaryHandler, sets the title, and registers this
 * activity as click listener on the four items. onClick maps each item id to the activity it
 * starts.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.network.ApiEndpoint;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 我的投资
 */
@ContentView(R.layout.my_investment_activity)
public class MyInvestmentActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.myClaimItem)
    private TextView myClaimItem;

    @InjectView(R.id.claimTransferItem)
    private TextView claimTransferItem;

    @InjectView(R.id.investmentPlanItem)
    private TextView investmentPlanItem;

    @InjectView(R.id.autoTenderItem)
    private TextView autoTenderItem;

    /**
     * The six summary TextViews are package-private, unlike the four menu items, and this class
     * does not write them.
     */
    @InjectView(R.id.accountTotalText)
    TextView accountTotalText;
    @InjectView(R.id.availableText)
    TextView availableText;
    @InjectView(R.id.frozenText)
    TextView frozenText;
    @InjectView(R.id.incomeText)
    TextView incomeText;
    @InjectView(R.id.profitText)
    TextView profitText;
    @InjectView(R.id.interestText)
    TextView interestText;
    /**
     * Built once with this activity and reused for each summary request.
     */
    private MyInvestmentSummaryHandler countHandler = new MyInvestmentSummaryHandler(this);

    private void loadWealthAccount() {
        HashMap<String, String> p = new HashMap<String, String>();
        // Only the customer id is sent; this request has no paging parameters.
        p.put("custId", MyApplication.getInstance().getCustInfo().getId());
        sendRequest(ApiEndpoint.COUNTWEALTHACCOUNT.getUrl(), p, null, "COUNTWEALTHACCOUNT", countHandler, true, "正在加载...");
    }

    /**
     * 打开自动投标设置界面
     */
    private void openAutoTender() {
        startActivity(new Intent(this, AutoTenderActivity.class));
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The summary request goes out before the title and click listeners are set.
        loadWealthAccount();
        rightView.setText(getString(R.string.title_my_investment));
        myClaimItem.setOnClickListener(this);
        claimTransferItem.setOnClickListener(this);
        investmentPlanItem.setOnClickListener(this);
        autoTenderItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed match no case and do nothing.
        switch (v.getId()) {
            case R.id.myClaimItem:
                startActivity(new Intent(MyInvestmentActivity.this, MyClaimActivity.class));
                break;
            case R.id.claimTransferItem:
                startActivity(new Intent(MyInvestmentActivity.this, ClaimTransferActivity.class));
                break;
            case R.id.investmentPlanItem:
                startActivity(new Intent(MyInvestmentActivity.this, MyInvestmentPlanActivity.class));
                break;
            case R.id.autoTenderItem:
                // The auto-tender item goes through openAutoTender; the other three build their
                // Intent inline.
                openAutoTender();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs after super.onCreate, once the injected views are available.
        initViews();
    }
}
