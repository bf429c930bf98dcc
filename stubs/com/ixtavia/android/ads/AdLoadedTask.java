// Stand-in for the ad service's SDK (not rebuilt): run when a request ends; the service's listener is not rebuilt.
package com.ixtavia.android.ads;

class AdLoadedTask implements Runnable {
	AdLoadedTask(AdView view, AdResponse response) {
	}

	@Override
	public void run() {
	}
}
