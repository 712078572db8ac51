package com.symelix.app.p2p.util;

/**
 * umeng统计事件常量类
 */
public class UmengEventConstant {

    // 循环理财界面展示
    public static final String EVENT_FINANCIAL_PLAN_FRAGMENT_SHOW = "event_rbt_financial_plana_show";

    // 主界面标签
    public static final String EVENT_MAIN_FRAGMENT_SHOW = "event_rbt_main_show";

    // 我的账户界面标签
    public static final String EVENT_MY_BANK_FRAGMENT_SHOW = "event_rbt_bank_show";

    // 更多界面标签
    public static final String EVENT_MORE_FRAGMENT_SHOW = "event_rbt_more_show";

    // 定投页面我关注的事件
    public static final String EVENT_FOCUS_ON_FINANCIAL_PLAN = "event_focus_on_financial_plan";

    // 散标页面我关注的事件
    public static final String EVENT_FOCUS_ON_SPREAD_INVESTMENT = "event_focus_on_spread_investment";

    // 转让页面我关注的事件
    public static final String EVENT_FOCUS_ON_DEBENTURE_TRANSFER = "event_focus_on_debenture_transfer";

    // 用户投标的事件
    public static final String EVENT_USER_BID = "event_user_bid";

    // 我的银行页面充值事件
    public static final String EVENT_MY_BANK_RECHARE = "event_mybank_recharge";

    // 我的银行页面提现事件
    public static final String EVENT_MY_BANK_WITHDRAW = "event_mybank_withdraw";

    // 注册成功事件
    public static final String EVENT_REGISTER_SUCCESSED = "event_register_succeed";

    // 自动理财开通
    public static final String EVENT_START_AUTO_TENDER = "event_start_auto_tender";

    // 自动理财解除
    public static final String EVENT_STOP_AUTO_TENDER = "event_stop_auto_tender";

    // 自动理财设置
    public static final String EVENT_CREATE_AUTO_TENDER = "event_create_auto_tender";

    // 开启push消息推送
    public static final String EVENT_OPEN_PUSH_MESSAGE = "event_open_push_message";

    // 关闭push消息推送
    public static final String EVENT_CLOSE_PUSH_MESSAGE = "event_close_push_message";

    // 转让成功统计
    public static final String EVENT_DEBENTURE_TRANSFER_SUCCESS = "event_debenture_transfer_success";

}
