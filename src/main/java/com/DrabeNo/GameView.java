/*
 * Game surface that passes logic ticks, drawing, key and touch events to whatever screen
 * ViewManager.getDisplay() returns, ignoring them when none is set. run performs one tick,
 * requests a redraw and posts itself again after 50 ms, forming the game loop.
 */
package com.DrabeNo;

import android.content.Context;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.SeltaLix.BaseView;

public class GameView extends BaseView implements Runnable {
	/**
	 * Static so other classes can reach the context and the default 320x320 size without a
	 * reference to the view.
	 */
	public static Context _context;
	public static int ScreenWidth = 320;
	public static int ScreenHeight = 320;
	public GameView(Context context) {
		super(context);
		_context = context;
		// 设置对屏幕的监听模式
		setFocusable(true);
		setClickable(true);
	}

	@Override
	public void Logic() {
		if (ViewManager.getDisplay() != null) {
			// Exceptions from the screen are swallowed so one failing tick or frame does not stop
			// the loop.
			try {
				ViewManager.getDisplay().Logic();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onDraw(Canvas g) {
		if (ViewManager.getDisplay() != null) {
			try {
				ViewManager.getDisplay().onDraw(g);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return ViewManager.getDisplay() != null ? ViewManager.getDisplay().onKeyDown(keyCode, msg) : false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		// Key releases are passed to the screen's onKeyDown, the same handler as presses.
		return ViewManager.getDisplay() != null ? ViewManager.getDisplay().onKeyDown(keyCode, msg) : false;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return ViewManager.getDisplay() != null ? ViewManager.getDisplay().onTouchEvent(event) : false;
	}

	// 每50毫秒执行一次逻辑并重绘
	@Override
	public void run() {
		Logic();
		invalidate();
		// The loop goes on only while these self-posts continue; MainActivity.onPause removes the
		// pending callback and onResume calls run again.
		postDelayed(this, 50);
	}

	@Override
	public void release() {
	}
}
