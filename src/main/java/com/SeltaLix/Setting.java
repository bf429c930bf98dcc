/*
 * Settings screen with two toggles, for background music and for sound effects, stored as
 * ViewManager flags. A check image is drawn for each flag that is on. Logic() keeps the music in
 * line with the flag and with the screen opened before, using ViewManager.lastScreen. The return
 * area and the back key go back to that screen.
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

public class Setting extends BaseView {
	Paint paint;
	Context context;
	private Bitmap background, openImage;

	public Setting(Context context) {
		super(context);
		this.context = context;
		initData();
	}
//逻辑代码
	@Override
	public void Logic() {
		// 音效机制
		if (SoundPlay.INSTANCE == null)
			SoundPlay.init(context);
		// Runs every tick, so a toggle takes effect on the next tick. Turning music on plays the
		// main menu track when the settings were opened from the main menu. When they were opened
		// from the pause menu, it resumes the level track kept in PlayScreen.SoundResId. Each
		// track only starts if it is not already the current resource.
		if (ViewManager.openBGM) {

			//从主菜单进入时，播放主菜单音乐
			if (ViewManager.lastScreen == ScreenIndex.MainMenu
					&& SoundPlay.INSTANCE.getRes() != R.raw.mmbgm) {

				SoundPlay.INSTANCE.playSound(R.raw.mmbgm, true);
				//从游戏暂停菜单进入时，播放游戏音乐
			} else if (ViewManager.lastScreen == ScreenIndex.GameMenu
					&& SoundPlay.INSTANCE.getRes() != PlayScreen.SoundResId) {
				
				SoundPlay.INSTANCE.playSound(PlayScreen.SoundResId, true);
			}

			//背景音乐关闭时停止播放
		} else if (SoundPlay.INSTANCE.isPlaying()) {
			SoundPlay.INSTANCE.stopPlaying();

		}
	}

	private void initData() {
		background = Tools.getImage(context, R.drawable.set);
		//设置界面点击
		openImage = Tools.getImage(context, R.drawable.click);
	}

	@Override
	public void onDraw(Canvas g) {
		g.drawBitmap(background, 0, 0, paint);
		if (ViewManager.openBGM) {
			// The check marks at y 162 and 238 sit by the touch areas spanning y 170 to 204 and
			// 240 to 270.
			g.drawBitmap(openImage, 204, 162, paint);

		}
		//音效
		if (ViewManager.effectSound) {
			g.drawBitmap(openImage, 204, 238, paint);

		}
	}

	@Override
	public void release() {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			//背景音乐开启声音图片点击处理
			if (Tools.include(204, 170, 237, 204, event)) {
				// Each tap flips the flag. Logic() then starts or stops the music to match it.
				if (ViewManager.openBGM) {
					ViewManager.openBGM = false;
				} else {
					ViewManager.openBGM = true;
				}
				//音效声音点击处理
			} else if (Tools.include(201, 240, 240, 270, event)) {
				if (ViewManager.effectSound) {
					ViewManager.effectSound = false;

				} else {
					ViewManager.effectSound = true;

				}

			} else if (Tools.include(220, 417, 295, 462, event)) {
				//返回之前的界面
				if (ViewManager.lastScreen == ScreenIndex.GameMenu) {
					ViewManager.show(ScreenIndex.GameMenu);
				} else if (ViewManager.lastScreen == ScreenIndex.MainMenu) {
					ViewManager.show(ScreenIndex.MainMenu);
				}

			}

		}
		return true;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Back uses the same return rule as the touch area, and the key is then also passed to the
		// base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (ViewManager.lastScreen == ScreenIndex.GameMenu) {
				ViewManager.show(ScreenIndex.GameMenu);
			} else if (ViewManager.lastScreen == ScreenIndex.MainMenu) {
				ViewManager.show(ScreenIndex.MainMenu);
			}

		}
		return super.onKeyDown(keyCode, msg);
	}

}
