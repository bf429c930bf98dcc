// Stand-in for the ad service's SDK (not rebuilt): run after a JSON answer; the first one shows an ad.
package com.ixtavia.android.ads;

class AdCallbackTask implements Runnable {
	final AdJsonListener listener;
	private final boolean firstResponse;

	AdCallbackTask(AdJsonListener listener, boolean firstResponse) {
		this.listener = listener;
		this.firstResponse = firstResponse;
	}

	@Override
	public void run() {
		if (firstResponse) {
			new AdShowTask(this).run();
		}
	}
}
