/*
 * Plays a two-part scripted cutscene on a canvas, then hands over to the loading screen. Logic is
 * the timer: it counts ticks, advances both character animations and keeps the story's music
 * playing. onDraw draws the control pad and then the current story. Each story is a step machine
 * in actionIndex, moved on by elapsed ticks, by animation ends or by confirm input routed through
 * paintTalk. The fields time, width, talkIdx and actionIndex are shared by both stories. They are
 * handed from one story to the next through the black stripe transition in paintBox.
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
import com.DalroVel.SpriteX;
import com.DalroVel.Tools;

public class Story extends BaseView {
	private boolean ChangeStory;
	private Bitmap background;
	private final byte FirstStory = 0;
	private final byte SecStory = 1;
	/**
	 * Animated character sprites, created once in initData and drawn on every first-story frame.
	 */
	private SpriteX storyBianFu;
	private SpriteX storyBoss;
	private Sprite buttonBoardA;
	private Sprite buttonBoardB;
	private Bitmap talkRect;
	private Bitmap img;
	private Sprite keyBoard;
	/**
	 * Index of the line shown from talk or talk2; it is reset to 0 when the first story ends, so
	 * the second story starts at its first line.
	 */
	private int talkIdx = 0;
	Paint paint;
	Paint paint1 = new Paint();
	/***
	 * Dialogue lines of the first story
	 */
	private final String[] talk = { "\u7ef5\u9633\u795e\u541b\uff1a\u54fc\uff0c\u8d3e\u541b\u9e4f\uff0110\u5e74\u524d\u7684\u6069\u6028\u5982\u4eca\u6211\u4fbf\u8981\u4f60\u5341\u500d\u5949\u8fd8\uff01\u8760\u738b\u4f55\u5728\uff01",
			"\u8759\u8760\u4fa0\uff1a\u606d\u559c\u795e\u541b\u4f24\u6108\u51fa\u5173\uff01\u4e0d\u77e5\u795e\u541b\u6b64\u756a\u6709\u4f55\u5429\u5490\uff1f",
			"\u7ef5\u9633\u795e\u541b\uff1a\u8001\u592b\u8fd9\u5341\u4f59\u5e74\u95ed\u5173\u517b\u4f24\u671f\u95f4\u66fe\u8fde\u7eed\u89c2\u770b\u56fd\u8db3\uff0c\u8db3\u53ef\u8c13\u5367\u85aa\u5c1d\u80c6\uff01\u5982\u4eca\u4f24\u52bf\u75ca\u6108\uff0c\u8001\u592b\u5b9a\u8981\u8ba9\u90a3\u70b8\u5f39\u5c0f\u5b50\u6b7b\u65e0\u846c\u8eab\u4e4b\u5730!",
			"\u8759\u8760\u4fa0\uff1a \u795e\u541b\u606f\u6012\uff0c\u5982\u4eca\u795e\u541b\u4f24\u52bf\u521d\u6108\uff0c\u5b9e\u5728\u4e0d\u5b9c\u5927\u52a8\u809d\u706b\u3002",
			"\u7ef5\u9633\u795e\u541b\uff1a\u54ce\uff0c\u8760\u738b\u6240\u8a00\u6781\u662f\u3002\u5982\u4eca\u8001\u592b\u5143\u6c14\u672a\u590d\uff0c\u82e5\u662f\u90a3\u8d3e\u541b\u9e4f\u8d81\u673a\u843d\u4e95\u4e0b\u77f3\uff0c\u540e\u679c\u96be\u6599\u554a\uff01",
			"\u8759\u8760\u4fa0\uff1a\u795e\u541b\u591a\u8651\uff01\u60f3\u90a3\u8d3e\u541b\u9e4f\u867d\u662f\u8d5b\u4e9a\u4eba\u540e\u88d4\uff0c\u5374\u75f4\u8ff7\u9b54\u517d\u7f51\u6e38\u3002\u4e0d\u52b3\u795e\u541b\u8d39\u5fc3\uff0c\u5c5e\u4e0b\u613f\u9886\u9b54\u602a\u6570\u767e\uff0c\u524d\u5f80\u5c06\u5176\u7ede\u6740\u3002",
			"\u7ef5\u9633\u795e\u541b\uff1a\u597d\uff01\u5982\u6b64\u4fbf\u6709\u52b3\u8760\u738b\uff0c\u4e8b\u6210\u4e4b\u540e\uff0c\u672c\u5ea7\u81ea\u6709\u91cd\u8d4f\uff01" };
	/**
	 * Dialogue lines of the second story, nine entries, shown one per confirm press.
	 */
	private final String[] talk2 = { "\u541b\u9e4f\uff1a\u7532\u9a6c\u4e1b\u4e2d\u7acb\u547d\uff0c\u5200\u67aa\u961f\u91cc\u4e3a\u5bb6\uff0c\u575f\u573a\u5806\u65c1\u6446\u9152\uff0c\u6740\u4eba\u4fbf\u662f\u751f\u6daf\u54ce\uff0c\u591a\u5e74\u4e0d\u51fa\u624b\uff0c\u5bc2\u5bde\u554a\uff01",
			"\u8299\u84c9\u59b9\u59b9\uff1a\u541b\u9e4f\u54e5\u54e5\uff0c\u4f60\u4e0d\u4f1a\u5bc2\u5bde\u4e86\uff01 ",
			"\u541b\u9e4f\uff1a\u83ab\u975e\u8299\u59b9\u80fd\u4e3a\u54e5\u6392\u9664\u5bc2\u5bde\uff1f",
			"\u8299\u84c9\u59b9\u59b9\uff1a\u4e0d\u662f\u7684\uff0c\u541b\u9e4f\u54e5\uff0c\u6211\u542c\u4eba\u8bf4\uff0c\u6628\u5929\u6d77\u52a0\u5c14\u5c71\u90a3\u8fb9\u9ed1\u98ce\u547c\u5578\uff0c\u5c71\u6447\u5730\u52a8\uff0c\u6050\u6015\u662f\u7ef5\u9633\u795e\u541b\u51fa\u5173\u4e86\uff01",
			"\u541b\u9e4f\uff1a\u54e6\uff1f\u7ef5\u9633\u795e\u541b\u7684\u4f24\u5c45\u7136\u8fd9\u4e48\u5feb\u5c31\u597d\u4e86\u3002",
			"\u8299\u84c9\u59b9\u59b9\uff1a\u662f\u554a\uff0c\u54e5\uff01\u542c\u4eba\u8bf4\uff0c\u6d77\u52a0\u5c14\u5c71\u9644\u8fd1\u7684\u602a\u7269\u90fd\u6d3b\u8dc3\u8d77\u6765\u4e86\u5462\uff01\u54ce\uff0c\u8fd9\u4e48\u591a\u602a\uff0c\u4ee5\u540e\u6211\u600e\u4e48\u53bb\u5c71\u4e0a\u91c7\u8611\u83c7\u554a\uff01",
			"\u541b\u9e4f\uff1a\u54fc\uff01\u8299\u59b9\u522b\u6015\uff0c\u6709\u54e5\u5728\uff0c\u7ba1\u628a\u90a3\u7ef5\u9633\u795e\u541b\u6253\u7684\u5c41\u6eda\u5c3f\u6d41\uff01\u8299\u59b9\u4f60\u56de\u53bb\u540e\u8bb0\u5f97\u544a\u8bc9\u6211\u5a18\uff0c\u5c31\u8bf4\u54e5\u4eca\u5929\u4e0d\u56de\u53bb\u5403\u996d\u4e86\uff01",
			"\u8299\u59b9\uff1a\u541b\u9e4f\u54e5\uff01\u4f60\u597d\u9177\uff0c\u554a\u554a\u554a\uff01\u6211\u8981\u6655\u4e86\uff01",
			"\u541b\u9e4f\uff1a\u4e0d\u8981\u8ff7\u604b\u54e5\uff0c\u54e5\u53ea\u662f\u4e2a\u4f20\u8bf4\uff01\u597d\u4e86\uff0c\u54e5\u8fd9\u5c31\u51fa\u53d1\u4e86\uff01" };

	/***
	 * Current story: FirstStory or SecStory
	 */
	private byte status;
	/**
	 * Frame-pacing counter; Logic advances the sprite animations once every TIME_SPEED ticks.
	 */
	int temp;
	private final byte TIME_SPEED = 3;
	
	private final Context context;

	/***
	 * 
	 * @param _context
	 */
	public Story(Context _context) {
		super(_context);
		this.context = _context;
		// Bitmaps and sprites are loaded once here, so they are ready before the first onDraw.
		initData();
	}

	private void initData() {
		status = FirstStory;
		storyBoss = new SpriteX(R.raw.boss, Tools.getImage(context,
				R.drawable.myzj), context);
		storyBianFu = new SpriteX(R.raw.bianfu, Tools.getImage(context,
				R.drawable.bianfu), context);
		img = Tools.getImage(context, R.drawable.bgm);
		// control pad sprites
		keyBoard = new Sprite(context, R.drawable.keyboard,
				SpriteData.keyBoardClipArray);
		keyBoard.setPostion(12, 334);
		keyBoard.setAction(SpriteData.KEY_NORMAL);
		buttonBoardA = new Sprite(context, R.drawable.keyboard,
				SpriteData.keyBoardClipArray);
		buttonBoardA.setPostion(175, 329);
		buttonBoardA.setAction(SpriteData.BUTTUN_A1);
		buttonBoardB = new Sprite(context, R.drawable.keyboard,
				SpriteData.keyBoardClipArray);
		buttonBoardB.setPostion(230, 400);
		buttonBoardB.setAction(SpriteData.BUTTUN_B1);
		background = Tools.getImage(context, R.drawable.s1bg);
		talkRect = Tools.getImage(context, R.drawable.talkrect);
		bg2 = Tools.getImage(context,R.drawable.s2bg);
	}

	/***
	 * Draws the control pad
	 * 
	 * @param g
	 */
	private void paintKeyBoard(Canvas g) {
		g.drawBitmap(img, 0, 320, paint);
		buttonBoardA.Draw(g, paint, 0);
		buttonBoardB.Draw(g, paint, 0);
		keyBoard.Draw(g, paint, 0);
	}

	/***
	 * 
	 */
	public void Logic() {
		// time is counted only here, while the draw steps reset it; the shake step and the bat
		// flight both read it as elapsed ticks.
		time++;
		temp++;
		// With TIME_SPEED 3, sprite frames advance on every third tick, so each animation frame
		// stays up for 3 ticks.
		if(temp>=TIME_SPEED){
			temp = 0;
			storyBoss.nextFrame();
			storyBianFu.nextFrame();
		}
		// When music is enabled and something is playing that is not this story's track, the
		// looping track for the current story is started; nothing starts if playback has stopped.
		if (ViewManager.openBGM) {
			if (status == FirstStory) {
				if (SoundPlay.INSTANCE.isPlaying()) {
					if (SoundPlay.INSTANCE.getRes() != R.raw.s1sound)
						SoundPlay.INSTANCE.playSound(R.raw.s1sound, true);
				}
			}else if(status == SecStory){
				if (SoundPlay.INSTANCE.isPlaying()) {
					if (SoundPlay.INSTANCE.getRes() != R.raw.s2sound)
						SoundPlay.INSTANCE.playSound(R.raw.s2sound, true);
				}
			}
		}
	}
	
	int actionIndex = 0;

	/***
	 * Draws the first story
	 * 
	 * @param g
	 */
	public void drawFirstStory(Canvas g) {
		paint1.setColor(Color.WHITE);
		paint1.setTypeface(Typeface.SANS_SERIF);
		paint1.setTextSize(14);
		// x and y carry the shake offset from step 0; both are zeroed when the shake ends.
		g.drawBitmap(background, x, y, paint);
		switch (actionIndex) {
		case 0: // shake the background
			// y alternates between +3 and -3 on even and odd ticks, so the background shakes in
			// place and does not drift while Logic advances time by one between frames.
			if (time % 2 == 0) {
				y += 3;
			} else
				y -= 3;
			if (time >= 40) {
				x = 0;
				y = 0;
				actionIndex = 1;
				time = 0;
			}
			break;
		case 1:
			storyBoss.setVisible(true);
			storyBoss.setPosition(92, 232);
			// The first frame in this step switches the boss to animation 0. Later frames wait
			// until its last frame, then move to the dialogue step with animation 1.
			if (storyBoss.getAction() != 0) {
				storyBoss.setAction(0);
			} else {
				if ((storyBoss.getFrame() + 1) >= storyBoss.getSequenceLength()) {
					actionIndex = 2;
					storyBoss.setAction(1);
				}
			}
			break;
		case 2:
			storyBoss.setAction(1);
			g.drawBitmap(talkRect,11,246, paint);
			Tools.AjustDrawString(g, talk[talkIdx], 210, 58, 266, 14, paint1);
			// time is held at 0 while the first line is shown, so the bat flight in step 3 starts
			// from tick 0 when paintTalk moves on.
			time = 0;
			break;
		case 3:
			if (time <= 32) {
				if (storyBianFu.getAction() != 0)
					storyBianFu.setAction(0);
				// The bat moves 3 right and 1 down per tick. At time 0 it sits at (48,132), and at
				// time 32 it reaches (144,164).
				storyBianFu.setPosition(time * 3 + 48, time + 132);
			} else {
				if (storyBianFu.getAction() != 3)
					storyBianFu.setAction(3);
				else {
					// Once animation 3 finishes, the bat settles into animation 4 at (144,184),
					// and the remaining dialogue begins.
					if ((storyBianFu.getFrame() + 1) >= storyBianFu.getSequenceLength()
							&& storyBianFu.getAction() != 4) {
						storyBianFu.setAction(4);
						storyBianFu.setPosition(144, 184);
						actionIndex = 4;
					}
				}
			}
			break;
		case 4:
			g.drawBitmap(talkRect,11,246, paint);
			Tools.AjustDrawString(g, talk[talkIdx], 210, 58, 266, 14, paint1);
			break;
		}
		storyBoss.paint(g);
		storyBianFu.paint(g);
		// After the last line is confirmed, the stripes grow by one pixel per frame from 0. At 21
		// the first story is reset and the second begins, with width left at 21 for its opening.
		if (talkIdx >= talk.length - 1 && ChangeStory) {
			paintBox(g,320,false);
			if(width >= 21){
				width = 21;
				talkIdx = 0;
				actionIndex = 0;
				ChangeStory = false;
				status = SecStory;
			}
		}
	}

	/***
	 * Draws the second story
	 * 
	 * @param g
	 */
	private void drawSecStory(Canvas g) {
		g.drawBitmap(bg2, 0, 0, paint);
		switch (actionIndex) {
		case 0:
			// Starting from width 21, the stripes shrink one pixel per frame. Once width reaches
			// 0, the dialogue step begins.
			if (width > 0) {
				paintBox(g,320,true);
			}else actionIndex = 1;
			break;
		case 1:
			paint1.setColor(Color.WHITE);
			paint1.setTypeface(Typeface.SANS_SERIF);
			paint1.setTextSize(14);
			g.drawBitmap(talkRect,11,246, paint);
			Tools.AjustDrawString(g, talk2[talkIdx], 210, 58, 266, 14, paint1);
			if (ChangeStory) {
				// Once width passes 20 the view switches to the loading screen; each further frame
				// keeps calling show while ChangeStory is set.
				paintBox(g,480,false);
				if(width > 20){
					ViewManager.show(ScreenIndex.LOADING);
				}
			}
			break;
		}
	}

	private Bitmap bg2;

	/***
	 * Draws the black stripe transition
	 * @param y
	 * @param open
	 */
	private void paintBox(Canvas g,int y,boolean open) {
		if (open) {
			width--;
		} else {
			width++;
		}
		paint1.setColor(Color.BLACK);
		for (int i = 0; i < 20; i++) {
			g.drawRect(i * 20, 0, i * 20 + width, y, paint1);
		}
	}

	/***
	 * Advances the dialogue
	 */
	private void paintTalk() {
		switch (status) {
		case FirstStory:
			if (actionIndex == 2) {
				if (talkIdx == 0) {
					talkIdx++;
					time = 0;
					actionIndex = 3;
				}
			} else if (actionIndex == 4) {
				if (talkIdx < talk.length - 1) {
					talkIdx++;
				} else {
					ChangeStory = true;
				}
			}
			break;
		case SecStory:
			// In the second story, confirms count only once the opening stripes are gone.
			if (actionIndex == 1) {
				if (talkIdx < talk2.length - 1) {
					talkIdx++;
				} else {
					ChangeStory = true;
				}
			}
			break;
		}
	}

	/***
	 * Draws the story
	 */
	public void onDraw(Canvas g) {
		paintKeyBoard(g);
		switch (status) {
		case FirstStory:
			drawFirstStory(g);
			break;
		case SecStory:
			drawSecStory(g);
			break;
		}
	}

	public void release() {

	}

	/**
	 * Tick counter and shake offset shared by Logic and both story draw methods.
	 */
	int time = 0;
	int x = 0, y = 0;
	/**
	 * Stripe width in pixels for paintBox; 0 is fully open and 21 fully closed.
	 */
	int width = 0;

	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// A press on either A button area advances the dialogue, and every touch is reported
			// as handled.
			if(Tools.include(KeyMap.BUTTUN_A1, event)||Tools.include(KeyMap.BUTTUN_A2, event)){
				paintTalk();
			}
		}
		return true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (msg.getAction() == KeyEvent.ACTION_UP) {
			// BACK is reported as not handled, so this screen does nothing with it.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return false;
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
				paintTalk();
			}
		}
		return super.onKeyDown(keyCode, msg);
	}

}
