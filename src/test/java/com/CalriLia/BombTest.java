/*
 * Drives the player's own bombs on a calm level 1 by writing tiles straight into the map bytes
 * (index row * 17 + col), laying bombs through bombAt with a 1-step timer and running the loop
 * until the player's bomb list empties. JUnit builds a new instance per test, so each test gets a
 * fresh Host, level and player from the field initialisers.
 */
package com.CalriLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.DrabeNo.Host;
import com.SeltaLix.PlayScreenPlayerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Flame rules on level 1's open rows 6 to 8 (map 17 tiles wide), enemies cleared. */
@RunWith(RobolectricTestRunner.class)
public class BombTest {
	Host host = new Host();
	BaseLevel level = PlayScreenPlayerTest.calmLevelOne(host);
	Player p = BaseLevel.myRole;
	byte[] map = level.getMapData();

	Bomb bombAt(int col, int row) {
		// Tile to player pixels: bombAt(8, 7) puts the player at (198, 192) so the bomb lands on
		// tile (8, 7).
		p.setPosition(col * 24 + 6, row * 24 + 24);
		p.putBombInMap(level.getMapoffX(), level.getMapoffY());
		// Tile (3, 6) lies outside every flame these tests fire, which is why the first test can
		// expect N_RUN afterwards.
		p.setPosition(3 * 24 + 6, 6 * 24 + 24);
		// lastElement is the bomb just laid.
		return p.getBombVector().lastElement();
	}

	@Test
	public void flameReachesItsFireStopsAtWallsAndBreaksTheFirstCrateOfEachArm() {
		p.setBombFire(2);
		map[7 * 17 + 10] = 3; // right, at reach 2
		map[7 * 17 + 5] = 3; // left, at 3: beyond reach
		map[8 * 17 + 8] = 6; // down, at 1; (8, 9) behind it is a crate too
		map[6 * 17 + 8] = 12; // up, a wall before the crate at (8, 5)
		Enemy inReach = PlayScreenPlayerTest.enemyAt(level, 6, 7);
		Enemy behindWall = PlayScreenPlayerTest.enemyAt(level, 8, 5);
		bombAt(8, 7).setTimer(1);
		// The empty list shows the bomb has finished, within at most 1000 ms.
		assertTrue(host.waitUntil(() -> p.getBombVector().isEmpty(), 1000));
		assertEquals(0, map[7 * 17 + 10]);
		assertEquals(3, map[7 * 17 + 5]);
		assertEquals(2, map[8 * 17 + 8]);
		// The second crate below keeps its value 5: the down arm stops at the first crate it
		// breaks.
		assertEquals(5, map[9 * 17 + 8]);
		assertEquals(5, map[5 * 17 + 8]);
		assertTrue(inReach.getStates() != 0);
		// The enemy at (8, 5) sits behind the wall at (8, 6), so it keeps state 0.
		assertEquals(0, behindWall.getStates());
		assertEquals(Player.N_RUN, p.getStatus());
		// an item drops only where a crate broke
		for (Item item : BaseLevel.itemVector) {
			assertTrue(item.getX() == 10 * 24 && item.getY() == 7 * 24
					|| item.getX() == 8 * 24 && item.getY() == 8 * 24);
		}
	}

	@Test
	public void aDyingEnemyDoesNotShieldTheEnemiesAfterIt() {
		// The dying enemy is made first; the check is that the one made after it, at (7, 7), is
		// still reached.
		PlayScreenPlayerTest.enemyAt(level, 12, 7).setStates(Enemy.READYTODEAD);
		Enemy inReach = PlayScreenPlayerTest.enemyAt(level, 7, 7);
		bombAt(8, 7).setTimer(1);
		assertTrue(host.waitUntil(() -> p.getBombVector().isEmpty(), 1000));
		assertTrue(inReach.getStates() != 0);
	}

	@Test
	public void explosionSetsOffOnlyTheBombsInItsReach() {
		p.setBombFire(2);
		// Three bombs must be allowed at once for the three bombAt calls.
		p.setBombNum(3);
		Bomb first = bombAt(6, 7);
		Bomb inReach = bombAt(8, 7);
		// With fire 2, the bomb at column 6 reaches column 8 and that bomb reaches column 10, so
		// column 11 stays out of every arm.
		Bomb beyond = bombAt(11, 7);
		assertEquals(3, p.getBombVector().size());
		first.setTimer(1);
		// A fixed wait rather than waitUntil, because the check is that beyond has not exploded
		// after it.
		host.waitFor(500);
		assertTrue(inReach.isCanDelete());
		assertEquals(0, beyond.getBombState());
	}
}
