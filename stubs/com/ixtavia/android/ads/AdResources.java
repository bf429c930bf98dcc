// Stand-in for the ad service's SDK (not rebuilt): the ad bar's background, a plain colour.
package com.ixtavia.android.ads;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

class AdResources {
	static final Drawable background = new ColorDrawable(0xFF202020);
}
