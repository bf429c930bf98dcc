/*
 * Defines the fifth level as a 21 by 17 grid. The constructor hands BaseLevel the player start,
 * eight enemy start pairs and the tile bytes, then registers enemy data and the background sound.
 * checkLevel declares the level won once every enemy is gone.
 */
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

    /**
     * Matches the eight rows of postion.
     */
    private final static int enemyInMap = 8;
    //  GIve u role postion.
    private static int[] playerPostion = {456, 360};
    //Give enemy postion array.
    private static int[][] postion  =  new int [][]{
        {24, 48}, {456, 48}, {24, 384}, {216, 192},
        {264, 48}, {24, 240}, {456, 144}, {264, 384},
    };

    /**
     * @param context   current context, we use the context to get resource
     */

    public LevelFive(Context context) {

        // myRole is used before this object exists, so it must be a static member of BaseLevel.
        super(context, Tools.getImage(context, R.raw.title), mapWidth, mapHeight, myRole, playerPostion, postion, enemyInMap);
        // Holds the same resource that is later passed to setSoundID.
        this.soundID = R.raw.l3bgm;
        // 21 * 17 = 357 bytes, written as 17 rows of 21, with 12 on every cell of the outer ring.
        byte[] map = {
            12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12,
            12,  0,  0,  0,  0,  0,  0,  0,  0,  4,  0,  0,  0,  0,  3,  0,  4,  0,  0,  0, 12,
            12,  0, 13,  3, 13,  0, 12,  3, 13,  3, 13,  0, 13,  0, 13,  0, 13,  3, 13,  0, 12,
            12,  5,  3,  3,  3,  0, 12,  3,  3,  5,  0,  5,  4,  4,  3,  4,  5,  0,  0,  0, 12,
            12,  4, 13,  0, 13,  4, 12,  4, 13,  0, 13,  3, 13,  0, 13,  4, 13,  4, 13,  0, 12,
            12,  5,  0,  5,  3,  3, 12,  0,  0,  4,  0,  4,  5,  0,  4,  3,  5,  0,  0,  0, 12,
            12,  0, 13,  5, 13,  4, 12,  0, 13,  0, 13,  3, 13,  0, 13,  0, 13,  4, 13,  0, 12,
            12,  3,  5,  4,  5,  0,  0,  4,  0,  0,  0,  5,  4,  3,  5,  0,  4,  4,  3,  0, 12,
            12,  0, 13,  0, 13,  4, 13,  0, 13,  0, 13,  0, 13,  5, 13,  4, 13,  0, 13,  0, 12,
            12,  0,  0,  4,  4,  0,  5,  0,  0,  4,  4,  5,  0,  4, 12,  0,  0,  0,  5,  0, 12,
            12,  0, 12, 12, 12, 12, 12, 12, 12,  0, 13,  0, 13,  5, 12,  0, 13,  0, 13,  0, 12,
            12,  3,  0,  5,  0,  4,  5,  0,  0,  5,  4,  3,  0,  0, 12,  0,  0,  5,  0,  0, 12,
            12,  4, 13,  0, 13,  5, 13,  5, 13,  0, 13,  5, 13,  4, 12,  5, 13,  0, 13,  0, 12,
            12,  0,  0,  3,  0,  0,  5,  5,  4,  0,  3,  3,  5,  4, 12,  5,  0,  0,  4,  0, 12,
            12,  0, 13,  4, 13,  0, 13,  0, 13,  0, 13,  0, 13,  0, 13,  3, 13,  4, 13,  0, 12,
            12,  0,  0,  5,  5,  4,  0,  5,  0,  3,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0, 12,
            12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12,
        };
        // The map data is set after the superclass constructor has already received the width and
        // height, and before the enemy vector and sound are set.
        super.setMapData(map);
        // Each pair is passed to BaseLevel as given.
        super.initEnemyVector(new int[][] {
            {3, 5},
            {4, 10},
        });
        super.setSoundID(R.raw.l3bgm);
    }


    @Override
    public void drawMap(Canvas canvas) {
        super.drawMap(canvas);
    }

    @Override
    public void checkLevel() {
        // Both the on-screen enemies and the queued enemy vector must be empty. A life count of
        // zero still counts as a win.
        if (enemyInWorld.size() <= 0 && enemyVector.size() <= 0) {
            if (myRole.getLifes() >= 0) {
                // The player state is reset and saved, then the win-level data is written, and
                // only then is BombMan told the level is won.
                myRole.resetPlayerStatus();
                writePlayerData();
                writeWinLevelData();
                BombMan.INSTANCE.winLevel();
            }
        }
    }
}
