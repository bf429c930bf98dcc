// Stand-in for the ad service's SDK (not rebuilt): the view of one ad, its text shown plainly.
package com.ixtavia.android.ads;

import android.content.Context;
import android.widget.TextView;

class AdBannerView extends TextView {
	AdBannerView(Context context, AdResponse ad, int style) {
		super(context);
		setText(ad.getText());
	}

	void onDisplayed() {
	}
}
