// Stand-in for the SlidingMenu library (jfeinstein10; com.jeremyfeinstein.slidingmenu:library is not served by Maven Central): only the listener type MainMenuListener implements. It is not a View: nothing here can be used in a layout.
package com.jeremyfeinstein.slidingmenu.lib;

public final class SlidingMenu {

    /**
     * No instance can be made here, unlike the library's SlidingMenu, which has public
     * constructors taking a Context.
     */
    private SlidingMenu() {
    }

    /** Told when the menu has finished opening. */
    public interface OnOpenedListener {
        void onOpened();
    }
}
