/*
 * Runs the ending scene as a small state machine keyed on actionIdx, with talkIdx choosing the
 * dialogue line shown. Logic keeps the ending music looping and steps both character sprites.
 * onDraw paints the backdrop, the on-screen key panel, the current scene state and, once the
 * rising text has held long enough, the closing doors. Presses on the A buttons or the centre
 * d-pad key move the dialogue and scene forward only in states 0 and 2. States 1 and 3 advance by
 * themselves frame by frame inside paintStory.
 */
package com.SeltaLix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.CalriLia.KeyMap;
import com.CalriLia.Player;
import com.CalriLia.Sprite;
import com.CalriLia.SpriteData;
import com.DrabeNo.R;
import com.DrabeNo.SoundPlay;
import com.DrabeNo.ViewManager;
import com.DalroVel.SpriteX;
import com.DalroVel.Tools;

/**
 * Ending scene shown after the last level: a two-line opening talk, a walk-in by the second
 * character, the rest of the dialogue, a rising-text animation, then closing doors that switch to
 * the main menu.
 */
public class WinAllLevel extends BaseView {
	private final Bitmap zhengShi;
	private final Bitmap Shi;
	private final Bitmap DoorUp;
	private final Bitmap DoorDown;
	private final Bitmap storyImage;
	private final SpriteX juenPeng;
	private final SpriteX fuRong;
	private final String[] talk = { "\u541b\u9d6c\uff1a\u8299\u59b9\uff0c\u5982\u4eca\u7dbf\u967d\u771f\u541b\u5df2\u6b7b\uff0c\u4f60\u5b89\u606f\u5427\u3002",
			"\u541b\u9d6c\uff1a\u6de1\u6de1\u8299\u84c9\u6de1\u6de1\u8469\uff0c\u5c24\u61b6\u4ed9\u59ff\u821e\u5e7d\u83ef\u3002\u66fe\u7d93\u6d6e\u5922\u7d1b\u70ba\u96ea\uff0c\u4e00\u9ede\u8840\u6dda\u6ef4\u6210\u82b1\u3002\u8299\u59b9\uff0c\u77e5\u9053\u55ce\uff0c\u53ea\u8981\u4f60\u4e0d\u6b7b\uff0c\u6211\u5be7\u9858\u4e0d\u505a\u4ec0\u9ebc\u70b8\u5f48\u8d85\u4eba\uff01",
			"\u8299\u84c9\u59b9\u59b9\uff1a\u9d6c\u54e5\uff0c\u4f60\u4e00\u500b\u4eba\u5728\u81ea\u8a00\u81ea\u8a9e\u4ec0\u9ebc\u5462\uff1f\u4f60\u5abd\u558a\u4f60\u56de\u5bb6\u5403\u98ef\u5566\uff01",
			"\u541b\u9d6c\uff1a\u8299\u59b9\uff01\uff1f\u4f60\u662f\u4eba\u662f\u9b3c\uff1f\uff01",
			"\u8299\u84c9\u59b9\u59b9\uff1a\u563b\u563b\uff01\u6211\u7576\u7136\u662f\u9b3c\u5566\uff01\u4f60\u6015\u4e0d\u6015\uff1f",
			"\u541b\u9d6c\uff1a\u54c8\u54c8\uff0c\u4e16\u4e0a\u54ea\u6709\u5982\u6b64\u53ef\u611b\u7684\u9b3c\u3002\u8299\u59b9\uff01\u5feb\u544a\u8a34\u54e5\uff0c\u4f60\u662f\u5982\u4f55\u5fa9\u6d3b\u7684\uff1f",
			"\u8299\u84c9\u59b9\u59b9\uff1a\u4f60\u731c\u5462\uff1f",
			"\u541b\u9d6c\uff1a\u83ab\u975e...\u83ab\u975e\u4f60\u4fe1\u201c\u6625\u54e5\u201d\uff1f",
			"\u8299\u84c9\u59b9\u59b9\uff1a\u932f\u5566\uff0c\u5176\u5be6\u4e0d\u4fe1\u6751\u54e5\u4e5f\u53ef\u4ee5\u6eff\u72c0\u614b\u539f\u5730\u5fa9\u6d3b\u5462\uff01",
			"\u541b\u9d6c\uff1a\u6069\uff1f\u4e0d\u6703\u5427\uff0c\u544a\u8a34\u54e5\uff0c\u9084\u6709\u4ec0\u9ebc\u8fa6\u6cd5\u554a\uff1f",
			"\u8299\u84c9\u59b9\u59b9\uff1a\u563f\u563f\uff0c\u5176\u5b9e\u6211\u4fe1\u7684\u662f\u66fe\u54e5\u3002\u5176\u5be6\u662f\u81ea\u5f9e\u6211\u5f8c\uff0c\u5c31\u767c\u73fe\u81ea\u5df1\u64c1\u6709\u4e0d\u6b7b\u4e4b\u8eab\u5566\uff01",
			"\u541b\u9d6c\uff1a\u539f\u4f86\u5982\u6b64\uff0c\u770b\u4f86\u6211\u5fc5\u9808\u5230\u79fb\u52d5\u5546\u57ce\u53bb\u4e0b\u8f09\u4e00\u500b\u201c\u5927\u5bb6\u4f86\u627e\u832c\u201d\u4e86\uff0c\u6709\u4e86\u9019\u500b\u4ee5\u5f8c\u518d\u9047\u5230\u4ec0\u9ebc\u7d14\u967d\u771f\u541b\u4e5f\u4e0d\u6703\u5982\u6b64\u72fc\u72fd\u4e86\uff01",
			"\u8299\u84c9\u59b9\u59b9\uff1a\u5fc5\u9808\u7684\uff01",
			"\u541b\u9d6c\uff1a\u8299\u59b9\u653e\u5fc3\u3002\u54c8\u54c8\uff0c\u5149\u9867\u8457\u8aaa\u8a71\u4e86\uff0c\u8d70\u966a\u54e5\u4e00\u8d77\u56de\u5bb6\u5403\u98ef\u3002" };
	/**
	 * X where the second character stops walking in; state 1 moves it left until it is no longer
	 * past this value.
	 */
	int fuRongX = 176;
	Paint paint;
	Paint paint1 = new Paint();
	/**
	 * Scene state: 0 opening lines, 1 walk-in, 2 remaining dialogue, 3 rising text followed by
	 * doors.
	 */
	private int actionIdx;
	private int talkIdx;
	/**
	 * Walk-in step counter for state 1; the sprite is placed at 320 - speed * 4, so it is reset to
	 * 0 when the walk ends.
	 */
	int speed;
	private final Sprite keyBoard;
	private final Sprite buttonBoardA;
	private final Sprite buttonBoardB;
	private final Bitmap talkRect;
	private final Bitmap img;
	/**
	 * Door offsets: the upper door starts 480 pixels above the screen and the lower one 480 below,
	 * and both close toward 0.
	 */
	int x = -480;
	int y = 480;
	int doorSpeed;
	private boolean drawDoor;
	/**
	 * Tick counter that lets sprite frames advance only on every second Logic call.
	 */
	int time;
	/**
	 * Rise counter for the text in state 3, then the frames it has held at the top, then the
	 * frames since the doors started moving.
	 */
	int temp;
	int jj;
	int tp;

