/*
 * Loads and holds the game's sounds and images in one shared instance. init creates that instance
 * and stores it in INSTANCE, where FinalBoss and Item read it. The constructor registers seven
 * sound effects with EffectSound under the integer ids in the fields below. initBitmap loads the
 * images for the level that BombMan.INSTANCE currently reports. Item slices itemImage, so
 * initBitmap has to run before any Item is built.
 */
package com.CalriLia;

import android.content.Context;
import android.graphics.Bitmap;

import com.DrabeNo.R;
import com.DalroVel.EffectSound;
import com.DalroVel.Tools;

public class GameRes {
	public static GameRes INSTANCE;
	public Bitmap[] enemys;
	public Bitmap roleImage, keyBoardBg, levelMap, readyBitmap, gameMenu,
			DoorUp, DoorDown, win, mButton, blood, bathead, birdhead,suskihead,
			gameOver, itemImage, powerImage;

	public Sprite keyBoard, buttonBoardA, buttonBoardB;
	/**
	 * Ids under which the constructor registers each clip; callers pass the same id to
	 * eSound.play, as FinalBoss does with zzQianNiao.
	 */
	public int bombEffectSound = 1;
	public int putBombEffectSound = 0;
	public int getItemEffectSound = 2;
	public int zzQianNiao = 6;
	public int powerUp = 3;
	public int winGame = 4;
	public int Over = 5;
	public EffectSound eSound;
	Context context;

	/**
	 * Set to true only as the last step of initBitmap.
	 */
	public boolean isLoadComplete = false;

	public GameRes(Context context) {
		this.context = context;
		eSound = new EffectSound(context);
		eSound.initSounds();
		eSound.loadSfx(R.raw.se_09, bombEffectSound);
		eSound.loadSfx(R.raw.se_08, putBombEffectSound);
		eSound.loadSfx(R.raw.se_04, getItemEffectSound);
		eSound.loadSfx(R.raw.se_02, powerUp);
		eSound.loadSfx(R.raw.wingame, winGame);
		eSound.loadSfx(R.raw.lose, Over);
		eSound.loadSfx(R.raw.sd, zzQianNiao);
	}

	/**
	 * Each call replaces INSTANCE with a new object, loading every sound again.
	 */
	public static GameRes init(Context context) {
		INSTANCE = new GameRes(context);
		return INSTANCE;
	}

	/**
	 * Levels 1 and 2 share one background, 3 and 4 another, and 5 and 6 a third; any other id
	 * returns null.
	 */
	public Bitmap creatReadMap(int LevelID) {
		Bitmap image = null;
		switch (LevelID) {
		case 1:
			image = Tools.getImage(context, R.drawable.l1bg);
			break;
		case 2:
			image = Tools.getImage(context, R.drawable.l1bg);
			break;
		case 3:
			image = Tools.getImage(context, R.drawable.l2bg);
			break;
		case 4:
			image = Tools.getImage(context, R.drawable.l2bg);
			break;
		case 5:
			image = Tools.getImage(context, R.drawable.s1bg);
			break;
		case 6:
			image = Tools.getImage(context, R.drawable.s1bg);
			break;

		default:
			break;
		}
		return image;
	}

	/**
	 * One map image for each level from 1 to 6; any other id returns null.
	 */
	public Bitmap creatLevelMap(int LevelID) {
		Bitmap image = null;
		switch (LevelID) {
		case 1:
			image = Tools.getImage(context, R.drawable.level1);
			break;
		case 2:
			image = Tools.getImage(context, R.drawable.level2);
			break;
		case 3:
			image = Tools.getImage(context, R.drawable.leve3);
			break;
		case 4:
			image = Tools.getImage(context, R.drawable.level4);
			break;
		case 5:
			image = Tools.getImage(context, R.drawable.level5);
			break;
		case 6:
			image = Tools.getImage(context, R.drawable.level6);
			break;
		default:
			break;
		}
		return image;
	}

	public void initBitmap() {

		// The role, item and keyboard background images are loaded only while null and kept across
		// calls; everything after them is reloaded on every call, including the images for the
		// current level id.
		if (roleImage == null)
			roleImage = Tools.getImage(context, R.drawable.role);
		
		if (itemImage == null)
			itemImage = Tools.getImage(context, R.drawable.item);

		if (keyBoardBg == null)
			keyBoardBg = Tools.getImage(context, R.drawable.bgm);
		levelMap = creatLevelMap(BombMan.INSTANCE.getLevelID());
		readyBitmap = creatReadMap(BombMan.INSTANCE.getLevelID());
		gameMenu = Tools.getImage(context, R.drawable.gmenu);
		DoorUp = Tools.getImage(context, R.drawable.up);
		DoorDown = Tools.getImage(context, R.drawable.down);
		win = Tools.getImage(context, R.drawable.win);
		enemys = new Bitmap[] { Tools.getImage(context, R.drawable.monster1),
				Tools.getImage(context, R.drawable.ghost),
				Tools.getImage(context, R.drawable.dragon),
				Tools.getImage(context, R.drawable.kaijiabing),
				Tools.getImage(context, R.drawable.pig),
				Tools.getImage(context, R.drawable.gdargon) };
		mButton = Tools.getImage(context, R.drawable.mbutton);
		blood = Tools.getImage(context, R.drawable.blood);
		bathead = Tools.getImage(context, R.drawable.bathead);
		birdhead = Tools.getImage(context, R.drawable.birdhead);
		suskihead = Tools.getImage(context, R.drawable.finalbtou);
		// The three on-screen controls are Sprites cut from the same keyboard drawable, differing
		// only in position and starting action.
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
		powerImage = Tools.getImage(context, R.drawable.powerline);
		gameOver = Tools.getImage(context, R.drawable.gameover);
		isLoadComplete = true;
	}
}
