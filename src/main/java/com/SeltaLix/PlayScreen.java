/*
 * Runs one level as a screen whose behaviour depends on BombMan's current status, which Logic()
 * checks each tick. While the status is ready, two door bitmaps slide apart and then the game is
 * set running. While running, the level, the player and each bomb are updated. On winLevel or
 * over, the doors slide shut, optionally after a jingle finishes, and then the game moves to the
 * next story screen or the main menu. Logic() and onDraw() share the door offsets and counters.
 * Touch and key input go to the keypad sprites and are then passed on to the level.
 */
package com.SeltaLix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.Game.map.LevelFive;
import com.Game.map.LevelFour;
import com.Game.map.LevelOne;
import com.Game.map.LevelSix;
import com.Game.map.LevelThree;
import com.Game.map.LevelTwo;
import com.CalriLia.BaseLevel;
import com.CalriLia.Bomb;
import com.CalriLia.BombMan;
import com.CalriLia.GamePlay;
import com.CalriLia.GameRes;
import com.CalriLia.KeyMap;
import com.CalriLia.Player;
import com.CalriLia.SpriteData;
import com.DrabeNo.GameView;
import com.DrabeNo.R;
import com.DrabeNo.SoundPlay;
import com.DrabeNo.ViewManager;
import com.DalroVel.Tools;

public class PlayScreen extends BaseView {
	//定义开门的默认位置0是不开门
	int doorUpPostion=0;
	/**
	 * Vertical offsets of the two door bitmaps. At 0 the doors are closed, and they are fully open
	 * at -480 for the upper door and 480 for the lower one.
	 */
	int doorDownPostion=0;
	/**
	 * Pixels both doors move this tick. It grows by 2 each tick, so the doors speed up: after n
	 * ticks they have moved n(n+1) px, which reaches 480 at n = 22 (22*23 = 506, then clamped).
	 */
	int speed=0;
	/**
	 * Built from BombMan's level ID in initData. It is null for IDs outside 1 to 6 and after
	 * release().
	 */
	private BaseLevel level;
	//计时器：tmpTime用于倒计时条闪烁，doorTime用于开关门
	int tmpTime;
	/**
	 * Counts ticks with the doors shut on a win or loss. When it reaches 5, the next screen is
	 * shown.
	 */
	int doorTime;
	/**
	 * Static, so it outlives this screen. Setting reads it to resume the level's music when it is
	 * opened from the pause menu.
	 */
	public static int SoundResId;
	Paint paint1;
	 Paint paint2 = new Paint();
	 /**
	  * Ticks spent in the win or loss closing branch. Speed only starts growing once this reaches
	  * 5.
	  */
	 int tp;
	 private Bitmap img;
	 Paint paint;
		private final Context context;
	/**
	 * The context must be stored before initData(), because creatLevel hands it to the level
	 * constructors. BombMan.ready() is called after the level exists.
	 */
	public PlayScreen(Context context) {
		super(context);
		this.context=context;
		initData();
		paint1 = new Paint();
		BombMan.INSTANCE.ready();
	}
	
    /**
     * Maps level IDs 1 to 6 to their level classes. Any other ID returns null.
     */
    private BaseLevel creatLevel(int levelID) {
		BaseLevel level = null;
		switch (levelID) {
		case 1:
			level = new LevelOne(context);
			break;
		case 2:
			level = new LevelTwo(context);
			break;
		case 3:
			level = new LevelThree(context);
			break;
		case 4:
			level = new LevelFour(context);
			break;
		case 5:
			level = new LevelFive(context);
			break;
		case 6:
			level = new LevelSix(context);
			break;

		}
		return level;
	}
	private void initData()

	{
		img = GameRes.INSTANCE.keyBoardBg;
		if (level != null)
			level = null;
		// The ID read here is the one Logic() raises by one after a level is won.
		level = creatLevel(BombMan.INSTANCE.getLevelID());
	}

	/**
	 * Bar width is violent time / 10 px, drawn from x 248. For example, 350 gives 35 px, a
	 * rectangle from 248 to 283 at y 10 to 20. Results below 1, including negatives, become 0.
	 * tmpTime cycles 1, 2, 3, 4 and then back to 0, so three red frames are followed by one green
	 * frame, which makes the bar blink.
	 */
	private void drawTimeBar(Canvas g) {
		int temp = BaseLevel.myRole.getViolentTime() / 10;
		if (temp < 1) {
			temp = 0;
		}
		
		paint2.setColor(Color.RED);
		tmpTime++;
		if (tmpTime >= 4) {
			paint2.setColor(Color.GREEN);
			tmpTime = 0;
		}
		//显示倒计时条
		g.drawRect(248, 10, 248 + temp, 20, paint2);
	}

