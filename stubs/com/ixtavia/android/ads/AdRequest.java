// Stand-in for the ad service's SDK (not rebuilt): there is no ad server, so a fetch answers no ad.
package com.ixtavia.android.ads;

import android.content.Context;

class AdRequest {
	AdRequest(Context context) {
	}

	AdResponse fetch() {
		return null;
	}
}
