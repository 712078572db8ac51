// Stand-in for the Umeng analytics SDK (not served by any registry): only the calls this app makes; nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    /** Custom event (the app's "event_*" ids). Records nothing. */
    public static void onEvent(Context context, String eventId) {
    }

    /** Page view start (BaseActivity.onResume). Records nothing. */
    public static void onPageStart(String pageName) {
    }

    /** Page view end (BaseActivity.onPause). Records nothing. */
    public static void onPageEnd(String pageName) {
    }

    /** Session resume (BaseActivity.onResume). Records nothing. */
    public static void onResume(Context context) {
    }

    /** Session pause (BaseActivity.onPause). Records nothing. */
    public static void onPause(Context context) {
    }
}
