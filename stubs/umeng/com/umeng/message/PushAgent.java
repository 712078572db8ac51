// Stand-in for the Umeng push SDK (not served by any registry): only the calls this app makes; no push channel is opened.
package com.umeng.message;

import android.content.Context;

public final class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    private boolean enabled = true;

    private PushAgent() {
    }

    /** The single agent (the context is not used). */
    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    /** Turns push on (AccountActivity switch). Only records the switch. */
    public void enable() {
        enabled = true;
    }

    /** Turns push off (AccountActivity switch). Only records the switch. */
    public void disable() {
        enabled = false;
    }

    /** Whether push is on (AccountActivity shows its switch from it). */
    public boolean isEnabled() {
        return enabled;
    }

    /** App-start statistics for push (BaseActivity.onCreate). Does nothing. */
    public void onAppStart() {
    }
}
