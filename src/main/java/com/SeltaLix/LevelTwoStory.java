/*
 * Plays the level two story scene: a background and portrait, an on-screen pad, and a dialogue box
 * that steps through four lines before a black wipe hands off to the loading screen. Logic counts
 * frames and moves status from -1 to 0 from the fifth tick on, while keeping the stage music
 * looping. A-button touches or the D-pad center call paintStory, which advances the dialogue only
 * once status is 0. After the last line it sets ChangeStory, and onDraw then widens black bars
 * each frame until width passes 20 and shows LOADING.
 */
package com.SeltaLix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.CalriLia.KeyMap;
import com.CalriLia.Sprite;
import com.CalriLia.SpriteData;
import com.DrabeNo.R;
import com.DrabeNo.SoundPlay;
import com.DrabeNo.ViewManager;
import com.DalroVel.Tools;

public class LevelTwoStory extends BaseView {
	Paint paint;
	private final byte story;
	private final int x;
	private final int y;
	/**
	 * Dialogue lines shown one at a time by talkIdx; paintStory never lets the index pass the last
	 * entry.
	 */
	private final String[] talk = {
			"蝙蝠男：哈哈！真是飞破羽翼无觅处，得来全不费功夫。想不到这小子竟送上门来了。",
			"君鹏：误会啊！我只是来打酱油的！",
			"蝙蝠男：哈哈，别装了！打酱油哪有你那么帅的，小的们，给我上！",
			"君鹏：你们这是自寻死路！",
	};
	/**
	 * -1 shows only the portrait; from the fifth Logic tick it is 0, which adds the dialogue box
	 * and lets input advance the talk.
	 */
	private byte status = -1;
	private final Bitmap s2bg;
	private final Bitmap storyImage;

	private final Bitmap talkRect;
	private int talkIdx;
	private boolean ChangeStory;

	private final Sprite keyBoard;
	private final Sprite buttonBoardA;
	private final Sprite buttonBoardB;
	private final Bitmap img;

	Paint paint1 = new Paint();

	public LevelTwoStory(Context _context) {
		super(_context);
		story = 0;
		x = 151;
		y = 162;
		s2bg = Tools.getImage(_context, R.drawable.l1bg);
		storyImage = Tools.getImage(_context, R.drawable.s1img);
		img = Tools.getImage(_context, R.drawable.bgm);
		keyBoard = new Sprite(_context, R.drawable.keyboard,
				SpriteData.keyBoardClipArray);
		keyBoard.setPostion(12, 334);
		keyBoard.setAction(SpriteData.KEY_NORMAL);
		buttonBoardA = new Sprite(_context, R.drawable.keyboard,
				SpriteData.keyBoardClipArray);
		buttonBoardA.setPostion(175, 329);
		buttonBoardA.setAction(SpriteData.BUTTUN_A1);

		buttonBoardB = new Sprite(_context, R.drawable.keyboard,
				SpriteData.keyBoardClipArray);
		buttonBoardB.setPostion(230, 400);
		buttonBoardB.setAction(SpriteData.BUTTUN_B1);
		talkRect = Tools.getImage(_context, R.drawable.talkrect);

	}

	int time = 0;

	@Override
	public void Logic() {
		time++;
		if (time >= 5)
			status = 0;
		// Starts the looping stage track only when nothing plays or another resource is playing,
		// so a running s2sound is not restarted every tick.
		if (ViewManager.openBGM) {
			if (SoundPlay.INSTANCE.isPlaying()) {
				if (SoundPlay.INSTANCE.getRes() != R.raw.s2sound) {
					SoundPlay.INSTANCE.playSound(R.raw.s2sound, true);
				}
			} else {
				SoundPlay.INSTANCE.playSound(R.raw.s2sound, true);
			}
		}
	}

	private void paintKeyBoard(Canvas g) {
		g.drawBitmap(img, 0, 320, paint);

		buttonBoardA.Draw(g, paint, 0);
		buttonBoardB.Draw(g, paint, 0);
		keyBoard.Draw(g, paint, 0);
	}

	@Override
	public void onDraw(Canvas g) {
		// Reset each frame because paintBox leaves paint1 black.
		paint1.setColor(Color.WHITE);
		paint1.setTypeface(Typeface.SANS_SERIF);
		paint1.setTextSize(14);
		g.drawBitmap(s2bg, 0, 0, paint);
		paintKeyBoard(g);
		if (status == -1) {
			g.drawBitmap(storyImage, x, y, paint);
		} else if (status == 0) {
			g.drawBitmap(storyImage, x, y, paint);
			g.drawBitmap(talkRect, 11, 246, paint);
			Tools.AjustDrawString(g, talk[talkIdx], 210, 58, 266, 14, paint1);
			if (ChangeStory) {
				// One pixel wider per frame: at width 20 the twenty bars, placed 20 apart, meet
				// edge to edge, and on the next frame width 21 passes the check and the scene
				// switches.
				paintBox(g, 480, false);
				if (width  > 20) {
					ViewManager.show(ScreenIndex.LOADING);
				}
			}
		}

	}

	int width = 0;

	/**
	 * Draws twenty black bars starting every 20 px, each width pixels wide and y tall; true
	 * narrows them by one and false widens them by one, so repeated calls animate a wipe using
	 * width kept across frames.
	 */
	private void paintBox(Canvas g, int y, boolean on) {
		if (on)
			width--;
		else
			width++;
		paint1.setColor(Color.BLACK);
		for (int i = 0; i < 20; i++) {
			g.drawRect(i * 20, 0, i * 20 + width, y, paint1);
		}
	}

	private void paintStory() {
		if (status == 0) {
			// On the final line it flags the scene change instead of indexing past the array.
			if (talkIdx + 1 < talk.length)
				talkIdx++;
			else
				ChangeStory = true;
		}
	}

	@Override
	public void release() {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (Tools.include(KeyMap.BUTTUN_A1, event)
					|| Tools.include(KeyMap.BUTTUN_A2, event)) {
				paintStory();
			}
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Acts on key release; BACK returns false so it is reported unhandled, and the D-pad
		// center advances the dialogue like the A button.
		if (msg.getAction() == KeyEvent.ACTION_UP) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				return false;
			case KeyEvent.KEYCODE_DPAD_CENTER:
				paintStory();
				break;
			}
		}
		return super.onKeyDown(keyCode, msg);
	}

}
