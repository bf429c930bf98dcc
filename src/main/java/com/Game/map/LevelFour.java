/*
 * Builds the fourth level on a 23 by 17 grid in the same way as the other levels, but adds a boss
 * stage. checkLevel works in two steps. Once the regular enemies are cleared and lives are not
 * negative, it spawns the boss a single time at bossPostion. Once that boss list exists and is
 * empty, the player state is saved and the level is won.
 */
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
    private static int[][] postion = new int[][] {
        {24, 48}, {504, 48}, {24, 384}, {504, 384},
        {264, 48}, {264, 384}, {120, 48}, {264, 240},
    };

    /**
     * Read in checkLevel to place the boss; because it is used outside the super call, it does not
     * need to be static.
     */
    private final int[] bossPostion = {408, 288};

    /**
     * @param context   current context, we use the context to get resource
     */

    public LevelFour(Context context) {
        // myRole is passed before this object exists, so it must be a static member of BaseLevel.
        super(context, Tools.getImage(context, R.raw.title), mapWidth, mapHeight, myRole, playerPostion, postion, enemyInMap);
        // Holds the same resource that is later passed to setSoundID.
        this.soundID = R.raw.l2bgm;
        // 23 * 17 = 391 bytes, laid out as 17 rows of 23.
        byte[] map = {
            12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12,
            12,  0,  0,  3,  0,  0,  0,  0,  3,  4,  0,  0,  0,  4,  0,  0,  5,  3,  0,  3,  0,  0, 12,
            12,  0, 13,  0, 13,  0, 13,  0, 13,  0, 13,  0, 13,  4, 13,  5, 13,  0, 13,  0, 13,  0, 12,
            12,  5,  4,  3,  4,  0,  5,  0,  4,  0, 12,  0,  0,  4,  4,  3,  4,  0,  3,  4,  5,  4, 12,
            12,  5, 13,  4, 13,  0, 13,  0, 13,  0, 12,  3, 13,  5, 13,  0, 13,  0, 13,  4, 13,  3, 12,
            12,  0,  5,  0,  4,  0,  0,  3,  5,  4, 12,  0,  0,  4,  3,  0,  5,  0,  5,  4,  4,  3, 12,
            12,  3, 13,  4, 13,  0, 13,  4, 13,  0, 13,  0, 13,  3, 13,  3, 13,  3, 13,  3, 13,  0, 12,
            12,  0,  0,  5,  3,  0,  5,  4,  0,  3,  4,  3,  3,  0,  3,  3,  4,  3,  0,  4,  3,  0, 12,
            12,  3, 13,  0, 13,  0, 13,  5, 13,  0, 13,  0, 13,  0, 12, 12, 12,  4, 12, 12, 12,  0, 12,
            12,  3,  5,  0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  5, 12,  0,  0,  0,  0,  0, 12,  5, 12,
            12,  4, 13,  5, 13,  0, 13,  0, 13,  0, 13,  0, 13,  4, 12,  0,  0,  0,  0,  0, 12,  0, 12,
            12,  4,  0,  0,  0,  0,  0,  5,  4,  0, 12,  3,  0,  4,  4,  0,  0,  0,  0,  0, 12,  0, 12,
            12,  0, 13,  3, 13,  0, 13,  3, 13,  4, 12,  4, 13,  0, 12,  0,  0,  0,  0,  0, 12,  0, 12,
            12,  0,  5,  0,  0,  0,  0,  0,  3,  5, 12,  5,  0,  0, 12,  0,  0,  0,  0,  0, 12,  4, 12,
            12,  0, 13,  5, 13,  0, 13,  4, 13,  0, 13,  0, 13,  5, 12, 12, 12, 12, 12, 12, 12,  0, 12,
            12,  0,  0,  3,  0,  3,  0,  0,  3,  5,  0,  0,  0,  0,  4,  5,  0,  3,  0,  0,  0,  0, 12,
            12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12,
        };
        super.setMapData(map);
        super.initEnemyVector(new int[][] {
            {2, 5},
            {3, 10},
        });
        super.setSoundID(R.raw.l2bgm);
    }


    @Override
    public void checkLevel() {
        if (enemyInWorld.size() <= 0 && enemyVector.size() <= 0) {
            if (myRole.getLifes() >= 0) {
                // The null check keeps the boss from being created again on later calls.
                if (bossVector == null) {
                    // Asks BaseLevel for the boss vector, then moves its first entry to
                    // bossPostion, here {408, 288}.
                    super.initBossVector((byte) 1);
                    bossVector.get(0).setPostion(bossPostion[0], bossPostion[1]);
                }
            }
        }

        // This block is separate from the check above, so it also runs on the same call that
        // created the boss. A non-empty vector does not end the level.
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
