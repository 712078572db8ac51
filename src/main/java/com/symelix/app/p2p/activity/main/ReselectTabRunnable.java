/*
 * Posted by TabCheckedListener to return MainActivity to the tab stored in currentFragmentTag.
 */
package com.symelix.app.p2p.activity.main;

class ReselectTabRunnable implements Runnable {
	final TabCheckedListener listener;
	ReselectTabRunnable(TabCheckedListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.showTab(listener.activity.currentFragmentTag);
	}
}
