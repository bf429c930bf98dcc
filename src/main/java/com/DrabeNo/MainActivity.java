/*
 * Full-screen activity that hosts the game. It puts GameView and an ad banner into one
 * RelativeLayout and records the screen size in static fields that Advertisement reads. On pause
 * it moves an active play screen to the game menu, saves the sound flags and current screen index
 * to the "gameStatus" preferences, and stops the loop and music. On resume it reads them back,
 * shows that screen and restarts both. onCreate first resets those preferences, so a fresh launch
 * restores -1 with sound off.
 */
package com.DrabeNo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.DalroVel.DataSave;
import com.SeltaLix.ScreenIndex;
import com.mobclick.android.MobclickAgent;

public class MainActivity extends Activity {
	GameView gameView;
	private RelativeLayout footer;
	/**
	 * Screen index restored from preferences; -1 is both the default and the value written by
	 * deletePreferences.
	 */
	byte Screen = -1;
	public static int screenHeight;
	public static int screenWidth;
	private static final int MODE = Context.MODE_PRIVATE;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// These must be set before Advertisement.init below, which reads screenHeight to place the
		// banner.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		Log.i("DeviceInfo", "screen width is :" + screenWidth);
		Log.i("DeviceInfo", "screen screenHeight is :" + screenHeight);
		footer = new RelativeLayout(this);
		footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT)); 

		gameView = new GameView(this);
		footer.addView(gameView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT)); // 把gameView加入到relativeLayout

		// 广告初始化
		Advertisement.getInstance().init(this, footer);

		// Clears saved state on every launch, so onResume's loadPreferences yields screen -1 and
		// both sound flags false.
		deletePreferences();
		DataSave.init(this);
		ViewManager.openBGM = false;
		ViewManager.effectSound = false;
		// SoundPlay.INSTANCE is static and survives activity re-creation, so a player is only
		// created when none exists.
		if (SoundPlay.INSTANCE == null) {
			SoundPlay.init(this);
		}
		this.setContentView(footer);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// 侦测是否是横屏，如果是横屏，则纠正回竖屏
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// 如果是从横屏转为竖屏，需要重新画一次屏幕
		else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			 ViewManager.show(ViewManager.currentScreen);
		}
	}
	// __________________________保存和读取游戏进度____________________________________

	protected void deletePreferences() {
		SharedPreferences sp = getSharedPreferences("gameStatus", MODE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("effectSound", false);
		editor.putBoolean("openBGM", false);
		editor.putInt("nowScreen", -1);
		editor.commit();
	}

	protected void savePreferences() {
		SharedPreferences sp = getSharedPreferences("gameStatus", MODE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("effectSound", ViewManager.effectSound);
		editor.putBoolean("openBGM", ViewManager.openBGM);
		editor.putInt("nowScreen", ViewManager.currentScreen);
		editor.commit();
	}

	public void loadPreferences() {
		SharedPreferences sp = getSharedPreferences("gameStatus", MODE);
		// The index is stored as an int but narrowed to byte here.
		Screen = (byte) sp.getInt("nowScreen", -1);
		ViewManager.openBGM = sp.getBoolean("openBGM", false);
		ViewManager.effectSound = sp.getBoolean("effectSound", false);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The play screen is switched to the in-game menu before currentScreen is saved, so
		// resuming opens the menu.
		if (ViewManager.currentScreen == ScreenIndex.PlayScreen) {
			ViewManager.show(ScreenIndex.GameMenu);
		}
		this.savePreferences();
		// Removes the pending GameView.run post, stopping the 50 ms loop until onResume.
		gameView.removeCallbacks(gameView);
		if (ViewManager.openBGM) {
			// stopPlay keeps the track id, so startPlay in onResume restarts the same music from
			// the beginning.
			SoundPlay.INSTANCE.stopPlay();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		this.loadPreferences();
		ViewManager.show(Screen);
		if (ViewManager.openBGM) {
			SoundPlay.INSTANCE.startPlay();
		}
		// Calling run directly performs one tick at once and schedules the rest of the loop.
		gameView.run();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		return ViewManager.getDisplay().onKeyDown(keyCode, msg);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg)
	{
		// As in GameView, key releases go to the screen's onKeyDown.
		return ViewManager.getDisplay().onKeyDown(keyCode, msg);
	}
}
