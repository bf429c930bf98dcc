/*
 * Runs the main menu and its dialogs. states picks what onDraw paints over the menu background and
 * how onTouchEvent reads a touch: the bare menu, the story or tutorial choice, a no-save notice,
 * or a confirm before wiping the save. The saved currentLevel decides the path: below 2 counts as
 * no progress, so Start goes straight to the choice and Continue shows the notice, while 2 or more
 * makes Start ask before deleting and lets Continue open that level's story screen.
 */
package com.SeltaLix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.CalriLia.BombMan;
import com.DrabeNo.MainActivity;
import com.DrabeNo.R;
import com.DrabeNo.SoundPlay;
import com.DrabeNo.ViewManager;
import com.DalroVel.DataSave;
import com.DalroVel.Tools;

public class MainMenu extends BaseView {
	Paint paint;
	private Bitmap background = null;
	private Bitmap box;
	Paint paint1 = new Paint();
	/**
	 * Values of states; the field starts at 0, so the bare menu shows first.
	 */
	private final byte showMainMenu = 0;
	private final byte showTeach = 1;
	private final byte showNoData = 2;
	private final byte showDelete = 3;
	private byte states;
	private Bitmap chooseScreen;
	MainActivity mainActivity;
	private final Context _context;

	public MainMenu(Context context) {
		super(context);
		_context = context;
		mainActivity = (MainActivity) this.getContext();
		initData();
		// Creates the sound player if it does not exist yet, since the menu music below needs it.
		if (SoundPlay.INSTANCE == null) {
			SoundPlay.init(context);
		}
		if (ViewManager.openBGM) {
			SoundPlay.INSTANCE.playSound(R.raw.mmbgm, true);
		}
	}

	@Override
	public void Logic() {
	}

	public void initData() {
		background = Tools.getImage(_context, R.drawable.mm);
		box = Tools.getImage(_context, R.drawable.dbox);
		chooseScreen =  Tools.getImage(_context, R.drawable.ch);
		BombMan.init(_context);
	}

	@Override
	public void onDraw(Canvas g) {
		g.drawBitmap(background, 0, 0, paint);
		switch (states) {
		case showMainMenu:
			break;
		case showTeach:
			g.drawBitmap(chooseScreen, 0, 0, paint);
			break;
		case showNoData:
			paint1.setColor(Color.WHITE);
			paint1.setTextSize(14);
			g.drawBitmap(box, 45, 170, paint);
			Tools.AjustDrawString(g, "抱歉，您还没有任何存档数据，请直接选择开始游戏！", 210, 52,
					190, 20, paint1);
			// The label baseline is box height plus 160; the matching hit area in onTouchEvent
			// runs from box height plus 140 to plus 193, so a box 100 tall puts text at 260 and
			// accepts rows 240 to 293.
			g.drawText("确定", (box.getWidth() + 48) / 2, box.getHeight() + 188
					- 28, paint1);
			break;
		case showDelete:
			paint1.setColor(Color.WHITE);
			paint1.setTextSize(14);
			g.drawBitmap(box, 45, 170, paint);
			Tools.AjustDrawString(g, "开始新游戏将删除您之前的存档和数据，是否确定？", 210, 52,
					190, 20, paint1);
			g.drawText("确定", 50, box.getHeight() + 188
					- 28, paint1);
			g.drawText("取消", box.getWidth()+48-36, box.getHeight() + 188
					- 28, paint1);
			break;
		}
	}

	@Override
	public void release() {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Read on every event, before the action check, so each touch sees the current save.
		int levelId = DataSave.INSTANCE.getLevelID("currentLevel");
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (states) {
			case showMainMenu:
				if (Tools.include(5, 160, 130, 195, event)) {
					if (levelId < 2)
						states = showTeach;
					else
						states = showDelete;
				} else if (Tools.include(5, 202, 130, 236, event)) {
					if (levelId < 2)
						states = showNoData;
					else {
						// Continue loads the saved level into BombMan and opens its story; a level
						// above 6 matches no case and the menu stays.
						BombMan.INSTANCE.setLevelID(levelId);
						switch (BombMan.INSTANCE.getLevelID()) {
						case 1:
							ViewManager.show(ScreenIndex.STORY);
							break;
						case 2:
							ViewManager.show(ScreenIndex.STORYTWO);
							break;
						case 3:
							ViewManager.show(ScreenIndex.STORYTHREE);
							break;
						case 4:
							ViewManager.show(ScreenIndex.STORYFOUR);
							break;
						case 5:
							ViewManager.show(ScreenIndex.STORYFIVE);
							break;
						case 6:
							ViewManager.show(ScreenIndex.STORYSIX);
							break;
						default:
							break;
						}
					}
				} else if (Tools.include(5, 243, 130, 277, event)) {
					ViewManager.show(ScreenIndex.HELP);
				} else if (Tools.include(5, 284, 130, 317, event)) {
					ViewManager.show(ScreenIndex.SETTING);
				} else if (Tools.include(5, 324, 130, 359, event)) {
					ViewManager.show(ScreenIndex.ABOUT);
				} else if (Tools.include(255, 0, 320, 60, event)) {
					if (ViewManager.openBGM) {
						SoundPlay.INSTANCE.stopPlaying();
						ViewManager.openBGM = false;
						ViewManager.effectSound = false;
					}
					mainActivity.finish();
				}
				break;
			case showTeach:
				// The upper region starts the story from level 1; the lower region opens the
				// tutorial.
				if (Tools.include(60, 150, 255, 245, event)) {
					BombMan.INSTANCE.setLevelID(1);
					ViewManager.show(ScreenIndex.STORY);
				} else if (Tools.include(0, 275, 255, 365, event)) {
					ViewManager.show(ScreenIndex.Teach);
				}
				break;

			case showNoData:
				if (Tools
						.include(
								(box.getWidth() + 48) / 2,
								box.getHeight() + 188 - 48,
								(box.getWidth() + 48) / 2 + 40,
								box.getHeight() + 188 + 5, event)) {
					states = showMainMenu;
				}
				break;
			case showDelete:
				if (Tools.include(35, box.getHeight() + 188 - 48, 100,
						box.getHeight() + 188 + 5, event)) {
					// Confirming resets the saved level to 1 and removes player data, then shows
					// the story or tutorial choice as for a fresh save.
					DataSave.INSTANCE.EditData("currentLevel", 1);
					DataSave.INSTANCE.RemovePlayerData("playerInfo");
					states = showTeach;
				}else if (Tools.include(box.getWidth()+48-36, box.getHeight() + 188 - 60,  box.getWidth()+48,
						box.getHeight() + 188 + 5, event)) {
					states = showMainMenu;
				}
				break;
			}
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return super.onKeyDown(keyCode, msg);
	}
}
