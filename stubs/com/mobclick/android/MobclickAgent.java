// Stand-in for the analytics service's client: the service is not rebuilt, so its calls do nothing.
package com.mobclick.android;

import android.content.Context;

/**
 * Both calls do nothing here, unlike the real agent, which records session starts and ends.
 */
public class MobclickAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
