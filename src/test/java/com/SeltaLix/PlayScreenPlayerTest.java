/*
 * Plays level 1 through PlayScreen's on-screen pad, its A and B buttons and the D-pad, with Host's
 * loop running between inputs. calmLevelOne gives each test a map with no enemies and no win.
 * enemyAt places still targets, and stats() packs the player's numbers into one string for
 * comparison. Positions are checked in map pixels, which are view coordinates plus the map offset,
 * on 24-px tiles.
 */
package com.SeltaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.CalriLia.BaseLevel;
import com.CalriLia.Bomb;
import com.CalriLia.Enemy;
import com.CalriLia.Item;
import com.CalriLia.Player;
import com.DrabeNo.Host;
import com.DrabeNo.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 1 play driven through PlayScreen's touch and key handlers and the loop. */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenPlayerTest {
	/**
	 * JUnit builds a new instance for each test method, so each test gets its own Host.
	 */
	Host host = new Host();
	Player p;

	/**
	 * Opens level 1 with the player at tile (3, 6) and no enemy on the map; one enemy waits in the
	 * pool and none spawns, so the level is not won.
	 */
	public static BaseLevel calmLevelOne(Host host) {
		host.play(1, false);
		BaseLevel level = Host.level();
		Enemy kept = level.enemyInWorld.get(0);
		level.enemyVector.clear();
		level.enemyInWorld.clear();
		level.enemyInWorld.add(kept);
		// A zero map limit stops spawning. The kept pool enemy still counts as remaining, so the
		// level is never won.
		level.enemyInMap = 0;
		return level;
	}

	/** An enemy that stands still on tile (col, row). */
	public static Enemy enemyAt(BaseLevel level, int col, int row) {
		Enemy enemy = level.creatEnemy(Enemy.SLM);
		// The y position is the tile's top plus 22 px.
		enemy.setPostion(col * 24, row * 24 + 22);
		enemy.setSpeed(0);
		level.enemyVector.add(enemy);
		return enemy;
	}

	void hold(int keyCode, int ms) {
		// Sends the down event, lets the loop run for ms, then sends the up event, so the key
		// counts as held across the loop's ticks.
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		host.waitFor(ms);
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	void touchPad(int x, int y, int ms) {
		host.touch(MotionEvent.ACTION_DOWN, x, y);
		host.waitFor(ms);
		host.touch(MotionEvent.ACTION_UP, x, y);
	}

	int col(BaseLevel level) {
		return (p.getHitRectX() + level.getMapoffX()) / 24;
	}

	@Test
	public void padAndDpadWalkUntilWallsCratesAndBombsAndScrollTheMap() {
		BaseLevel level = calmLevelOne(host);
		p = BaseLevel.myRole;
		// the view is centred on the player's spawn at y 168
		assertEquals(168 - 160, level.getMapoffY());
		// Sets the speed so that walking distances per held time are predictable.
		p.setSpeed(Player.normalSpeed);
		hold(KeyEvent.KEYCODE_DPAD_DOWN, 500);
		// stopped on row 8 above the wall at (3, 9); the map scrolled down past the middle
		assertEquals(Player.Down, p.getPlayerState());
		assertEquals(8 * 24, p.getHitRectY() + level.getMapoffY());
		// Walking down moved the map offset from 8 to 26, because the player passed the view's
		// middle.
		assertEquals(26, level.getMapoffY());
		// Holding the right pad at (120, 400) for 2200 ms is more than enough to reach the crate.
		touchPad(120, 400, 2200);
		// stopped before the crate at (15, 8), the map scrolled to its right edge
		assertEquals(Player.Right, p.getPlayerState());
		assertEquals(88, level.getMapoffX());
		// Stopped at column 14, just left of the crate. 14 * 24 = 336 map px, with the map
		// scrolled by 88.
		assertEquals(14 * 24, p.getHitRectX() + 88);
		host.waitFor(100);
		assertEquals(14 * 24, p.getHitRectX() + 88);
		// a bomb left behind blocks the way back
		host.tap(200, 360);
		// The bomb sits on column 14. After stepping left, the right pad moves the player only
		// back to column 13.
		touchPad(30, 400, 300);
		touchPad(120, 400, 400);
		assertEquals(13 * 24, p.getHitRectX() + level.getMapoffX());
		// a step up from below the middle moves the player, not the map
		hold(KeyEvent.KEYCODE_DPAD_UP, 50);
		// Fifty ms up moves the player 6 px, while the offset stays 26.
		assertEquals(8 * 24 - 6, p.getHitRectY() + level.getMapoffY());
		assertEquals(26, level.getMapoffY());
	}

	@Test
	public void aButtonAndCentreKeyPlaceOneBombWhoseFlameBreaksCratesAndKills() {
		BaseLevel level = calmLevelOne(host);
		p = BaseLevel.myRole;
		// A fire of 2 makes the flame reach two tiles each way from column 3: to the crate at
		// column 1 and the enemy at column 5.
		p.setBombFire(2);
		Enemy enemy = enemyAt(level, 5, 6);
		host.tap(200, 360);
		// Tapping A and pressing centre together still place only one bomb, as the size check
		// shows.
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(1, p.getBombVector().size());
		Bomb bomb = p.getBombVector().get(0);
		assertEquals(3 * 24, bomb.getFirstX());
		assertEquals(6 * 24, bomb.getFirstY());
		// Stood on its own bomb, the player is caught in the flame and reaches B_DEAD.
		assertTrue(host.waitUntil(() -> p.getStatus() == Player.B_DEAD, 4000));
		host.waitFor(100);
		// the crate at (1, 6), two tiles left, is floor; the enemy two tiles right dies
		assertEquals(0, level.getMapData()[6 * 17 + 1]);
		assertNotEquals(0, enemy.getStates());
		// Dying to the flame cost one life.
		assertEquals(2, p.getLifes());
		assertTrue(p.getBombVector().isEmpty());
	}

	String stats() {
		return p.getLifes() + " " + p.getBombFire() + " " + p.getMaxBombNum() + " " + p.getSpeed() + " "
				+ p.getEnergy() + " " + p.getStatus();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void walkingOntoEachItemChangesThePlayerAndTheHudShowsIt() throws Exception {
		calmLevelOne(host);
		p = BaseLevel.myRole;
		// itemVector is static, so it is read with a null instance.
		Vector<Item> items = (Vector<Item>) Host.field(BaseLevel.class, null, "itemVector");
		// The item kinds in order. They are laid one tile apart from column 4 on row 6, in the
		// player's path to the right.
		int[] types = { 0, 1, 1, 4, 2, 2, 5, 3, 6, 8, 7 };
		for (int i = 0; i < types.length; i++) {
			Item item = new Item(host.activity, types[i]);
			item.setPostion((4 + i) * 24, 6 * 24);
			items.add(item);
		}
		List<String> seen = new ArrayList<>();
		host.touch(MotionEvent.ACTION_DOWN, 120, 400);
		// Polls every 50 ms for up to 5 s and records stats() each time an item disappears. Two
		// pickups inside one poll would record only one line, and the eleven expected lines would
		// not match.
		for (int t = 0; t < 100 && !items.isEmpty(); t++) {
			int left = items.size();
			host.waitFor(50);
			if (items.size() < left) {
				seen.add(stats());
			}
		}
		host.touch(MotionEvent.ACTION_UP, 120, 400);
		// lives, fire, bombs, speed, energy, status after each item
		assertEquals(Arrays.asList("4 1 1 4 0 1", "4 2 1 4 0 1", "4 3 1 4 0 1", "4 2 1 4 0 1",
				"4 2 2 4 0 1", "4 2 3 4 0 1", "4 2 2 4 0 1", "4 2 2 6 0 1", "4 2 2 4 0 1",
				"4 2 2 4 1 1", "4 2 2 4 1 6"), seen);
		// the HUD draws each number as the digit strip shifted left by 11 px a digit: lives 4,
		// bombs 2, enemies 1, fire 2
		List<Integer> digits = new ArrayList<>();
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				// Only the 110-px digit strip drawn at y 9 is recorded, by its left x.
				if (bitmap.getWidth() == 110 && top == 9) {
					digits.add((int) left);
				}
			}
		};
		ViewManager.getDisplay().onDraw(canvas);
		// Each number's position is a base minus 11 px per unit. Lives 4 give 38 - 44 = -6, and
		// bombs 2 give 98 - 22 = 76.
		assertEquals(Arrays.asList(38 - 44, 98 - 22, 163 - 11, 230 - 22), digits);
	}

	@Test
	public void fullEnergyPowersUpOnBOrBackForItsTimeThenOwnStatsReturn() {
		BaseLevel level = calmLevelOne(host);
		p = BaseLevel.myRole;
		p.setEnergy(4);
		// With energy 4, Back does not power up and the status stays N_RUN.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(Player.N_RUN, p.getStatus());
		p.setEnergy(5);
		p.setSpeed(Player.normalSpeed);
		p.setBombFire(2);
		p.setBombNum(2);
		// With energy 5, B at (300, 450) powers up. This starts 600 units of violent time, during
		// which the player cannot move at first.
		host.tap(300, 450);
		assertEquals(Player.POWERUP, p.getStatus());
		assertEquals(600, p.getViolentTime());
		assertFalse(p.canMove);
		assertTrue(host.waitUntil(() -> p.getStatus() == Player.S_RUN, 3000));
		// Powered stats: lives 3, fire 5, bombs 5, speed 8, and energy used up to 0.
		assertEquals("3 5 5 8 0 5", stats());
		// neither an enemy on the player nor its own bomb hurts it
		host.tap(200, 360);
		// A timer of 1 makes the bomb go off almost at once, under the player and the enemy.
		p.getBombVector().get(0).setTimer(1);
		enemyAt(level, 3, 6);
		int time = p.getViolentTime();
		host.waitFor(500);
		assertEquals("3 5 5 8 0 5", stats());
		// The 500 ms of loop took 10 from the violent time.
		assertEquals(time - 10, p.getViolentTime());
		level.enemyVector.clear();
		// Calling Logic directly runs the time out without waiting in real time.
		while (p.getViolentTime() > 0) {
			p.Logic();
		}
		host.waitFor(100);
		// Afterwards, fire and bombs are back to the 2 and 2 set before, and speed reads 6.
		assertEquals("3 2 2 6 0 1", stats());
	}
}
