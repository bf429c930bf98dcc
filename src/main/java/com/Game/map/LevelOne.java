/*
 * Sets up the first level on a 17 by 15 grid with five enemy starts. It fills the tile bytes by
 * index instead of with a literal. The level is won when all enemies are cleared and lives are not
 * negative.
 */
package com.Game.map;

import android.content.Context;

import com.CalriLia.BaseLevel;
import com.CalriLia.BombMan;
import com.DrabeNo.R;
import com.DalroVel.Tools;

public class LevelOne extends BaseLevel {
    private static final int mapWidth = 17;

    private static final int mapHeight = 15;

    public final int soundID ;

    /**
     * Unlike in the other levels, this count is not final; it equals the five rows of postion.
     */
    private static int enemyInMap = 5;
    //  GIve u role postion.
    private static int[] playerPostion = {72, 168};
    //Give enemy postion array.
    private static int[][] postion = new int[][] {
        {336, 192}, {216, 216}, {192, 72}, {192, 312}, {312, 312},
    };

    /**
     * @param context   current context, we use the context to get resource
     */

    public LevelOne(Context context) {
        // myRole is passed before this object exists, so it must be a static member of BaseLevel.
        super(context, Tools.getImage(context, R.raw.title), mapWidth, mapHeight, myRole, playerPostion, postion, enemyInMap);
        // Holds the same resource that is later passed to setSoundID.
        this.soundID = R.raw.l1bgm;
        // 17 * 15 = 255 bytes. Indices run in rows of 17, so index = row * 17 + column. Any index
        // not assigned below, such as 22, keeps Java's default value of 0.
        byte[] map = new byte[255];
        // Indices 0 to 16 fill row 0, and indices 17 and 33 are the two ends of row 1, so the
        // border is 12.
        map[0] = 12;
        map[1] = 12;
        map[2] = 12;
        map[3] = 12;
        map[4] = 12;
        map[5] = 12;
        map[6] = 12;
        map[7] = 12;
        map[8] = 12;
        map[9] = 12;
        map[10] = 12;
        map[11] = 12;
        map[12] = 12;
        map[13] = 12;
        map[14] = 12;
        map[15] = 12;
        map[16] = 12;
        map[17] = 12;
        // Index 18 is row 1, column 1. The same value 14 appears at indices 32, 222 and 236, which
        // are row 1 column 15, row 13 column 1 and row 13 column 15: the four cells one step in
        // from each corner.
        map[18] = 14;
        map[19] = 12;
        map[20] = 12;
        map[21] = 12;
        map[23] = 4;
        map[24] = 3;
        map[25] = 3;
        map[26] = 3;
        map[27] = 4;
        map[29] = 12;
        map[30] = 12;
        map[31] = 12;
        map[32] = 14;
        map[33] = 12;
        map[34] = 12;
        map[35] = 12;
        map[38] = 3;
        map[40] = 4;
        map[44] = 4;
        map[46] = 5;
        map[48] = 12;
        map[50] = 12;
        map[51] = 12;
        map[52] = 12;
        map[53] = 3;
        map[55] = 3;
        map[56] = 12;
        map[57] = 4;
        map[61] = 4;
        map[62] = 12;
        map[63] = 5;
        map[65] = 5;
        map[67] = 12;
        map[68] = 12;
        map[69] = 12;
        map[70] = 5;
        map[73] = 12;
        map[74] = 4;
        map[76] = 5;
        map[78] = 4;
        map[79] = 12;
        map[82] = 3;
        map[83] = 12;
        map[84] = 12;
        map[85] = 12;
        map[86] = 5;
        map[87] = 5;
        // Row 5 (indices 85 to 101) puts 13 at every odd column from 3 to 13, with other values
        // between them. Row 9 (indices 153 to 169) repeats this pattern.
        map[88] = 13;
        map[89] = 3;
        map[90] = 13;
        map[91] = 4;
        map[92] = 13;
        map[93] = 5;
        map[94] = 13;
        map[95] = 4;
        map[96] = 13;
        map[97] = 5;
        map[98] = 13;
        map[99] = 3;
        map[100] = 5;
        map[101] = 12;
        map[102] = 12;
        // Rows 6 to 8 set only columns 1 and 15 besides the border, so every cell between them
        // stays 0.
        map[103] = 4;
        map[117] = 4;
        map[118] = 12;
        map[119] = 12;
        map[120] = 4;
        map[134] = 4;
        map[135] = 12;
        map[136] = 12;
        map[137] = 4;
        map[151] = 4;
        map[152] = 12;
        map[153] = 12;
        map[154] = 5;
        map[155] = 3;
        map[156] = 13;
        map[157] = 5;
        map[158] = 13;
        map[159] = 4;
        map[160] = 13;
        map[161] = 5;
        map[162] = 13;
        map[163] = 4;
        map[164] = 13;
        map[165] = 3;
        map[166] = 13;
        map[167] = 5;
        map[168] = 5;
        map[169] = 12;
        map[170] = 12;
        map[171] = 12;
        map[172] = 3;
        map[175] = 12;
        map[176] = 4;
        map[178] = 5;
        map[180] = 4;
        map[181] = 12;
        map[184] = 5;
        map[185] = 12;
        map[186] = 12;
        map[187] = 12;
        map[189] = 5;
        map[191] = 5;
        map[192] = 12;
        map[193] = 4;
        map[197] = 4;
        map[198] = 12;
        map[199] = 3;
        map[201] = 3;
        map[202] = 12;
        map[203] = 12;
        map[204] = 12;
        map[206] = 12;
        map[208] = 5;
        map[210] = 4;
        map[214] = 4;
        map[216] = 3;
        map[219] = 12;
        map[220] = 12;
        map[221] = 12;
        map[222] = 14;
        map[223] = 12;
        map[224] = 12;
        map[225] = 12;
        map[227] = 4;
        map[228] = 3;
        map[229] = 3;
        map[230] = 3;
        map[231] = 4;
        map[233] = 12;
        map[234] = 12;
        map[235] = 12;
        map[236] = 14;
        map[237] = 12;
        // Indices 238 to 254 are row 14, the bottom border.
        map[238] = 12;
        map[239] = 12;
        map[240] = 12;
        map[241] = 12;
        map[242] = 12;
        map[243] = 12;
        map[244] = 12;
        map[245] = 12;
        map[246] = 12;
        map[247] = 12;
        map[248] = 12;
        map[249] = 12;
        map[250] = 12;
        map[251] = 12;
        map[252] = 12;
        map[253] = 12;
        map[254] = 12;
        // Passed only after every cell is assigned; the superclass constructor has already
        // received the dimensions.
        super.setMapData(map);
        // A single pair, passed to BaseLevel as given.
        super.initEnemyVector(new int[][] {
            {0, 10},
        });

        super.setSoundID(R.raw.l1bgm);
    }


    @Override
    public void checkLevel() {
        // Same win rule as LevelFive: no enemies on screen or queued, and lives at zero or above.
        // The player is then reset, saved and declared the winner, in that order.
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
