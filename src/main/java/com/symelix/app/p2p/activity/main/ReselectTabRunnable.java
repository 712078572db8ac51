package com.symelix.app.p2p.activity.main;

class ReselectTabRunnable implements Runnable {
	final MainClickListener listener;
	ReselectTabRunnable(MainClickListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.showTab(listener.activity.currentFragmentTag);
	}
}
