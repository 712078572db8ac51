package com.symelix.app.p2p.network.helper;

/**
 * 接口请求辅助类
 */
public class ApiRequester {
}
