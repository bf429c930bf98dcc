/*
 * Checks that sprite actions play to their last frame and that sprites are drawn where the map
 * puts them. The player's death by its own bomb is followed frame by frame, first ending in
 * Reborn, then with one life left ending the game and saving zero lives and bombs. The bat, set to
 * 4 hit points, plays its whole transform before it flies, and an enemy is drawn at its stored
 * point minus the map offset.
 */
package com.CalriLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;

import com.DalroVel.DataSave;
import com.DrabeNo.Host;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpritesTest {
	static BaseLevel play(Host host, int n) throws ReflectiveOperationException {
		host.play(n, false);
		return Host.level();
	}

	/** Lays a bomb under the player and runs the loop while it dies; gives the furthest frame shown. */
	static int dieByOwnBomb(Host host) {
		Player role = BaseLevel.myRole;
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		// The centre key lays a bomb under the player; up to 5 s for it to be dying.
		assertTrue(host.waitUntil(() -> role.getStatus() == Player.B_DEAD, 5000));
		int last = 0;
		// At most 200 steps of 50 ms, ending early if the game stops running or the player leaves
		// B_DEAD.
		for (int t = 0; t < 200 && BombMan.INSTANCE.getCurrentStatus() == BombMan.running; t++) {
			host.waitFor(50);
			if (role.getStatus() != Player.B_DEAD) {
				break;
			}
			// Every step of the dying shows the bomb death action.
			assertEquals(Player.DEADBYBOMB, role.getAction());
			last = Math.max(last, role.getFrame());
		}
		return last;
	}

	@Test
	public void playerKilledByABombPlaysItsDeathThenIsRebornOrTheGameEnds() throws Exception {
		Host host = new Host();
		BaseLevel level = play(host, 1);
		level.enemyVector.clear();
		// The enemy count is cleared too, so nothing else kills the player.
		level.enemyInMap = 0;
		Player role = BaseLevel.myRole;
		int lastFrame = dieByOwnBomb(host);
		assertEquals(Player.Reborn, role.getStatus());
		// setAction picks the death action so getSequenceLength gives its length.
		role.setAction(Player.DEADBYBOMB);
		// The furthest frame seen is the action's last, so the whole death played.
		assertEquals(role.getSequenceLength() - 1, lastFrame);
		assertTrue(role.getSequenceLength() > 1);

		assertTrue(host.waitUntil(() -> role.getStatus() == Player.N_RUN, 5000));
		role.setLifes(1);
		// One life is written to the saved data, so this death ends the game.
		level.writePlayerData();
		dieByOwnBomb(host);
		assertEquals(BombMan.over, BombMan.INSTANCE.getCurrentStatus());
		assertEquals(0, DataSave.INSTANCE.getPlayerData("Life"));
		assertEquals(0, DataSave.INSTANCE.getPlayerData("BombNum"));
	}

	@Test
	public void batAtLowHealthTransformsToTheEndThenFlies() throws Exception {
		Host host = new Host();
		BaseLevel level = play(host, 2);
		level.enemyInWorld.clear();
		level.enemyVector.clear();
		// One Logic call lets the level, now without enemies, add its boss.
		level.Logic();
		BOSS bat = level.bossVector.get(0);
		bat.setHp(4);
		int last = -1, length = 0;
		// Up to 200 steps, until the transform (action 0) has been seen and then left.
		for (int tick = 0; tick < 200 && (last < 0 || bat.getAction() == 0); tick++) {
			level.Logic();
			if (bat.getAction() == 0) {
				last = Math.max(last, bat.getFrame());
				length = bat.getSequenceLength();
			}
		}
		assertTrue(length > 1);
		// Its last frame was reached before it changed action.
		assertEquals(length - 1, last);
		level.Logic();
		assertTrue("fly action " + bat.getAction(), bat.getAction() >= 9 && bat.getAction() <= 12);
		assertEquals(bat.FlyAI, bat.getAi());
	}

	@Test
	public void enemyIsDrawnAtItsScreenPositionAfterTheMapScrolled() throws Exception {
		Host host = new Host();
		BaseLevel level = play(host, 1);
		Enemy enemy = level.creatEnemy(Enemy.SLM);
		// The stored point (240, 192) less the offset (48, 24) is (192, 168) on screen.
		enemy.setPostion(240, 192);
		level.setMapoffX(48);
		level.setMapoffY(24);
		final Rect[] drawn = new Rect[1];
		// This canvas records the target rectangle of the last drawBitmap call instead of drawing.
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
				drawn[0] = new Rect(dst);
			}
		};
		enemy.Draw(canvas);
		// The hit box (x, y-22) 22x22 on screen: the stored point minus the map offset.
		assertTrue(drawn[0].toString(), drawn[0].contains(new Rect(192, 146, 214, 168)));
		// No more than 48 px a side, so a box holding the hit box at the wrong place fails.
		assertTrue(drawn[0].width() <= 48 && drawn[0].height() <= 48);
	}
}
