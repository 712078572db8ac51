// Stand-in for the Umeng update SDK (not served by any registry): only the calls this app makes; every update check answers "no update".
package com.umeng.update;

import android.content.Context;

public final class UmengUpdateAgent {

    /** The status the app's MoreUpdateListener treats as "no update" ("您已经是最新版本"). */
    private static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;

    private UmengUpdateAgent() {
    }

    /** Online update-check config switch. Ignored. */
    public static void setUpdateCheckConfig(boolean enabled) {
    }

    /** Wi-Fi-only switch. Ignored. */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    /** Delta (patch) update switch. Ignored. */
    public static void setDeltaUpdate(boolean delta) {
    }

    /** Whether the SDK shows its own dialog. Ignored: there is never an update to show. */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    /** Registers the listener told about the next update checks (null removes it). */
    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Update check: answers "no update" at once, on the calling thread, by calling the
     * registered listener's onUpdateReturned(1, null). Without a listener it does nothing.
     */
    public static void update(Context context) {
        UmengUpdateListener listener = updateListener;
        if (listener != null) {
            listener.onUpdateReturned(STATUS_NO_UPDATE, null);
        }
    }

    /** Shows the "new version" dialog. Does nothing: update() never reports an update. */
    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
    }
}
