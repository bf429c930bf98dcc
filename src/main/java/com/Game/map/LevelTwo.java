/*
 * Builds the second stage, a 21 by 21 tile grid with two enemy groups, a background track and a
 * boss at the end. The constructor passes the size, start coordinates and enemy count to
 * BaseLevel, then loads the tiles, the enemy table and the sound. checkLevel is polled repeatedly.
 * Once regular enemies are gone, it creates boss type 0 a single time. Only after the boss list
 * has emptied does it save progress and call winLevel.
 */
package com.Game.map;

import android.content.Context;

import com.CalriLia.BaseLevel;
import com.CalriLia.BombMan;
import com.DrabeNo.R;
import com.DalroVel.Tools;

public class LevelTwo extends BaseLevel {

	private static final int mapWidth = 21;
	private static final int mapHeight = 21;
	public final int soundID = R.raw.l1bgm;
	private static final int enemyInMap = 6;
	private static int[]playerPostion={24,2*24};
	private static int[][]postion={{19*24,2*24},{24,20*24},{19*24,20*24},{8*24,8*24},
			{12*24,14*24},{4*24,11*24},{16*24,11*24}};
	/**
	 * Position the first boss is moved to on creation: 10*24 and 11*24.
	 */
	private final int[]bossPostion={10*24,11*24};
	
	public LevelTwo(Context context) {
		// myRole is used before the instance exists, so it must be a static member of BaseLevel.
		super(context, Tools.getImage(context,R.raw.title), mapWidth, mapHeight,
				myRole, playerPostion, postion, enemyInMap);
		// Laid out as 21 rows of 21 values, 441 bytes, matching mapWidth times mapHeight.
		byte[] mapDatta = { 

		14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14,
		14,  0,  0, 12,  4,  4,  4,  4,  4,  4,  4,  4,  4,  4,  4,  4,  4, 12,  0,  0, 14,
		14,  0,  4,  4,  0,  0, 13,  0,  5,  0, 12,  0,  5,  0, 13,  0,  0,  4,  0,  0, 14,
		14,  4,  5, 12,  0,  0,  0,  5,  3,  5,  0,  5,  3,  5,  0,  0,  0, 12,  0,  5, 14,
		14,  4,  5,  3,  0,  4, 13,  3,  5,  3, 12,  3,  5,  3, 13,  4,  0,  3,  0,  5, 14,
		14,  4,  3, 12,  3,  4,  0,  0,  3,  0,  5,  0,  3,  0,  0,  4,  3, 12,  3,  4, 14,
		14,  4,  5,  3,  0,  4, 13,  0,  0,  5, 12,  5,  0,  0, 13,  4,  0,  3,  5,  4, 14,
		14,  4,  5, 12,  0,  4,  0,  0,  0,  0,  5,  0,  0,  0,  0,  4,  0, 12,  5,  4, 14,
		14,  5,  5,  5,  0,  4, 13,  4, 12,  4, 12,  4, 12,  4, 13,  4,  0,  4,  5,  4, 14,
		14,  3,  0, 12,  0,  4,  4,  5,  3,  3,  3,  3,  3,  5,  4,  4,  0, 12,  0,  3, 14,
		14,  3,  0,  3,  0,  0, 13,  5,  3,  0,  0,  0,  3,  5, 13,  0,  0,  3,  0,  3, 14,
		14,  3,  0, 12,  0,  4,  4,  5,  3,  3,  3,  3,  3,  5,  4,  4,  0, 12,  0,  3, 14,
		14,  5,  5,  5,  0,  4, 13,  4, 12,  4, 12,  4, 12,  4, 13,  4,  0,  4,  5,  4, 14,
		14,  4,  5, 12,  0,  4,  0,  0,  0,  0,  5,  0,  0,  0,  0,  4,  0, 12,  5,  4, 14,
		14,  4,  5,  3,  0,  4,  0,  0,  0,  5, 12,  5,  0,  0, 13,  4,  0,  3,  5,  4, 14,
		14,  4,  5, 12,  0,  4,  0,  0,  3,  0,  5,  0,  3,  0,  0,  4,  3, 12,  3,  4, 14,
		14,  0,  0,  3,  0,  4, 13,  3,  5,  3, 12,  3,  5,  3, 13,  4,  0,  3,  0,  5, 14,
		14,  0,  4, 12,  0,  0,  0,  5,  3,  5,  0,  5,  3,  5,  0,  0,  0, 12,  0,  5, 14,
		14,  0,  0,  4,  0,  0, 13,  0,  5,  0, 12,  0,  5,  0, 13,  0,  0,  4,  0,  0, 14,
		14,  0,  0, 12,  4,  4,  4,  4,  4,  4,  4,  4,  4,  4,  4,  4,  4, 12,  0,  0, 14,
		14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14,
        
		};
		setMapData(mapDatta);
		int[][] enemyInfo = {{0,5},
				{1,10},};
		super.initEnemyVector(enemyInfo);
		super.setSoundID(soundID);
	}

	public void checkLevel() {
		if (enemyInWorld.size() <= 0 && enemyVector.size() <= 0
				&& myRole.getLifes() >= 0&&bossVector==null) {
			super.initBossVector((byte)0);
			// Relies on initBossVector having put at least one boss in the list.
			bossVector.get(0).setPostion(bossPostion[0], bossPostion[1]);
		}
		// Because a size is never negative, <= 0 behaves like == 0. The win needs the boss list to
		// exist, so clearing regular enemies alone is not enough.
		if(bossVector!=null&&bossVector.size()<=0){
			myRole.resetPlayerStatus();
			// Data is written before winLevel so progress is stored before the level changes.
			writePlayerData();
			writeWinLevelData();
			BombMan.INSTANCE.winLevel();
			return;
		}
	}

}
