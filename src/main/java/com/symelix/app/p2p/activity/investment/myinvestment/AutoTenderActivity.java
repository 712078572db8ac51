/*
 * Shows the customer's account totals and auto-tender settings, and lets the user toggle
 * auto-tender or open the settings editor. Each resume sends two requests, the auto-tender search
 * and the account query, and each is routed to its own DismissHandler. The handlers are given this
 * activity; the package-visible fields and non-private display methods let them store the parsed
 * settings and refresh the views. The toggle request is built from autoTenderInfo and
 * autoTenderOpen, so a search response must have filled them before the start/stop button is used.
 */
package com.symelix.app.p2p.activity.investment.myinvestment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.DismissHandler;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.local.AutoTenderEntity;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.view.ConfirmDialog;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.auto_tender)
public class AutoTenderActivity extends BaseActivity implements
        View.OnClickListener {

    @InjectView(R.id.status_image)
    private ImageView switchImage;

    @InjectView(R.id.status_text)
    private TextView statusText;

    @InjectView(R.id.totalAmount)
    private TextView totalAmountText;

    @InjectView(R.id.available)
    private TextView availableAmountText;

    @InjectView(R.id.every_tender_amount)
    private TextView eachTenderMoneyText;

    @InjectView(R.id.credit_bid)
    private CheckBox creditBidCheckBox;

    @InjectView(R.id.standardized_transfer_bid)
    private CheckBox researchBidCheckBox;

    @InjectView(R.id.interest_range_begin)
    private TextView interestBeginText;

    @InjectView(R.id.interest_range_end)
    private TextView interestEndText;

    @InjectView(R.id.deadline_range_begin)
    private TextView deadlineBeginText;

    @InjectView(R.id.deadline_range_end)
    private TextView deadlineEndText;

    @InjectView(R.id.credit_level_range_begin)
    private TextView creditLevelBeginText;

    @InjectView(R.id.credit_level_range_end)
    private TextView creditLevelEndText;

    @InjectView(R.id.reserve_amount)
    private TextView reservedMoneyText;

    @InjectView(R.id.startOrStop)
    private Button startOrStopButton;

    @InjectView(R.id.change)
    private Button changeButton;

    @InjectView(R.id.option_content)
    private LinearLayout contentLayout;

    /**
     * Null until the settings are assigned from outside this class; displayAutoTenderInfo,
     * openChangeActivity and startOrStopAutoTender all read it.
     */
    AutoTenderEntity autoTenderInfo;

    /**
     * Local copy of the open state, used to pick the switch image and labels and to choose which
     * status the toggle request sends.
     */
    boolean autoTenderOpen = false;

    /**
     * Each request has its own handler, so account, toggle and search responses never share a
     * callback. Each handler receives this activity twice, once as its specific activity type and
     * once as the BaseActivity for the base class.
     */
    private DismissHandler accountHandler = new AccountInfoHandler(this, this);

    private DismissHandler startOrStopHandler = new AutoTenderToggleHandler(
            this, this);

    private DismissHandler searchHandler = new AutoTenderSearchHandler(this,
            this);

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        super.initViews();
        // The title bar's right view shows the help label, and both buttons route their clicks to
        // onClick below.
        rightView.setText(getString(R.string.title_bar_auto_invest_help));
        startOrStopButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);
    }

    /**
     * <p>
     * 发送请求 查询账户总金额和可用金额信息
     * </p>
     */
    @Override
    protected void queryCustInfoExist() {
        // Only custId is sent; the response goes to accountHandler while a loading message is
        // shown.
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("custId", MyApplication.getInstance().getCustInfo()
                .getId());
        sendRequest(ApiEndpoint.FINDCUSTACCOUNTINFO.getUrl(), paramsMap, null,
                "FINDCUSTACCOUNTINFO", accountHandler, true, "正在加载...");
    }

    /**
     * 设置具体的数字金额
     */
    final void refreshAccountAmount() {
        // The cached account may not be loaded yet when onCreate calls this, so nothing is written
        // until it exists.
        if (MyApplication.getInstance().getAccountInfo() != null) {
            totalAmountText.setText(SLUtils.fmtMicrometer(MyApplication.getInstance()
                    .getAccountInfo().getAccountTotalAmount()));
            availableAmountText.setText(SLUtils.fmtMicrometer(MyApplication
                    .getInstance().getAccountInfo().getAccountAvailable()));
        }
    }

    /**
     * 显示自动投标设置
     */
    final void displayAutoTenderInfo() {
        contentLayout.setVisibility(View.VISIBLE);
        // The flag is copied before updateSwitchView, which reads it to pick the image and labels.
        autoTenderOpen = autoTenderInfo.isOpenAuto();
        updateSwitchView();

        eachTenderMoneyText.setText(SLUtils.fmtMicrometer(String
                .valueOf(autoTenderInfo.getEachTenderMoney())));
        creditBidCheckBox.setChecked(autoTenderInfo.isOpenCreditBid());
        researchBidCheckBox.setChecked(autoTenderInfo.isOpenResearchBid());
        interestBeginText.setText(String.valueOf(autoTenderInfo
                .getInterestBegin()));
        interestEndText.setText(String.valueOf(autoTenderInfo.getInterestEnd()));
        deadlineBeginText.setText(String.valueOf(autoTenderInfo
                .getDeadlineBegin()));
        deadlineEndText
                .setText(String.valueOf(autoTenderInfo.getDeadlineEnd()));
        creditLevelBeginText.setText(autoTenderInfo.getCreditLevelBegin());
        creditLevelEndText.setText(autoTenderInfo.getCreditLevelEnd());
        // 保留金额的显示，使用千分位格式
        reservedMoneyText.setText(SLUtils.fmtMicrometer(String
                .valueOf(autoTenderInfo.getReservedMoney())));

    }

    private void openChangeActivity() {
        Intent intent = new Intent(this, AutoTenderChangeActivity.class);
        // The current settings go to the change screen as an extra under this key, so that screen
        // can start from the existing values.
        intent.putExtra("AutoTenderChangeActivity.OLD_AUTOTENDER_INFO",
                autoTenderInfo);
        startActivity(intent);
    }

    /**
     * 更改开启/关闭状态
     */
    final void updateSwitchView() {
        if (autoTenderOpen) {
            switchImage.setImageResource(R.drawable.option_green);
            statusText.setText(R.string.option_open);
            startOrStopButton.setText(R.string.stop_option);
        } else {
            switchImage.setImageResource(R.drawable.option_gary);
            statusText.setText(R.string.option_close);
            startOrStopButton.setText(R.string.start_option);
        }
    }

    /**
     * 开启或关闭自动投标
     */
    private void startOrStopAutoTender() {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("id", autoTenderInfo.getId());

        // The status sent is the opposite of the current one: an open setting sends "无效" and a
        // closed one sends "有效". autoTenderOpen itself is not changed here.
        if (autoTenderOpen) {
            paramsMap.put("tradeStatus", "无效");
        } else {
            paramsMap.put("tradeStatus", "有效");
        }
        // The customer id fills both lastUpdateUser and custId.
        paramsMap.put("lastUpdateUser", MyApplication.getInstance()
                .getCustInfo().getId());
        paramsMap.put("custId", MyApplication.getInstance().getCustInfo()
                .getId());
        sendRequest(ApiEndpoint.AUTOTENDERSTARTORSTOP.getUrl(), paramsMap,
                null, "AUTO_TENDER_START_OR_STOP", startOrStopHandler, true,
                getString(R.string.operate_loading));
    }

    /**
     * 查询自动投标设置信息
     */
    private void searchAutoTender() {
        // 获取参数
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        // 用户ID
        paramsMap.put("custId", MyApplication.getInstance().getCustInfo()
                .getId());
        // 发送请求
        sendRequest(ApiEndpoint.AUTOTENDERSEARCH.getUrl(), paramsMap, null,
                "AUTO_TENDER_SEARCH", searchHandler, true,
                getString(R.string.init_loading));
    }

    final void showConfirmDialog() {

        // Cancelling and confirming go to two separate listeners built with this activity, and all
        // labels are set before create and show.
        ConfirmDialog confirmDialog = new ConfirmDialog(
                AutoTenderActivity.this);
        confirmDialog.setTitle(getString(R.string.compensatory_amount_prompt));
        confirmDialog.setMessage(getString(R.string.is_change_auto));
        confirmDialog.setConfirmText(getString(R.string.go_on_change));
        confirmDialog
                .setConfirmListener(new AutoTenderChangeClickListener(this));
        confirmDialog
                .setCancelListener(new AutoTenderFinishClickListener(this));
        confirmDialog.setCancelText(getString(R.string.never));
        confirmDialog.create().show();
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // 判断是哪个控件发出的请求事件
        switch (v.getId()) {
        // Ids other than these two are ignored.
        case R.id.startOrStop:
            // 发起真正的网络请求，修改开启/关闭状态
            startOrStopAutoTender();
            break;
        case R.id.change:
            // 打开自动投标设置页面
            openChangeActivity();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cached account amounts are shown at once, before the account request sent from onResume
        // returns.
        super.onCreate(savedInstanceState);
        // 初始化控件
        initViews();
        // 刷新数字内容
        refreshAccountAmount();
    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, so returning from the change screen reloads the
        // settings and amounts.
        super.onResume();
        // 发送请求查询自动投标信息
        searchAutoTender();
        // 发送请求查询自动投标金额信息
        queryCustInfoExist();
    }

}
