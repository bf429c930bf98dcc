/*
 * Shows the sound choice image and waits for a choice; both sound flags in ViewManager are always
 * set together, and every choice leads to the main menu.
 */
package com.SeltaLix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.DrabeNo.R;
import com.DrabeNo.ViewManager;
import com.DalroVel.Tools;

/**
 * Sound choice screen. The left button turns music and effects on, the right button turns them
 * off, and both go to the main menu.
 */
public class Logo extends BaseView {
	Paint paint;
	private final Bitmap background;

	public Logo(Context _context) {
		super(_context);

		background = Tools.getImage(_context, R.drawable.soundset);
	}

	@Override
	public void Logic() {

	}

	@Override
	public void onDraw(Canvas g) {
		g.drawBitmap(background, 0, 0, paint);
	}

	@Override
	public void release() {

	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The two regions act as the on and off buttons; a touch elsewhere changes nothing but
			// is still reported as handled.
			if (Tools.include(0, 400, 95, 480, event)) {
				ViewManager.openBGM =true;
				ViewManager.effectSound = true;
				ViewManager.show(ScreenIndex.MainMenu);
			} else if (Tools.include(230, 400, 320, 480, event)) {
				ViewManager.openBGM =false;
				ViewManager.effectSound = false;
				ViewManager.show(ScreenIndex.MainMenu);
			}

		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// BACK picks sound off and the D-pad center picks sound on; each opens the main menu, and
		// then the key is still passed to BaseView.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ViewManager.openBGM =false;
			ViewManager.effectSound = false;
			ViewManager.show(ScreenIndex.MainMenu);
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			ViewManager.openBGM =true;
			ViewManager.effectSound = true;
			ViewManager.show(ScreenIndex.MainMenu);
		}
		return super.onKeyDown(keyCode, msg);
	}
}