	public WinAllLevel(Context _context) {
		super(_context);
		zhengShi = Tools.getImage(_context, R.drawable.zs);
		Shi = Tools.getImage(_context, R.drawable.s);
		DoorUp = Tools.getImage(_context, R.drawable.up);
		DoorDown = Tools.getImage(_context, R.drawable.down);
		storyImage = Tools.getImage(_context, R.drawable.lastbg);
		juenPeng = new SpriteX(R.raw.role, Tools.getImage(_context,
				R.drawable.role), _context);
		fuRong = new SpriteX(R.raw.last, Tools.getImage(_context,
				R.drawable.last), _context);
		img = Tools.getImage(_context, R.drawable.bgm);

		// All three sprites share the keyboard sheet and clip table and differ only by position
		// and action.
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

	/**
	 * Paints the panel image from y 320 downward with the button sprites over it; onDraw calls
	 * this before the story so the story layer sits on top.
	 */
	private void paintKeyBoard(Canvas g) {
		g.drawBitmap(img, 0, 320, paint);
		buttonBoardA.Draw(g, paint, 0);
		buttonBoardB.Draw(g, paint, 0);
		keyBoard.Draw(g, paint, 0);
	}

	private void paintStory(Canvas g) {
		// Sprites are painted before this frame's state sets their positions and actions, so those
		// changes appear from the next frame.
		juenPeng.paint(g);
		fuRong.paint(g);
		paint1.setColor(0xFFFFFFFF);
		paint1.setTypeface(Typeface.SANS_SERIF);
		paint1.setTextSize(14);

		switch (actionIdx) {
		case 0:
			juenPeng.setPosition(119, 233);
			juenPeng.setAction(Player.N_STAND_UP);
			g.drawBitmap(talkRect, 11, 246, paint);
			Tools.AjustDrawString(g, talk[talkIdx], 210, 58, 266,14, paint1);
			break;

		case 1:
			juenPeng.setAction(Player.N_STAND_RIGHT);
			speed++;
			if (fuRong.getAction() != 0) {
				fuRong.setAction(0);
			}
			// The walk ends once the set position reaches 176: at speed 36 it is 320 - 144 = 176,
			// so on the next frame getX() is no longer above 176. The sprite is then pinned there,
			// switched to action 2, and the scene moves to state 2.
			if (fuRong.getX() > fuRongX) {
				fuRong.setPosition(320 - speed * 4, 233);
			} else {
				fuRong.setPosition(fuRongX, 233);
				fuRong.setAction(2);
				speed = 0;
				actionIdx = 2;
			}
			break;

		case 2:
			g.drawBitmap(talkRect, 11, 246, paint);
			Tools.AjustDrawString(g, talk[talkIdx], 210, 58, 266,14, paint1);
			break;
		case 3:
			if (juenPeng.getAction() != Player.N_RUN_UP) {
				juenPeng.setAction(Player.N_RUN_UP);
			}

			if (fuRong.getAction() != 1) {
				fuRong.setAction(1);
			}
			// The text image rises 2 pixels per frame from y 240. When temp reaches 56 (y 128) it
			// is reset to 56, so each later frame draws it at y 126. jj counts those frames, and
			// the thirtieth starts the doors.
			temp++;
			g.drawBitmap(zhengShi, 76, 85, paint);
			g.drawBitmap(Shi, 110, 240 - temp * 2, paint);
			if (temp * 2 >= 112) {
				temp = 56;
				jj++;
				if (jj >= 30) {
					drawDoor = true;
					jj = 0;
				}
			}
			break;
		}
	}

	@Override
	public void Logic() {
		// With music enabled, the ending track is started looping if nothing is playing or a
		// different resource is playing; otherwise it keeps running.
		if (ViewManager.openBGM){
			if (SoundPlay.INSTANCE.isPlaying()) {
				if (SoundPlay.INSTANCE.getRes() != R.raw.allover) {
					SoundPlay.INSTANCE.playSound(R.raw.allover, true);
				}
			} else {
				SoundPlay.INSTANCE.playSound(R.raw.allover, true);
			}
		}

		// Sprite frames advance on every second call, which halves their animation rate relative
		// to Logic.
		time++;
		if (time >= 2) {
			juenPeng.nextFrame();
			fuRong.nextFrame();
			time = 0;
		}

	}

	@Override
	public void onDraw(Canvas g) {
		// Layer order matters: backdrop, key panel, story, then the doors over everything.
		g.drawBitmap(storyImage, 0, 0, paint);
		paintKeyBoard(g);
		paintStory(g);

		if (drawDoor) {
			// Each frame moves both doors 8 pixels toward 0, so starting from -480 and 480 they
			// meet after 60 frames.
			doorSpeed = 8;
			x += doorSpeed;
			y -= doorSpeed;
			g.drawBitmap(DoorUp, 0, x, paint);
			g.drawBitmap(DoorDown, 0, y, paint);

			tp++;
			// Once the doors are closed the main menu is requested. tp counts door frames, so it
			// is past 5 by then, and the offsets and counter are reset to 0.
			if (x >= 0 && y <= 0) {
				if (tp >= 5) {
					x = 0;
					y = 0;
					tp = 0;
				}
				ViewManager.show(ScreenIndex.MainMenu);
			}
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
				if (actionIdx == 0) {

					if (talkIdx < 1) {
						talkIdx++;
					} else {
						actionIdx = 1;
						talkIdx++;
					}
				} else if (actionIdx == 2) {
					if (talkIdx < talk.length - 1) {
						talkIdx++;
					} else {
						actionIdx = 3;
					}
				}
			}
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Repeats the touch logic for the centre d-pad key on release. Back on release returns
		// false without reaching BaseView; every other case falls through to the superclass.
		if (msg.getAction() == KeyEvent.ACTION_UP) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return false;
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
				if (actionIdx == 0) {

					if (talkIdx < 1) {
						talkIdx++;
					} else {
						actionIdx = 1;
						talkIdx++;
					}
				} else if (actionIdx == 2) {
					if (talkIdx < talk.length - 1) {
						talkIdx++;
					} else {
						actionIdx = 3;
					}
				}
			}
		}
		return super.onKeyDown(keyCode, msg);
	}
}
