/*
 * Writes error-level lines through android.util.Log only while NetworkConfig.enabled is true;
 * otherwise the call does nothing.
 */
package com.symelix.app.p2p.util;

import android.util.Log;

import com.symelix.app.p2p.network.NetworkConfig;

/**
 * 日志输出
 */
public class SlLog {

    public static void e(String tag, String msg) {
        if (NetworkConfig.enabled) {
            Log.e(tag, msg);
        }
    }
}
