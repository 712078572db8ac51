// Stand-in for the Umeng push SDK (not served by any registry): only the calls this app makes; no push channel is opened.
package com.umeng.message;

import android.content.Context;

public final class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    private PushAgent() {
    }

    /** The single agent (the context is not used). */
    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    /** Turns push on (AccountActivity switch). Does nothing. */
    public void enable() {
    }

    /** Turns push off (AccountActivity switch). Does nothing. */
    public void disable() {
    }

    /** App-start statistics for push (BaseActivity.onCreate). Does nothing. */
    public void onAppStart() {
    }
}
