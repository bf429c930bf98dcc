/*
 * Shows one of two help pages, chosen by idx, and returns to whichever menu opened it. Taps on the
 * lower-left area or the left and right d-pad keys switch pages, while a tap on the button at
 * (220,417)-(295,462) or the back key goes to GameMenu or MainMenu according to
 * ViewManager.lastScreen.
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

public class Help extends BaseView {
	Context context;
	Paint paint;

	/**
	 * Page index, 0 or 1; onDraw draws nothing for any other value.
	 */
	private byte idx;

	// 1 2表示有两个图片
	private Bitmap background1;
	private Bitmap background2;

	public Help(Context _context) {
		super(_context);
		this.context = _context;
		initData();
	}

	@Override
	public void Logic() {

	}

	@Override
	public void onDraw(Canvas g) {
		switch (idx) {
		case 0:
			g.drawBitmap(background1, 0, 0, paint);
			break;
		case 1:
			g.drawBitmap(background2, 0, 0, paint);
			break;
		}
	}

	public void initData() {
		background1 = Tools.getImage(context, R.drawable.help1);
		background2 = Tools.getImage(context, R.drawable.help2);
	}

	@Override
	public void release() {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {// 物理触屏 按下屏幕
			// 确定触摸的位置 即用户点的是哪一个
			if (Tools.include(220, 417, 295, 462, event)) {
				// 返回进入帮助前的界面
				if (ViewManager.lastScreen == ScreenIndex.GameMenu) {
					ViewManager.show(ScreenIndex.GameMenu);
				} else if (ViewManager.lastScreen == ScreenIndex.MainMenu) {
					ViewManager.show(ScreenIndex.MainMenu);
				}
			} else if (event.getAction() == MotionEvent.ACTION_DOWN
					&& Tools.include(24, 417, 110, 480, event)) {
				if (idx == 1) {
					idx = 0;
				} else if (idx == 0) {
					idx = 1;
				}
			}
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Back is handled on any key action, and if lastScreen is neither menu the key changes
		// nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (ViewManager.lastScreen == ScreenIndex.GameMenu) {
				ViewManager.show(ScreenIndex.GameMenu);
			} else if (ViewManager.lastScreen == ScreenIndex.MainMenu) {
				ViewManager.show(ScreenIndex.MainMenu);
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
				&& msg.getAction() == KeyEvent.ACTION_UP) {
			// Left only goes back to the first page and right only forward to the second, acting
			// on key release, so neither wraps around.
			if (idx == 1) {
				idx = 0;
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
				&& msg.getAction() == KeyEvent.ACTION_UP && idx == 0) {
			idx = 1;
		}
		return super.onKeyDown(keyCode, msg);
	}

}