	/**
	 * Called only after the level ID has been raised, so it sees IDs 2 to 6. Each ID opens the
	 * story screen that comes before that level.
	 */
	private void win() {

		switch (BombMan.INSTANCE.getLevelID()) {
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
		}

	}//逻辑代码
	/**
	 * Music switches to the level's track only when the current resource differs, so it is not
	 * restarted every tick. Win and loss states are excluded so their jingles are not replaced.
	 */
	@Override
	public void Logic() {
		if (SoundPlay.INSTANCE == null)
			SoundPlay.init(context);
		if (ViewManager.openBGM) {
			//游戏未胜利也未失败的时候
			 if(BombMan.INSTANCE.getCurrentStatus()!=GamePlay.winLevel&&BombMan.INSTANCE.getCurrentStatus()!=GamePlay.over){
				 if(SoundPlay.INSTANCE.getRes()!=level.getSoundID())
				 {
					 setSoundResId(level.getSoundID());
					 SoundPlay.INSTANCE.playSound(level.getSoundID(), true);}
		}
	}
		//开关门的逻辑
		
		if (BombMan.INSTANCE.getCurrentStatus() == GamePlay.ready) {
			speed += 2;
			doorUpPostion -= speed;
			doorDownPostion += speed;
			// Both offsets are clamped to exactly ±480, and speed resets to 0 for the later
			// closing animation.
			if (doorUpPostion <= -480 && doorDownPostion >= 480) {
				doorUpPostion = -480;
				doorDownPostion = 480;
				speed = 0;
				//初始化完成，进入游戏
				BombMan.INSTANCE.running();
			}

		} else if (BombMan.INSTANCE.getCurrentStatus() == GamePlay.running) {
			//游戏画面的逻辑
			level.Logic();
			//控制主角相关逻辑
			BaseLevel.myRole.Logic(); 
			// Runs after the player's own Logic(), so the level moves the player using this tick's
			// state.
			level.movePlayer(BaseLevel.myRole);
			if (BaseLevel.myRole.getBombVector() != null) {
				// Size is read once before the loop, and null entries are skipped.
				int size = BaseLevel.myRole.getBombVector().size();
				for (int i = 0; i < size; i++) {
					Bomb bomb = BaseLevel.myRole.getBombVector().get(i);
					// 当英雄道具都有的前提
					if (bomb != null)
						bomb.logic(level);
				}
			}
		} 
		//胜利逻辑
		else if(BombMan.INSTANCE.getCurrentStatus() == GamePlay.winLevel)
		{
			// With music on, the doors wait: while a track plays, it is swapped once for the
			// non-looping win jingle, and closing only starts after playback stops.
			if(ViewManager.openBGM)
			{
				if(SoundPlay.INSTANCE.isPlaying())
				{
					if(SoundPlay.INSTANCE.getRes()!=R.raw.wingame)
					{
						setSoundResId(R.raw.wingame);
						SoundPlay.INSTANCE.playSound(R.raw.wingame, false);
						
					}
				}else
				{
					tp++;

					// For the first four ticks speed stays 0, so the doors hold still. From tick 5
					// they close at 2, 4, 6… px, covering 480 px in 22 moving ticks.
					if (tp >= 5) {
						speed += 2;
					}
					doorUpPostion += speed;
					doorDownPostion -= speed;
					// Once the doors are shut, tp and speed are back at 0, so this test passes
					// again on each following tick. doorTime then climbs from 1 to 5 over four
					// more ticks, which holds the closed doors briefly.
					if (doorUpPostion >= 0 && doorDownPostion <= 0) {
						doorUpPostion = 0;
						doorDownPostion = 0;
						speed = 0;
						tp = 0;
						doorTime++;
						
						if (doorTime >= 5) {
							
							// Levels below 6 advance to the next ID and its story. Level 6 ends
							// the game with the final story.
							if (BombMan.INSTANCE.getLevelID() < 6) {
								BombMan.INSTANCE.setLevelID(BombMan.INSTANCE
										.getLevelID() + 1);
								win();
							}

							else {
								BombMan.INSTANCE.winAllLevel();
								ViewManager.show(ScreenIndex.STORYSEVEN);
							}

							doorTime = 0;
						}

					}
				}
			}else
			{
				// With music off there is no jingle, so the doors start closing straight away,
				// using the same timing as above.
				tp++;

				if (tp >= 5) {
					speed += 2;
				}
				doorUpPostion += speed;
				doorDownPostion -= speed;
				if (doorUpPostion >= 0 && doorDownPostion <= 0) {
					doorUpPostion = 0;
					doorDownPostion = 0;
					speed = 0;
					tp = 0;
					doorTime++;
					
					if (doorTime >= 5) {
						
						if (BombMan.INSTANCE.getLevelID() < 6) {
							BombMan.INSTANCE.setLevelID(BombMan.INSTANCE
									.getLevelID() + 1);
							win();
						}

						else {
							BombMan.INSTANCE.winAllLevel();
							ViewManager.show(ScreenIndex.STORYSEVEN);
						}

						doorTime = 0;
					}

				}
				
			}
			
		}//失败逻辑！！！！！
		else if(BombMan.INSTANCE.getCurrentStatus() == GamePlay.over)
		{
			
			
			// Same closing sequence as a win, with the lose jingle, and it always returns to the
			// main menu.
			if(ViewManager.openBGM)
			{
				if(SoundPlay.INSTANCE.isPlaying())
				{
					if(SoundPlay.INSTANCE.getRes()!=R.raw.lose)
					{
						setSoundResId(R.raw.lose);
						SoundPlay.INSTANCE.playSound(R.raw.lose, false);
					}
				}else
				{
					tp++;
					if (tp >= 5) {
						speed += 2;
					}
					doorUpPostion += speed;
					doorDownPostion -= speed;
					if (doorUpPostion >= 0 && doorDownPostion <= 0) {
						doorUpPostion = 0;
						doorDownPostion = 0;
						speed = 0;
						tp = 0;
						doorTime++;
						
						if (doorTime >= 5) {
							ViewManager.show(ScreenIndex.MainMenu);
							doorTime = 0;
						}

					}
					
				}
				
			}else
			{
				// With music off, closing starts at once.
				tp++;
				if (tp >= 5) {
					speed += 2;
				}
				doorUpPostion += speed;
				doorDownPostion -= speed;
				if (doorUpPostion >= 0 && doorDownPostion <= 0) {
					doorUpPostion = 0;
					doorDownPostion = 0;
					speed = 0;
					tp = 0;
					doorTime++;
					
					if (doorTime >= 5) {
						ViewManager.show(ScreenIndex.MainMenu);
						doorTime = 0;
					}

				}
				
			}
			
		}
		
		
	}//游戏中的逻辑代码

