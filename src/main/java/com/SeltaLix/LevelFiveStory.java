/*
 * Runs the scene before level five as a phase machine kept in actionIdx. Logic, called each tick,
 * ends the opening delay, shakes the background and steps the sprite animation during phase 1, and
 * picks the looping music from changeSound. onDraw draws the current phase and advances phases 1,
 * 2, 3 and 5 itself, while A-button taps or the centre d-pad key call paintStory() to step the
 * talk lines and leave phases 0 and 4.
 */
package com.SeltaLix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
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

/**
 * Story scene before level five: talk lines, an animation with a shaking background, a colour
 * flash, more talk, then a closing block wipe to the loading screen.
 */
public class LevelFiveStory extends BaseView {

	Paint paint;
	Matrix matrix;
	/**
	 * Value status takes once the intro delay ends; status starts at -1, when only the still image
	 * is drawn.
	 */
	private final byte story = 0;
	private byte status = -1;
	private final int x = 113;
	private final int y = 168;

	/**
	 * Indices 0 to 3 are shown in phase 0 and 4 to 11 in phase 4; paintStory() jumps straight from
	 * 3 to 4.
	 */
	private final String[] talk = {
			"纯阳神君：不可能！！！啊！！你是打败不了我的！！！",// 1
			"君鹏：对不起。一切皆有可能。",// 2
			"纯阳神君：你！你那是什么眼神！！！啊！我受不了了，好！我就让你知道什么才是真正的炸弹！哈哈哈！",// 3
			"纯阳神君：这招老夫本来是用来对付绵阳神君的！哼，就让你见识下我的终极艺术！火盾！火炎焱燚之术！喝！！！",// 4
			"君鹏：芙妹！！！！！！！！！！！！",// 5
			"芙蓉妹妹：呵呵，我其实也不是那么笨嘛。终于帮上鹏哥一次。",// 6
			"君鹏：呜！呜！谁说你笨，其实我才笨，是我无能，不能保护你！",// 7
			"芙蓉妹妹：鹏..哥，咳，咳，咳…你不要难过了！还有更重要的使命等着你去完成！",// 8
			"君鹏：可是..我连你都保护不了，还如何去和绵阳神君斗呢！？",// 9
			"芙蓉妹妹：鹏哥，在我心里你永远是铁血纯爷们!去打倒绵阳神君好吗,就当这是我最后的心愿！我…",// 10
			"君鹏：芙妹！！你什么啊,你说完啊！！你不要离开我啊！芙妹！！芙妹！！芙妹！！你说话啊！！",// 11
			"君鹏：芙妹！！你放心!我一定会完成你的心愿的!绵阳神君，你等着，我不会放过你的！", };// 12

	private int talkIdx;
	/**
	 * Scene phase: 0 first talk, 1 animation, 2 flash rising, 3 flash fading, 4 second talk, 5
	 * closing wipe.
	 */
	private int actionIdx;
	private boolean changeSound;
	int time;
	int tmp;
	Paint paint1 = new Paint();
	int bx = 0;
	int by = 0;
	int argb = 0;
	int width = 0;

	private final Bitmap storyImage;
	private final Bitmap s5bg;
	private final Bitmap img;
	private final Sprite keyBoard; 
	private final Sprite buttonBoardA;
	private final Sprite buttonBoardB;
	private final Bitmap talkRect;
	private final SpriteX didala;
	private final Bitmap jpAndFu;

	public LevelFiveStory(Context _context) {
		super(_context);

		storyImage = Tools.getImage(_context, R.drawable.s4img1);
		s5bg = Tools.getImage(_context, R.drawable.l2bg);
		img = Tools.getImage(_context, R.drawable.bgm);
		keyBoard = new Sprite(_context, R.drawable.keyboard,
				SpriteData.keyBoardClipArray); // 橙色键盘
		keyBoard.setPostion(12, 334); 
		keyBoard.setAction(SpriteData.KEY_NORMAL); 
		buttonBoardA = new Sprite(_context, R.drawable.keyboard,
				SpriteData.keyBoardClipArray); // 橙色键盘
		buttonBoardA.setPostion(175, 329); 
		buttonBoardA.setAction(SpriteData.BUTTUN_A1); 
		buttonBoardB = new Sprite(_context, R.drawable.keyboard,
				SpriteData.keyBoardClipArray); // 橙色键盘
		buttonBoardB.setPostion(230, 400); 
		buttonBoardB.setAction(SpriteData.BUTTUN_B1); // AB按键
		talkRect = Tools.getImage(_context, R.drawable.talkrect);
		didala = new SpriteX(R.raw.story5,
				Tools.getImage(_context, R.drawable.story5), _context);
		jpAndFu = Tools.getImage(_context, R.drawable.jpanfu);
	}

	@Override
	public void Logic() {
		time++;
		if (time >= 5) {
			status = story;
			time = 0;
		}

		tmp++;

		// With tmp cycling 1, 2: odd ticks drop the background 3 pixels and even ticks snap it
		// back and advance the animation one frame, so it runs at half the tick rate.
		if (actionIdx == 1) {
			// 动画播放时背景上下抖动
			if (tmp % 2 == 1) {
				by += 3;
			} else
				by = 0;

			if (tmp >= 2) {
				didala.nextFrame();
				tmp = 0;
			}
		}

		if (ViewManager.openBGM) {
			// Before the flash phase sets changeSound the looped track is s1sound, afterwards
			// furongdead; either is started only when nothing plays or another track is playing.
			if (!changeSound) {
				if (SoundPlay.INSTANCE.isPlaying()
						&& SoundPlay.INSTANCE.getRes() != R.raw.s1sound) {
					SoundPlay.INSTANCE.playSound(R.raw.s1sound, true);
				} else if (!SoundPlay.INSTANCE.isPlaying()) {
					SoundPlay.INSTANCE.playSound(R.raw.s1sound, true);
				}

			} else {

				if (SoundPlay.INSTANCE.isPlaying()
						&& SoundPlay.INSTANCE.getRes() != R.raw.furongdead) {
					SoundPlay.INSTANCE.playSound(R.raw.furongdead, true);
				} else if (!SoundPlay.INSTANCE.isPlaying()) {
					SoundPlay.INSTANCE.playSound(R.raw.furongdead, true);
				}
			}
		}

	}

