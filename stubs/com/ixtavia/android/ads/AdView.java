// Stand-in for the ad service's SDK (not rebuilt): the ad bar that the tasks fill; with no ad server it stays empty.
package com.ixtavia.android.ads;

import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;

import org.json.JSONObject;

class AdView extends RelativeLayout {
	final Context context;
	final Handler handler = new Handler();
	int textAdStyle;
	int bannerAdStyle;
	AdBannerView nextAd;
	boolean loading;
	boolean refreshOnComplete;
	private AdBannerView shown;

	AdView(Context context) {
		super(context);
		this.context = context;
	}

	// shows a view as the current ad
	static void showAd(AdView view, AdBannerView ad) {
		view.shown = ad;
	}

	// swaps the current ad for a new one
	static void swapAd(AdView view, AdBannerView ad) {
		if (view.shown != null) {
			view.removeView(view.shown);
		}
		view.shown = ad;
	}

	// asks for a new ad, unless one is loading
	static void requestAd(AdView view, boolean notify) {
		if (!view.loading) {
			view.loading = true;
			new Thread(new AdRequestTask(view, notify)).start();
		}
	}

	// schedules the next refresh
	static void scheduleRefresh(AdView view, boolean later) {
		view.handler.postDelayed(new AdRefreshTask(view), later ? 60000 : 0);
	}

	// takes a JSON answer; true when it is the first
	static boolean handleResponse(AdView view, JSONObject response) {
		return view.shown == null;
	}

	// the placement a request is for
	static int getPlacement(AdView view) {
		return view.shown == null ? 0 : 1;
	}
}
