package com.ixtavia.android.ads;

import org.json.JSONObject;

// Listener that hands a JSON response to the AdView and posts the result to its handler.
class AdJsonListener implements JsonCallback {
    final AdView adView;

    AdJsonListener(AdView view) {
        adView = view;
    }

    @Override
    public void onResponse(JSONObject response) {
    	// This call runs on the thread that delivers the response; only the callback task is
    	// posted to the handler.
    	final boolean firstResponse = AdView.handleResponse(adView,response);
    	adView.handler.post(new AdCallbackTask(this, firstResponse));
    }
}
