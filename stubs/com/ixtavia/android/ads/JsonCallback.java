// Stand-in for the ad service's SDK (not rebuilt): receives an ad server's JSON answer.
package com.ixtavia.android.ads;

import org.json.JSONObject;

interface JsonCallback {
	void onResponse(JSONObject response);
}
