/*
 * Builds the third stage, a 19-wide by 23-tall tile grid with no boss. The constructor passes the
 * size, start coordinates and enemy count to BaseLevel, then sets the tile bytes, the enemy table
 * and the background track. checkLevel is polled by the game and ends the stage as soon as both
 * enemy collections are empty while the life count is not negative.
 */
package com.Game.map;

import android.content.Context;

import com.CalriLia.BaseLevel;
import com.CalriLia.BombMan;
import com.DrabeNo.R;
import com.DalroVel.Tools;

public class LevelThree extends BaseLevel {

	private static final int mapWidth = 19;
	private static final int mapHeight = 23;
	private static final int enemyInMap = 7;
	public final int soundID = R.raw.l2bgm;
	/**
	 * Coordinates are written as multiples of 24, here 1*24 and 2*24.
	 */
	private static int[]playerPostion={24,24*2};
	private static int[][]postion={{9*24,2*24},{24,10*24},{17*24,2*24},{24,22*24},
			{17*24,22*24},{9*24,12*24},{17*24,12*24},{9*24,20*24}};

	public LevelThree(Context context) {
		// myRole appears in the super call before the instance exists, which Java allows only
		// because it is a static member of BaseLevel.
		super(context, Tools.getImage(context,R.raw.title), mapWidth, mapHeight,
				myRole, playerPostion, postion, enemyInMap);
		// Laid out as 23 rows of 19 values, 437 bytes, matching mapWidth times mapHeight.
		// setMapData receives them in this order.
		byte[] mapDatta = { 

		14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14,
		14,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  5,  5,  5,  3,  0,  0,  0, 14,
		14,  0, 13,  5, 13,  5, 13,  5, 13,  0, 13,  5, 13,  0, 13,  3, 13,  0, 14,
		14,  0,  0,  5,  3,  5,  3,  0,  5,  0,  0,  0,  0,  5,  3,  0,  3,  4, 14,
		14,  0, 13,  0, 13,  5, 13,  0, 13,  4, 13,  0, 13,  4, 13,  0, 13,  0, 14,
		14,  0,  0,  0,  0,  0,  0,  4,  0,  0,  0,  0,  5,  3,  5,  0,  3,  3, 14,
		14,  0, 13, 12, 12, 12, 12, 12, 13,  4, 13, 12, 12, 12, 12, 12, 13,  0, 14,
		14,  0,  0,  5,  0,  5,  4,  3,  3,  5,  3,  0,  4,  3,  0,  4,  0,  0, 14,
		14,  0, 13,  4, 13,  0, 13,  5, 13,  0, 13,  5, 13,  5, 13,  0, 13,  4, 14,
		14,  0,  0,  4,  5,  4,  0,  4,  0,  0,  5,  4,  0,  5,  4,  3,  0,  4, 14,
		14,  0, 13,  4, 13,  5, 13,  4, 13,  0, 13,  4, 13,  0, 13,  4, 13,  0, 14,
		14,  3,  0,  0,  5,  4,  3,  0,  0,  0,  0,  0,  5,  4,  0,  3,  0,  0, 14,
		14,  5, 13,  0, 13,  0, 13,  3, 13,  0, 13,  0, 13,  3, 13,  5, 13,  0, 14,
		14,  4,  5,  5,  3,  5,  0,  4,  0,  5,  4,  3,  5,  0,  5,  5,  5,  0, 14,
		14,  0, 13,  3, 13,  0, 13,  0, 13,  0, 13,  3, 13,  5, 13,  3, 13,  0, 14,
		14,  0,  0,  5,  5,  5,  5,  5,  3,  5,  3,  3,  3,  4,  0,  0,  0,  5, 14,
		14,  0, 13, 12, 12, 12, 12, 12, 13,  4, 13, 12, 12, 12, 12, 12, 13,  5, 14,
		14,  4,  4,  0,  3,  0,  3,  3,  0,  5,  3,  4,  4,  0,  3,  0,  3,  0, 14,
		14,  0, 13,  3, 13,  0, 13,  4, 13,  0, 13,  0, 13,  0, 13,  3, 13,  0, 14,
		14,  4,  0,  0,  5,  3,  5,  5,  0,  0,  0,  4,  3,  0,  0,  5,  0,  4, 14,
		14,  0, 13,  0, 13,  0, 13,  0, 13,  0, 13,  0, 13,  4, 13,  0, 13,  0, 14,
		14,  0,  0,  0,  0,  5,  0,  3,  0,  3,  0,  0,  3,  3,  3,  0,  0,  0, 14,
		14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14,

		};
		setMapData(mapDatta);
		int[][] enemyInfo = {{1,5},
				{2,10},};
		// The enemy table is set up after setMapData, and the sound comes last.
		super.initEnemyVector(enemyInfo);
		super.setSoundID(soundID);
	}

	public void checkLevel() {
		// A life count of exactly zero still passes the >= 0 test. Only a negative count blocks
		// the win.
		if (enemyInWorld.size() <= 0 && enemyVector.size() <= 0
				&& myRole.getLifes() >= 0) {
			myRole.resetPlayerStatus();
			// Player data and the level-won record are written before winLevel, so both are saved
			// before the stage changes.
			writePlayerData();
			writeWinLevelData();
			BombMan.INSTANCE.winLevel();
			return;
		}
	}

}
