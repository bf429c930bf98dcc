package com.Game.map;

import android.content.Context;
import android.graphics.Canvas;

import com.CalriLia.BaseLevel;
import com.CalriLia.BombMan;
import com.DrabeNo.R;
import com.DalroVel.Tools;

public class LevelFive extends BaseLevel {
    private static final int mapWidth = 21;

    private static final int mapHeight = 17;

    public final int soundID ;

    private final static int enemyInMap = 8;
    //  GIve u role postion.
    private static int[] playerPostion = {456, 360};
    //Give enemy postion array.
    private static int[][] postion  =  new int [][]{};

    /**
     * @param context   current context, we use the context to get resource
     */

    public LevelFive(Context context) {

        super(context, Tools.getImage(context, R.raw.title), mapWidth, mapHeight, myRole, playerPostion, postion, enemyInMap);
        this.soundID = R.raw.l3bgm;
        byte[] map = {};
        super.setMapData(map);
        super.initEnemyVector(new int[][] {});
        super.setSoundID(R.raw.l3bgm);
    }


    @Override
    public void drawMap(Canvas canvas) {
        super.drawMap(canvas);
    }

    @Override
    public void checkLevel() {
        if (enemyInWorld.size() <= 0 && enemyVector.size() <= 0) {
            if (myRole.getLifes() >= 0) {
                myRole.resetPlayerStatus();
                writePlayerData();
                writeWinLevelData();
                BombMan.INSTANCE.winLevel();
            }
        }
    }
}
