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
	private static int[]playerPostion={24,24*2};
	private static int[][]postion={};

	public LevelThree(Context context) {
		super(context, Tools.getImage(context,R.raw.title), mapWidth, mapHeight,
				myRole, playerPostion, postion, enemyInMap);
		byte[] mapDatta = { 

		};
		setMapData(mapDatta);
		int[][] enemyInfo = {};
		super.initEnemyVector(enemyInfo);
		super.setSoundID(soundID);
	}

	public void checkLevel() {
		if (enemyInWorld.size() <= 0 && enemyVector.size() <= 0
				&& myRole.getLifes() >= 0) {
			myRole.resetPlayerStatus();
			writePlayerData();
			writeWinLevelData();
			BombMan.INSTANCE.winLevel();
			return;
		}
	}

}