	/**
	 * The map is drawn first and the doors last, so the doors cover everything while they move.
	 * Win and game-over images are centred on GameView.ScreenWidth horizontally and within a 360
	 * px high area vertically.
	 */
	@Override
	public void onDraw(Canvas g) {
		//主要画地图
		level.drawMap(g);
		// Role statuses S_RUN and POWERUP show the countdown bar in place of the energy icons. Any other
		// status shows one 13 px wide icon per energy point, starting at x 248.
		if(BaseLevel.myRole.getStatus()!=Player.S_RUN&&BaseLevel.myRole.getStatus()!=Player.POWERUP)
		{
			// 画力量的
			int power = BaseLevel.myRole.getEnergy();
			// One icon per energy point, 13 px apart. For example, energy 3 draws icons at x 248,
			// 261 and 274.
			if (power > 0) {
				for (int i = 0; i < power; i++) {
					g.drawBitmap(GameRes.INSTANCE.powerImage, 248 + 13 * i, 1, paint);
				}
			}
		}else if(BaseLevel.myRole.getStatus()==Player.S_RUN||BaseLevel.myRole.getStatus()==Player.POWERUP)
		{
			// 画倒数的
			drawTimeBar(g);
		}
		
		//画键盘
		paintKeyBoard(g);
		//画暂停菜单
		g.drawBitmap(GameRes.INSTANCE.mButton, 0, 297, paint);
		//显示开门动画
		if(BombMan.INSTANCE.getCurrentStatus() == GamePlay.ready)
		{
			// Offsets come from Logic(): 0 is closed and ±480 is open.
			g.drawBitmap(GameRes.INSTANCE.DoorUp, 0, doorUpPostion, paint);
			g.drawBitmap(GameRes.INSTANCE.DoorDown, 0, doorDownPostion, paint);	
		}else if(BombMan.INSTANCE.getCurrentStatus() == GamePlay.winLevel)
		{
			//显示胜利动画
			g.drawBitmap(GameRes.INSTANCE.win, (GameView.ScreenWidth - GameRes.INSTANCE.win
					.getWidth()) / 2, (360 - GameRes.INSTANCE.win.getHeight()) / 2, paint);
			g.drawBitmap(GameRes.INSTANCE.DoorUp, 0, doorUpPostion, paint);
			g.drawBitmap(GameRes.INSTANCE.DoorDown, 0, doorDownPostion, paint);	
		}else if(BombMan.INSTANCE.getCurrentStatus() == GamePlay.over)
		{
			//显示失败动画
			g.drawBitmap(GameRes.INSTANCE.gameOver, (GameView.ScreenWidth - GameRes.INSTANCE.gameOver
					.getWidth()) / 2, (360 - GameRes.INSTANCE.gameOver.getHeight()) / 2, paint);
			g.drawBitmap(GameRes.INSTANCE.DoorUp, 0, doorUpPostion, paint);
			g.drawBitmap(GameRes.INSTANCE.DoorDown, 0, doorDownPostion, paint);	
		}
		
	}
	/**
	 * The keypad background goes at y 320 first, so the A, B and direction sprites are drawn over
	 * it.
	 */
	private void paintKeyBoard(Canvas g) {

		g.drawBitmap(img, 0, 320, paint);
		GameRes.INSTANCE.buttonBoardA.Draw(g, paint, 0);
		GameRes.INSTANCE.buttonBoardB.Draw(g, paint, 0);
		GameRes.INSTANCE.keyBoard.Draw(g, paint, 0);

	}
	
