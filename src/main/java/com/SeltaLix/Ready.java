/*
 * Shows the pre-level screen: a ready image with the level map centred on it, plus the keypad.
 * Pressing the A button or the D-pad centre key opens PlayScreen. Logic() and release() do
 * nothing.
 */
package com.SeltaLix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.CalriLia.GameRes;
import com.CalriLia.KeyMap;
import com.DrabeNo.ViewManager;
import com.DalroVel.Tools;

public class Ready extends BaseView {

	public Ready(Context _context) {
		super(_context);

	}

	@Override
	public void Logic() {

	}

	Paint paint;
	@Override
	public void onDraw(Canvas g) {
		

		g.drawBitmap(GameRes.INSTANCE.readyBitmap, 0, 0, paint);
		// Centres the map on the ready image. For example, a 320 px wide image and a 200 px wide
		// map put the map at x (320-200)/2 = 60.
		g.drawBitmap(GameRes.INSTANCE.levelMap, (GameRes.INSTANCE.readyBitmap.getWidth()-GameRes.INSTANCE.levelMap
				.getWidth())/2, (GameRes.INSTANCE.readyBitmap.getHeight()-GameRes.INSTANCE.levelMap.getHeight())/2, paint);

		paintKeyBoard(g);
	}
	private void paintKeyBoard(Canvas g) {

		g.drawBitmap(GameRes.INSTANCE.keyBoardBg, 0, 320, paint);
		GameRes.INSTANCE.buttonBoardA.Draw(g, paint, 0);
		GameRes.INSTANCE.buttonBoardB.Draw(g, paint, 0);
		GameRes.INSTANCE.keyBoard.Draw(g, paint, 0);

	}

	@Override
	public void release() {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {//触屏事件
		// Only ACTION_DOWN inside either A-button region starts the game. Every touch event is
		// reported as consumed.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (Tools.include(KeyMap.BUTTUN_A1, event)
					|| Tools.include(KeyMap.BUTTUN_A2, event)) {
				// 进入游戏
				ViewManager.show(ScreenIndex.PlayScreen);
				return true;
			}
		}
		return true;

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Keys act only on release. Back returns false without reaching the base class, and every
		// other key falls through to super.
		if (msg.getAction() == KeyEvent.ACTION_UP)
		{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;		
	}
		
	if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
		{
		ViewManager.show(ScreenIndex.PlayScreen);
		}
	}
	return super.onKeyDown(keyCode, msg);
	}//按键事件
}//ready
