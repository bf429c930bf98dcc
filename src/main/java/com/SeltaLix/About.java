/*
 * Shows a fixed about image and returns to the main menu on a tap of the bottom button area or on
 * the back key; each Logic tick also makes sure the menu music is playing when music is enabled.
 */
package com.SeltaLix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.DrabeNo.R;
import com.DrabeNo.SoundPlay;
import com.DrabeNo.ViewManager;
import com.DalroVel.Tools;

public class About extends BaseView {
	Context _context;
	Paint paint;

	private Bitmap background;

	// 构造方法
	public About(Context context) {
		super(context);
		this._context = context;
		initData();
	}

	@Override
	public void Logic() {
		// Creates the sound player on first use, since the next line reads its current resource.
		if (SoundPlay.INSTANCE == null)
			SoundPlay.init(_context);

		// Checking the current resource keeps the track from restarting on every tick.
		if (ViewManager.openBGM && SoundPlay.INSTANCE.getRes() != R.raw.mmbgm) {
			SoundPlay.INSTANCE.playSound(R.raw.mmbgm, true);
		}
	}

	@Override
	public void onDraw(Canvas g) {
		g.drawBitmap(background, 0, 0, paint);
	}

	public void initData() {
		background = Tools.getImage(_context, R.drawable.about);
	}

	// 释放资源
	@Override
	public void release() {

	}

	// 触屏事件
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {// 物理触屏 按下屏幕
			// 确定触摸的位置 即用户点的是哪一个
			if (Tools.include(220, 417, 295, 462, event)) {
				ViewManager.show(ScreenIndex.MainMenu);
			}
		}
		// All touches are consumed, including ones that miss the button.
		return true;
	}

	// 物理按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& msg.getAction() == KeyEvent.ACTION_DOWN) {
			ViewManager.show(ScreenIndex.MainMenu);

		}
		return super.onKeyDown(keyCode, msg);
	}
}
