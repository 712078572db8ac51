// Stand-in for the Umeng update SDK (not served by any registry): the callback the app's MoreUpdateListener implements.
package com.umeng.update;

public interface UmengUpdateListener {

    /**
     * Result of an update check. Status as the app reads it: 0 = an update exists,
     * 1 = no update, 2 = not on Wi-Fi, 3 = time-out.
     */
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
