/*
 * Draws the shared in-game menu image and maps four stacked button areas, plus the back key, to
 * other screens.
 */
package com.SeltaLix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.CalriLia.GameRes;
import com.DrabeNo.ViewManager;
import com.DalroVel.Tools;

public class GameMenu extends BaseView {
	Paint paint;

	public GameMenu(Context _context) {
		super(_context);
	}

	@Override
	public void Logic() {

	}

	@Override
	public void onDraw(Canvas g) {

		// The image comes from the shared GameRes instance, so that resource must be loaded before
		// this view first draws.
		g.drawBitmap(GameRes.INSTANCE.gameMenu, 0, 0, paint);
	}

	@Override
	public void release() {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The buttons are 135 wide and 43 tall, stepping 52 down from y 165; the else-if chain
		// acts on the first hit, so a press in the 9-pixel gaps does nothing.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 菜单中的四个按钮, 分别跳转到对应界面
			if (Tools.include(90, 165, 225, 208, event)) {
				ViewManager.show(ScreenIndex.PlayScreen);
			} else if (Tools.include(90, 217, 225, 260, event)) {
				ViewManager.show(ScreenIndex.HELP);
			} else if (Tools.include(90, 269, 225, 312, event)) {
				ViewManager.show(ScreenIndex.SETTING);
			} else if (Tools.include(90, 321, 225, 364, event)) {
				ViewManager.show(ScreenIndex.MainMenu);
			}
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& msg.getAction() == KeyEvent.ACTION_DOWN) {
			// Back from the menu goes to the play screen, the same target as the first button.
			ViewManager.show(ScreenIndex.PlayScreen);
		}
		return super.onKeyDown(keyCode, msg);
	}
}
