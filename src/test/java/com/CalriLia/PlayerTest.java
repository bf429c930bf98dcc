/*
 * Checks how the player's stats change with its own blasts and with items, on a calm level 1.
 * stats gives lives, fire, maximum bombs, speed, energy and status in that order, so each
 * expectation is one string. ownBombGoesOff lays a bomb under the player, sets a 1-step fuse and
 * waits up to 1 s; a timeout is not reported there but shows in the stats that follow.
 */
package com.CalriLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.DrabeNo.Host;
import com.SeltaLix.PlayScreenPlayerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	Host host = new Host();
	BaseLevel level = PlayScreenPlayerTest.calmLevelOne(host);
	Player p = BaseLevel.myRole;

	String stats() {
		return p.getLifes() + " " + p.getBombFire() + " " + p.getMaxBombNum() + " " + p.getSpeed() + " "
				+ p.getEnergy() + " " + p.getStatus();
	}

	void ownBombGoesOff() {
		p.putBombInMap(level.getMapoffX(), level.getMapoffY());
		p.getBombVector().lastElement().setTimer(1);
		host.waitUntil(() -> p.getBombVector().isEmpty(), 1000);
	}

	@Test
	public void theTruckTakesAFlameOtherwiseItCostsALifeAndTheStats() {
		p.setBombFire(3);
		p.setBombNum(2);
		p.setSpeed(Player.normalSpeed);
		p.eatItem(7);
		ownBombGoesOff();
		// The first blast, after eatItem(7), leaves 3 lives, fire 3, 2 bombs and speed 6, with
		// status 2.
		assertEquals("3 3 2 6 0 2", stats());
		p.setStatus(Player.N_RUN);
		ownBombGoesOff();
		// The second costs a life and drops fire to 1, bombs to 1 and speed to 4, with status -2,
		// before Reborn comes within 2 s.
		assertEquals("2 1 1 4 0 -2", stats());
		assertTrue(host.waitUntil(() -> p.getStatus() == Player.Reborn, 2000));
	}

	@Test
	public void itemsEatenWhilePoweredChangeTheStatsThatComeBack() {
		p.setEnergy(5);
		p.Violent();
		// Logic is stepped directly, without the loop, until the powered S_RUN state begins.
		while (p.getStatus() != Player.S_RUN) {
			p.Logic();
		}
		for (int type : new int[] { 1, 2, 3, 4, 6, 7, 8 }) {
			p.eatItem(type);
		}
		// While powered the items show at once: fire 5, 5 bombs, speed 8.
		assertEquals("3 5 5 8 0 5", stats());
		while (p.getStatus() == Player.S_RUN) {
			p.Logic();
		}
		// Once the power ends the stats come back as 2, 2 and 6 with status 1, so the items also
		// raised what comes back.
		assertEquals("3 2 2 6 0 1", stats());
	}
}
