// Stand-in for the ad service's banner: a plain empty bar that shows no ad.
package com.adview;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdViewLayout extends RelativeLayout {
	public AdViewLayout(Activity context, String key) {
		super(context);
	}
}
