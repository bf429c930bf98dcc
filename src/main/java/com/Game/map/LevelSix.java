/*
 * Builds the sixth stage: a 23 by 23 tile grid, two enemy groups, a background track and a boss
 * that appears only after the regular enemies are cleared. The constructor hands the size, start
 * coordinates and enemy count to BaseLevel, then loads the tile bytes, the enemy table and the
 * sound in that order. checkLevel is polled repeatedly. It spawns the boss once, and on a later
 * pass, when the boss list is empty, it saves progress and signals the win.
 */
package com.Game.map;

import android.content.Context;

import com.CalriLia.BaseLevel;
import com.CalriLia.BombMan;
import com.DrabeNo.R;
import com.DalroVel.Tools;

public class LevelSix extends BaseLevel {

	private static final int mapWidth = 23;
	private static final int mapHeight = 23;
	private static final int enemyInMap = 9;
	public final int soundID = R.raw.furongdead;
	/**
	 * Coordinates are written as multiples of 24, here 1*24 and 2*24.
	 */
	private static int[]playerPostion={24,24*2};
	private static int[][]postion={{21*24,2*24},{24,22*24},{21*24,22*24},{11*24,2*24},{24,12*24},
			{21*24,12*24},{11*24,22*24},{5*24,6*24},{17*24,18*24}};
	/**
	 * The first boss is moved here right after it is created, at 11*24 and 12*24.
	 */
	private final int[]bossPostion={11*24,12*24};
	
	public LevelSix(Context context) {
		// myRole is read in the super call before this object exists, so it has to be a static
		// member inherited from BaseLevel.
		super(context, Tools.getImage(context,R.raw.title), mapWidth, mapHeight,
				myRole, playerPostion, postion, enemyInMap);
		// Laid out as 23 rows of 23 values, 529 bytes in all, matching mapWidth times mapHeight.
		// The outer ring repeats a single value.
		byte[] mapDatta = { 

		14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14,
		14,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  4,  3,  0,  5,  3,  0,  0, 14,
		14,  0, 13,  3, 13,  0, 13,  5, 13,  3, 13,  0, 13,  5, 13,  0, 13,  0, 13,  0, 13,  0, 14,
		14,  0,  0,  4,  3,  4,  0,  3,  0,  0,  0,  3,  0,  5,  0,  3,  5,  0,  0,  3,  0,  4, 14,
		14,  0, 13,  5, 13,  0, 13,  5, 13,  0, 13,  3, 13,  0, 13,  5, 13,  4, 13,  5, 13,  5, 14,
		14,  0,  3,  0,  0,  0,  0,  4,  0,  0,  0,  5,  3,  0,  3,  5,  0,  4,  3,  0,  0,  0, 14,
		14,  0, 13,  4, 13,  0, 13,  0, 13,  4, 13,  4, 13,  0, 13,  5, 13,  4, 13,  0, 13,  0, 14,
		14,  0,  5,  5,  0,  5,  5, 12, 12, 12, 12,  3, 12, 12, 12, 12,  4,  0,  4,  4,  0,  5, 14,
		14,  0, 13,  4, 13,  0, 13, 12,  0,  0,  0,  0,  0,  0,  0, 12, 13,  4, 13,  0, 13,  0, 14,
		14,  0,  0,  5,  5,  4,  0, 12,  0,  0,  0,  0,  0,  0,  0, 12,  4,  0,  0,  0,  5,  0, 14,
		14,  0, 13,  5, 13,  4, 13, 12,  0,  0,  0,  0,  0,  0,  0, 12, 13,  0, 13,  3, 13,  0, 14,
		14,  0,  0,  4,  0,  5,  4,  3,  0,  0,  0,  0,  0,  0,  0,  5,  4,  3,  0,  4,  0,  0, 14,
		14,  0, 13,  5, 13,  0, 13, 12,  0,  0,  0,  0,  0,  0,  0, 12, 13,  0, 13,  4, 13,  0, 14,
		14,  3,  0,  0,  3,  5,  0, 12,  0,  0,  0,  0,  0,  0,  0, 12,  0,  0,  5,  5,  3,  0, 14,
		14,  4, 13,  4, 13,  5, 13, 12,  0,  0,  0,  0,  0,  0,  0, 12, 13,  4, 13,  0, 13,  3, 14,
		14,  4,  4,  4,  3,  5,  0, 12, 12, 12, 12,  5, 12, 12, 12, 12,  3,  0,  3,  5,  0,  0, 14,
		14,  0, 13,  3, 13,  5, 13,  5, 13,  5, 13,  3, 13,  4, 13,  3, 13,  0, 13,  5, 13,  4, 14,
		14,  0,  4,  0,  0,  0,  0,  5,  4,  0,  0,  5,  4,  0,  3,  5,  0,  0,  0,  0,  0,  0, 14,
		14,  0, 13,  0, 13,  5, 13,  3, 13,  5, 13,  3, 13,  3, 13,  3, 13,  0, 13,  5, 13,  5, 14,
		14,  3,  3,  0,  5,  0,  0,  3,  0,  0,  5,  3,  0,  5,  0,  0,  0,  0,  0,  4,  5,  0, 14,
		14,  0, 13,  0, 13,  5, 13,  5, 13,  0, 13,  0, 13,  0, 13,  0, 13,  0, 13,  0, 13,  0, 14,
		14,  0,  0,  0,  5,  0,  5,  3,  5,  0,  0,  0,  0,  3,  3,  3,  4,  0,  5,  0,  0,  0, 14,
		14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14,

		};
		setMapData(mapDatta);
		int[][]enemyInfo={{4,5},
				{5,10},};
		super.initEnemyVector(enemyInfo);
		super.setSoundID(soundID);
		
	}

	public void checkLevel() {
		// The boss spawns only when both enemy collections are empty, lives are zero or more, and
		// bossVector is still null. The null test stops later calls from creating the boss again.
		if (enemyInWorld.size() <= 0 && enemyVector.size() <= 0
				&& myRole.getLifes() >= 0&&bossVector==null) {
			super.initBossVector((byte)2);
			// Relies on initBossVector leaving at least one entry in the list.
			bossVector.get(0).setPostion(bossPostion[0], bossPostion[1]);
		}
		// The win can only happen once the boss list exists, so clearing the regular enemies alone
		// never ends this stage. The stage ends when that list has been emptied.
		if(bossVector!=null&&bossVector.size()==0){
			myRole.resetPlayerStatus();
			// Player and progress data are written before winLevel, so they are stored before
			// control passes to the level change.
			writePlayerData();
			writeWinLevelData();
			BombMan.INSTANCE.winLevel();
			return;
		}
	}

}
