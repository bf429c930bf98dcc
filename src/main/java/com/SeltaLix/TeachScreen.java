/*
 * Shows six full-screen tutorial images one at a time, selected by idx from 0 to 5. Touch areas
 * and D-pad keys step idx back and forward and hold it within that range. The last page offers a
 * choice between starting the story and returning to the main menu, by touch or by key.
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

public class TeachScreen extends BaseView {

	/**
	 * Stays within 0 to 5, so exactly one case in onDraw matches and draws a page.
	 */
	private byte idx;// index of the current tutorial page
	/**
	 * Tutorial pages
	 */
	private final Bitmap h1;
	private final Bitmap h2;
	private final Bitmap h3;
	private final Bitmap h4;
	private final Bitmap h5;
	private final Bitmap h6;
	Paint paint;

	public TeachScreen(Context _context) {
		super(_context);
		h1 = Tools.getImage(_context, R.drawable.h1);
		h2 = Tools.getImage(_context, R.drawable.h2);
		h3 = Tools.getImage(_context, R.drawable.h3);
		h4 = Tools.getImage(_context, R.drawable.h4);
		h5 = Tools.getImage(_context, R.drawable.h5);
		h6 = Tools.getImage(_context, R.drawable.h6);
	}

	public void Logic() {

	}

	public void onDraw(Canvas g) {
		// Each page is drawn at the origin and is expected to fill the screen.
		switch (idx) {
		case 0:
			g.drawBitmap(h1, 0, 0, paint);
			break;
		case 1:
			g.drawBitmap(h2, 0, 0, paint);
			break;
		case 2:
			g.drawBitmap(h3, 0, 0, paint);
			break;
		case 3:
			g.drawBitmap(h4, 0, 0, paint);
			break;
		case 4:
			g.drawBitmap(h5, 0, 0, paint);
			break;
		case 5:
			g.drawBitmap(h6, 0, 0, paint);
			break;
		}
	}

	@Override
	public void release() {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// previous page
			if (Tools.include(0, 420, 100, 480, event)) {
				// Both paging branches clamp idx: it stops at 0 and 5 instead of wrapping.
				if (idx > 0) {
					idx--;
				} else {
					idx = 0;
				}
			}
			// next page
			else if (Tools.include(230, 420, 480, 480, event)) {
				if (idx < 5) {
					idx++;
				} else {
					idx = 5;
				} 
			}
			// The choice areas are checked after paging, on the same touch, whenever idx is 5.
			if (idx == 5) {
				if (Tools.include(60, 150, 255, 245, event)) {
					ViewManager.show(ScreenIndex.STORY);
				} else if (Tools.include(60, 275, 255, 365, event)) {
					ViewManager.show(ScreenIndex.MainMenu);
				}
			}
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (msg.getAction() == KeyEvent.ACTION_UP) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// BACK exits to the main menu only from the last page; on other pages it does
				// nothing here.
				if (idx == 5) {
					ViewManager.show(ScreenIndex.MainMenu);
				}
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				// The D-pad moves through pages with the same clamping as the touch areas.
				if (idx < 5) {
					idx++;
				} else {
					idx = 5;
				}
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				if (idx > 0) {
					idx--;
				} else {
					idx = 0;
				}
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
				// Center confirms only on the last page, matching the upper choice area's target
				// screen, the level 1 story.
				if (idx == 5) {
					ViewManager.show(ScreenIndex.STORY);
				}
			}
		}
		return super.onKeyDown(keyCode, msg);
	}

}
