package com.Game.map;

import android.content.Context;

import com.CalriLia.BaseLevel;
import com.CalriLia.BombMan;
import com.DrabeNo.R;
import com.DalroVel.Tools;

public class LevelFour extends BaseLevel {
    private static final int mapWidth = 23;

    private static final int mapHeight = 17;

    public final int soundID ;

    private final static int enemyInMap = 8;
    //  GIve u role postion.
    private static int[] playerPostion = {120, 288};
    //Give enemy postion array.
    private static int[][] postion = new int[][] {};

    private final int[] bossPostion = {408, 288};

    /**
     * @param context   current context, we use the context to get resource
     */

    public LevelFour(Context context) {
        super(context, Tools.getImage(context, R.raw.title), mapWidth, mapHeight, myRole, playerPostion, postion, enemyInMap);
        this.soundID = R.raw.l2bgm;
        byte[] map = {};
        super.setMapData(map);
        super.initEnemyVector(new int[][] {});
        super.setSoundID(R.raw.l2bgm);
    }


    @Override
    public void checkLevel() {
        if (enemyInWorld.size() <= 0 && enemyVector.size() <= 0) {
            if (myRole.getLifes() >= 0) {
                if (bossVector == null) {
                    super.initBossVector((byte) 1);
                    bossVector.get(0).setPostion(bossPostion[0], bossPostion[1]);
                }
            }
        }

        if (bossVector != null) {
            if (bossVector.size() == 0) {
                myRole.resetPlayerStatus();
                writePlayerData();
                writeWinLevelData();
                BombMan.INSTANCE.winLevel();
            }
        }
    }
}
