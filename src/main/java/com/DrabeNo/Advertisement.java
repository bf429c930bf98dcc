/*
 * Lazily created single instance that places an AdView banner inside the game's layout. init must
 * run first, because every other method uses the stored banner and layout. On screens taller than
 * 480 px the banner is fixed at the bottom. At 480 px or less it starts at the top, hide makes it
 * invisible, and moveToTitle or moveToBottom swap a hidden banner for a new one placed at the top
 * or bottom. The height is read from MainActivity.screenHeight, so that field must already be set.
 */
package com.DrabeNo;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adview.AdViewLayout;

class Advertisement {
	private static final String adviewKey = "YOUR_ADVIEW_KEY";

	private static Advertisement instance=null;

	private AdViewLayout adViewLayout;
	private ViewGroup layout;
	private Activity context;

	private Advertisement() {}

	public static Advertisement getInstance() {
		if (instance==null) {
			instance = new Advertisement();
		}
		return instance;
	}

	/**
	 * Each call adds another banner view to the layout, so it is meant to be called once.
	 */
	public void init(Activity context,ViewGroup layout) {
		this.layout = layout;
		this.context = context;
		adViewLayout = new AdViewLayout(context, adviewKey);// 实例化广告请求类
		// 把广告条加到relativeLayout里
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Only short screens (480 px or less) start with the banner at the top; the hide and move
		// methods also act only on those screens.
		if (MainActivity.screenHeight > 480) {
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					1); // 底部定位
		} else {
			adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1); // 顶部定位
		}
		layout.addView(adViewLayout, adParams);
		layout.invalidate();
	}

	public void moveToTitle() {
		if (MainActivity.screenHeight <= 480) {
			// Only a hidden banner is replaced; a visible one stays where it is, so hide() must
			// run before a move takes effect. The old view is removed and a newly created banner
			// is added in its place.
			if (adViewLayout.getVisibility() != ViewGroup.VISIBLE) {
				layout.removeView(adViewLayout);
				adViewLayout.setVisibility(ViewGroup.VISIBLE);
				adViewLayout = new AdViewLayout(context, adviewKey);// 实例化广告请求类
				RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
						1); // 顶部定位
				layout.addView(adViewLayout, adParams);
				layout.invalidate();
			}
		}
	}
	/**
	 * Same as moveToTitle but anchors the new banner to the parent's bottom edge.
	 */
	public void moveToBottom() {
		if (MainActivity.screenHeight <= 480) {
			if (adViewLayout.getVisibility() != ViewGroup.VISIBLE) {
				layout.removeView(adViewLayout);
				adViewLayout.setVisibility(ViewGroup.VISIBLE);
				adViewLayout = new AdViewLayout(context, adviewKey);// 实例化广告请求类
				RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
						1); // 底部定位
				layout.addView(adViewLayout, adParams);
				layout.invalidate();
			}
		}
	}

	public void hide() {
		// The null check lets hide run before init without failing.
		if (MainActivity.screenHeight <= 480 && adViewLayout != null) {
			adViewLayout.setVisibility(ViewGroup.INVISIBLE);
		}
	}
}
