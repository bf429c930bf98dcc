/*
 * Runs levels 1 to 6 through their own Logic and drawMap calls and checks three things. Spawned
 * enemies must land on low-numbered tiles. The map must fill up to its enemy limit. Once cleared,
 * a level must either win or bring its boss. A second test wins level 1 by bomb flames alone and
 * checks what DataSave then holds. Both tests rely on the static state in BaseLevel and BombMan
 * that Host sets up.
 */
package com.Game.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import com.CalriLia.BOSS;
import com.CalriLia.BaseLevel;
import com.CalriLia.Bat;
import com.CalriLia.BombMan;
import com.CalriLia.DiDaLa;
import com.CalriLia.Enemy;
import com.CalriLia.FinalBoss;
import com.DalroVel.DataSave;
import com.DrabeNo.Host;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
	/**
	 * Indexed by level number minus one. A null entry means the level has no boss, so clearing it
	 * wins outright; level 2 expects a Bat.
	 */
	static final Class<?>[] BOSSES = { null, Bat.class, null, DiDaLa.class, null, FinalBoss.class };

	@Test
	public void everyLevelFillsItsMapWithEnemiesOnFloorAndBringsItsBoss() throws Exception {
		Host host = new Host();
		// A scratch 320 x 480 bitmap, wiped before each draw, so drawMap runs every tick as in
		// play.
		Bitmap screen = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		for (int n = 1; n <= 6; n++) {
			host.play(n, false);
			BaseLevel level = Host.level();
			int pool = level.enemyInWorld.size();
			assertTrue("level " + n + " has enemies", pool > 0);
			for (int tick = 0; tick < 300; tick++) {
				int before = level.enemyVector.size();
				level.Logic();
				screen.eraseColor(0);
				level.drawMap(new Canvas(screen));
				// Only one enemy can appear per tick for this check to hold, since only the last
				// one added is inspected.
				if (level.enemyVector.size() > before) {
					Enemy enemy = level.enemyVector.lastElement();
					// The hit rectangle is in view coordinates; adding the map offset gives map
					// pixels.
					int x = enemy.getHitRectX() + level.getMapoffX();
					int y = enemy.getHitRectY() + level.getMapoffY();
					// Covers every 24-px tile that a 22-px box starting at (x, y) touches. For
					// example, x = 30 gives columns 30/24 = 1 through 51/24 = 2.
					for (int row = y / 24; row <= (y + 21) / 24; row++) {
						for (int col = x / 24; col <= (x + 21) / 24; col++) {
							// The map is stored row by row, with BaseLevel.mapWidth bytes per row.
							byte tile = level.getMapData()[row * BaseLevel.mapWidth + col];
							assertTrue("level " + n + " spawn on tile " + tile, tile <= 2);
						}
					}
				}
			}
			// After 300 ticks the map holds its limit of enemyInMap, or the whole pool if the pool
			// is smaller.
			assertEquals("level " + n, Math.min(level.enemyInMap, pool), level.enemyVector.size());

			// With both the pool and the map emptied, checkLevel decides between a win and the
			// boss.
			level.enemyInWorld.clear();
			level.enemyVector.clear();
			level.checkLevel();
			if (BOSSES[n - 1] == null) {
				assertEquals("level " + n, BombMan.winLevel, BombMan.INSTANCE.getCurrentStatus());
			} else {
				BOSS boss = level.bossVector.get(0);
				assertEquals(BOSSES[n - 1], boss.getClass());
				// The boss's view position plus the map offset must equal the level's bossPostion
				// field, which is read through Host.field.
				int[] at = (int[]) Host.field(level.getClass(), level, "bossPostion");
				assertEquals(at[0], boss.getX() + level.getMapoffX());
				assertEquals(at[1], boss.getY() + level.getMapoffY());
			}
		}
	}

	@Test
	public void killingLevelOnesEnemiesWithBombsWinsTheLevel() throws Exception {
		Host host = new Host();
		host.play(1, false);
		BaseLevel level = Host.level();
		// Twenty lives let the player survive being caught in many rounds of flame.
		BaseLevel.myRole.setLifes(20);
		int x = BaseLevel.myRole.getX(), y = BaseLevel.myRole.getY();
		// At most 30 bomb rounds; the loop stops early once the level is no longer running.
		for (int round = 0; round < 30 && BombMan.INSTANCE.getCurrentStatus() == BombMan.running; round++) {
			// Waits until the player's status is 1 or 2 before placing a bomb.
			host.waitUntil(() -> BaseLevel.myRole.getStatus() == 1 || BaseLevel.myRole.getStatus() == 2, 5000);
			BaseLevel.myRole.setPosition(x, y);
			host.key(KeyEvent.KEYCODE_DPAD_CENTER);
			// A press that placed no bomb is retried after 50 ms.
			if (BaseLevel.myRole.getBombVector().isEmpty()) {
				host.waitFor(50);
				continue;
			}
			// Out of the flame, then the enemies on the map walk right beside the bomb.
			BaseLevel.myRole.setPosition(x + 5 * 24, y + 48);
			host.waitUntil(() -> BaseLevel.myRole.getBombVector().get(0).getBombState() == 1, 5000);
			int bombX = BaseLevel.myRole.getBombVector().get(0).getFirstX();
			int bombY = BaseLevel.myRole.getBombVector().get(0).getFirstY();
			for (Enemy enemy : level.enemyVector) {
				enemy.setPostion(bombX + 24, bombY + 24);
			}
			// The round ends only when the bomb and its flame are gone, so the next bomb is not
			// refused.
			host.waitUntil(() -> BaseLevel.myRole.getBombVector().isEmpty(), 5000);
		}
		// The extra 500 ms gives the win time to be saved before the asserts.
		host.waitFor(500);
		assertEquals(0, level.enemyInWorld.size() + level.enemyVector.size());
		assertEquals(BombMan.winLevel, BombMan.INSTANCE.getCurrentStatus());
		// A win at level 1 stores level 2 as currentLevel and copies the player's lives and fire
		// into the save.
		assertEquals(2, DataSave.INSTANCE.getLevelID("currentLevel"));
		assertEquals(BaseLevel.myRole.getLifes(), DataSave.INSTANCE.getPlayerData("Life"));
		assertEquals(BaseLevel.myRole.getBombFire(), DataSave.INSTANCE.getPlayerData("Fire"));
	}
}
