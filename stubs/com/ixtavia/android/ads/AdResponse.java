// Stand-in for the ad service's SDK (not rebuilt): one ad as an answer holds it.
package com.ixtavia.android.ads;

import android.graphics.Bitmap;

class AdResponse {
	private final AdType type;
	private final String text;
	private final Bitmap image;

	AdResponse(AdType type, String text, Bitmap image) {
		this.type = type;
		this.text = text;
		this.image = image;
	}

	AdType getType() {
		return type;
	}

	String getText() {
		return text;
	}

	Bitmap getImage() {
		return image;
	}
}
