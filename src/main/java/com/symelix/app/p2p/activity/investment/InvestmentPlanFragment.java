package com.symelix.app.p2p.activity.investment;

import android.support.v4.app.Fragment;

// 理财计划
public class InvestmentPlanFragment extends Fragment {}
