// Stand-in for the ad service's SDK (not rebuilt): run after an ad was placed; the service's notice is not rebuilt.
package com.ixtavia.android.ads;

class AdShownTask implements Runnable {
	AdShownTask(AdView view, int placement) {
	}

	@Override
	public void run() {
	}
}
