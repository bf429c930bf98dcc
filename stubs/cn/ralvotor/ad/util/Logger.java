// Stand-in for the ad library's logger: hands its lines to android.util.Log.
package cn.ralvotor.ad.util;

import android.util.Log;

public class Logger {
	private static final String TAG = "ad";

	public static void debug(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void error(String message) {
		Log.e(TAG, String.valueOf(message));
	}
}