	private void paintKeyBoard(Canvas g) {// 绘制键盘
		g.drawBitmap(img, 0, 320, paint);
		buttonBoardA.Draw(g, paint, 0);
		buttonBoardB.Draw(g, paint, 0);
		keyBoard.Draw(g, paint, 0);
	}

	@Override
	public void onDraw(Canvas g) {
		paintKeyBoard(g);
		g.drawBitmap(s5bg, bx, by, paint);
		paintStory(g);

	}

	/**
	 * 剧情显示
	 * 
	 * @param g
	 */
	private void paintStory(Canvas g) {

		// 文本框
		paint1.setColor(Color.WHITE);
		paint1.setTypeface(Typeface.SANS_SERIF);
		paint1.setTextSize(14);

		// Hidden on every frame so the sprite only shows while phase 1 turns it back on.
		didala.setVisible(false);

		if (status == -1) {
			g.drawBitmap(storyImage, x, y, paint);
		} else if (status == story) {// 绘制具体剧情部分

			switch (actionIdx) {
			case 0:

				g.drawBitmap(storyImage, x, y, paint);
				g.drawBitmap(talkRect, 11, 246, paint);
				// With text size 14 and a 210 wrap width, Tools.ChangLine breaks when the 16th
				// character pushes the sum to 224, so each line holds 15 characters, drawn 14
				// pixels apart.
				Tools.AjustDrawString(g, talk[talkIdx], 210, 58, 266, 14, paint1);
				break;
			case 1:
				didala.setVisible(true);
				didala.setPosition(160, 168);

				// The first phase-1 frame only selects action 0; once the last frame of its
				// sequence is reached the sprite hides, the shake offset resets and phase 2
				// starts.
				if (didala.getAction() != 0) {
					didala.setAction(0);
				} else if (didala.getFrame() + 1 >= didala.getSequenceLength()) {
					didala.setVisible(false);
					by = 0;
					actionIdx = 2;

				}

				g.save();
				g.clipRect(0, 80, 320, 240);
				// The flash already rises while the animation runs, so argb may be high when phase
				// 2 starts.
				argb += 5;
				g.drawARGB(argb, 255, 222, 0);
				g.restore();

				break;
			case 2:
				g.save();
				g.clipRect(0, 80, 320, 240);
				argb += 5;
				g.drawARGB(argb, 255, 222, 0);
				g.restore();

				// Counting from 0 in steps of 5 reaches exactly 255 after 51 steps, then phase 3
				// fades back; its last step from 5 gives 0, which meets the <= 1 test.
				if (argb >= 255) {
					actionIdx = 3;
				}

				changeSound = true;

				break;
			case 3:
				g.save();
				g.clipRect(0, 80, 320, 240);
				argb -= 5;
				g.drawARGB(argb, 255, 222, 0);
				g.restore();

				if (argb <= 1) {
					actionIdx = 4;
				}

				break;
			case 4:
				g.drawBitmap(jpAndFu, 163, 184, paint);
				g.drawBitmap(talkRect, 11, 246, paint);
				Tools.AjustDrawString(g, talk[talkIdx], 210, 58, 266, 14, paint1);
				break;
			case 5:// 盒子渐变与消失

				// The width grows by one per frame over 20 columns, each 20 wide; when it passes
				// 20 the screen is fully covered and the view moves to the loading screen.
				paintBox(g, 480, false);
				if (width > 20) {
					ViewManager.show(ScreenIndex.LOADING);
				}
				break;
			}

			didala.paint(g);

		}

	}

	/**
	 * 盒子渐变消失效果
	 * 
	 */
	private void paintBox(Canvas g, int y, boolean on) {

		if (on) {
			width--;
		} else {
			width++;
		}

		paint1.setColor(Color.BLACK);

		// Twenty black columns start every 20 pixels from x 0, so a width of 20 covers x 0 to 400,
		// down to height y.
		for (int i = 0; i < 20; i++) {
			g.drawRect(i * 20, 0, i * 20 + width, y, paint1);
		}

	}

	/**
	 * 剧情滚动
	 * 
	 */
	private void paintStory() {
		// Presses only advance the scene in phases 0 and 4; in the animation, flash and wipe
		// phases they are ignored.
		if (status == story) {

			if (actionIdx == 0) {
				if (talkIdx < 3) {
					talkIdx++;
				} else {
					actionIdx = 1;
					talkIdx = 4;
				}

			} else if (actionIdx == 4) {
				// After the last line, index 11, the next press starts the closing wipe.
				if (talkIdx + 1 < talk.length) {
					talkIdx++;
				} else {
					actionIdx = 5;
				}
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
					|| Tools.include(KeyMap.BUTTUN_A2, event)) {// A键 剧情滚动
				paintStory();
			}
		}

		return true;
	}

	// 物理按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		if (msg.getAction() == KeyEvent.ACTION_UP) {

			// Back on release is reported as unhandled, without calling super or changing screens.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return false;
			}

			if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {

				paintStory();
			}

		}

		return super.onKeyDown(keyCode, msg);
	}

}