	/**
	 * Touches are ignored and not passed to the level during the door opening and after a win, but
	 * they are still taken in the over state. Direction keys react on down and move, while A, B
	 * and pause react only on down. Any up resets all three sprites to their idle frames.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//开门动画和胜利时不响应触屏
		if(BombMan.INSTANCE.getCurrentStatus() == GamePlay.ready||BombMan.INSTANCE.getCurrentStatus() == GamePlay.winLevel)
		{
		return false;	
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {

			if (Tools.include(KeyMap.KEY_UP, event)) {
				GameRes.INSTANCE.keyBoard.setAction(SpriteData.KEY_UP);
			} else if (Tools.include(KeyMap.KEY_DOWN, event)) {
				GameRes.INSTANCE.keyBoard.setAction(SpriteData.KEY_DOWN);
			} else if (Tools.include(KeyMap.KEY_LEFT, event)) {
				GameRes.INSTANCE.keyBoard.setAction(SpriteData.KEY_LEFT);
			} else if (Tools.include(KeyMap.KEY_RIGHT, event)) {
				GameRes.INSTANCE.keyBoard.setAction(SpriteData.KEY_RIGHT);

			}

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (Tools.include(KeyMap.BUTTUN_A1, event)) {
					GameRes.INSTANCE.buttonBoardA
							.setAction(SpriteData.BUTTUN_A2);

				} else if (Tools.include(KeyMap.BUTTUN_B1, event)) {
					GameRes.INSTANCE.buttonBoardB
							.setAction(SpriteData.BUTTUN_B2);
				}else if (Tools.include(0, 297, 63, 320, event)) {

					// The pause hit area (0,297)-(63,320) matches the pause button drawn at (0,
					// 297).
					ViewManager.show(ScreenIndex.GameMenu);

				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			GameRes.INSTANCE.keyBoard.setAction(SpriteData.KEY_NORMAL);
			GameRes.INSTANCE.buttonBoardA.setAction(SpriteData.BUTTUN_A1);
			GameRes.INSTANCE.buttonBoardB.setAction(SpriteData.BUTTUN_B1);
			
		}
		// The level receives every event that passes the state check, after the keypad sprites are
		// updated.
		level.onTouchEvent(event);
		return true;
		
	}

	/**
	 * Menu opens the pause menu, but the key is still passed to the level and the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if(keyCode==KeyEvent.KEYCODE_MENU)
		{
			ViewManager.show(ScreenIndex.GameMenu);
			
		}
		level.onKeyDown(keyCode, msg);
		return super.onKeyDown(keyCode, msg);
	}

	/**
	 * Only drops the level reference. Logic() and onDraw() both dereference level.
	 */
	@Override
	public void release() {
		if(level!=null)
		{
			level=null;
		}
		
	}
	
	public int getSoundResId() {
		return SoundResId;
	}

	/**
	 * Writes the static field shared with Setting.
	 */
	public void setSoundResId(int soundResId) {
		SoundResId = soundResId;
	}


}//class
