/*
 * Brings a level's boss, as bringBoss does, then runs the loop in 50 ms steps while blasting the
 * boss with bombs it builds itself. until keeps the player in Reborn each step so the run is never
 * cut short by the player's death, blast lays one fire-1 bomb at a time on the boss's tile, and
 * bar reads the health bar's width from a shadow canvas. Each boss's bar is its hit points times a
 * fixed width (18, 6 or 4 px), which the tests check after each hit. diesAndWins checks the end:
 * the boss dead, removed and the level won.
 */
package com.CalriLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;

import com.DalroVel.EffectSound;
import com.DrabeNo.Host;
import com.DrabeNo.R;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/**
 * The bosses, brought in as their levels do once the enemies are gone and hit by bombs that the
 * loop sets off. The host's canvas rejects a bitmap drawn wholly beside it, so bombs are laid
 * only where their flames stay on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BossTest {
	Host host;
	BaseLevel level;
	BOSS boss;

	/** Opens level n, clears its enemies and lets the level bring its boss. */
	void bringBoss(int n) {
		host = new Host();
		host.play(n, false);
		level = Host.level();
		level.enemyInWorld.clear();
		level.enemyVector.clear();
		// One 50 ms step lets the level see no enemies and add its boss; get(0) throws if none
		// came.
		host.waitFor(50);
		boss = level.bossVector.get(0);
	}

	/** Runs the loop, the player kept unhurt, until done holds; fails after ms. */
	void until(BooleanSupplier done, int ms, String what) {
		for (int t = 0; t < ms && !done.getAsBoolean(); t += 50) {
			BaseLevel.myRole.setStatus(Player.Reborn);
			host.waitFor(50);
		}
		// The final check after the loop lets a condition met on the last step pass, and what
		// names the wait that timed out.
		assertTrue(what, done.getAsBoolean());
	}

	/** Lays a fire 1 bomb with a short fuse on the boss's tile, when its flames stay on screen. */
	boolean blast() {
		// Only one bomb at a time: a new one is laid only once the previous has gone from the
		// player's list.
		if (!BaseLevel.myRole.getBombVector().isEmpty()) {
			return false;
		}
		// Snaps the boss's hit point to a 24 px tile: with hit x 100 and offset 0, (100 + 11) / 24
		// * 24 = 96.
		int x = (boss.getHitRectX() + 11) / 24 * 24 + level.getMapoffX() % 24;
		int y = (boss.getHitRectY() + 11) / 24 * 24 + level.getMapoffY() % 24;
		// With fire 1 each arm covers one 24 px tile, so x from 24 to 272 keeps the left arm at x
		// >= 0 and the right arm's far edge at x + 48 <= 320.
		if (x < 24 || x > 272 || y < 24 || y > 272) {
			return false;
		}
		Bomb bomb = new Bomb(BaseLevel.context, R.raw.bomb, SpriteData.BombclipArray, 9);
		// The first point is the screen point plus the map offset, while setPostion takes the
		// screen point.
		bomb.setFirstX(x + level.getMapoffX());
		bomb.setFirstY(y + level.getMapoffY());
		bomb.setPostion(x, y);
		bomb.setBombFire(1);
		bomb.ups();
		bomb.setTimer(1);
		// In the player's list the loop updates and explodes it, and blast's emptiness check sees
		// it.
		BaseLevel.myRole.getBombVector().add(bomb);
		return true;
	}

	/** Bombs the boss until done holds. */
	void bombUntil(BooleanSupplier done, int ms, String what) {
		until(() -> {
			// blast's result is ignored: when no bomb can be laid the loop just steps on.
			blast();
			return done.getAsBoolean();
		}, ms, what);
	}

	/** Width of the red health bar the boss draws. */
	int bar() {
		// A fresh 320x480 canvas whose shadow records every drawRect; the bar is the rectangle
		// starting at (116, 300), and -1 means none was drawn.
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		boss.Draw(canvas);
		ShadowCanvas shadow = shadowOf(canvas);
		for (int i = 0; i < shadow.getRectPaintHistoryCount(); i++) {
			ShadowCanvas.RectPaintHistoryEvent r = shadow.getDrawnRect(i);
			if (r.left == 116 && r.top == 300) {
				return (int) (r.right - r.left);
			}
		}
		return -1;
	}

	void diesAndWins() {
		assertEquals(BOSS.DEAD, boss.getStates());
		// 100 ms lets the loop remove the dead boss and set the win status.
		host.waitFor(100);
		assertTrue(level.bossVector.isEmpty());
		assertEquals(GamePlay.winLevel, BombMan.INSTANCE.getCurrentStatus());
	}

	@Test
	public void levelTwoBatTakesHitsTransformsFliesAndDies() {
		bringBoss(2);
		assertTrue(boss instanceof Bat);
		// 12 hit points at 18 px each give 216 px.
		assertEquals(12 * 18, bar());
		bombUntil(() -> boss.getHp() < 12, 30000, "bat hit");
		// the bomb on its tile reaches it with two arms but hurts it once
		assertEquals(11, boss.getHp());
		assertEquals(boss.getHp() * 18, bar());
		bombUntil(() -> boss.getAction() == 0, 10000, "bat transforms");
		int hp = boss.getHp();
		// The transform starts by 4 hit points at most, as SpritesTest sets 4 to trigger it, and
		// the bat is still alive here.
		assertTrue(hp >= 1 && hp <= 4);
		until(() -> boss.getAi() == boss.FlyAI, 2000, "bat flies");
		// Map coordinates (screen plus offset), so a scroll alone does not count as the bat
		// moving.
		int x = boss.getX() + level.getMapoffX(), y = boss.getY() + level.getMapoffY();
		until(() -> boss.getAction() >= 9 && boss.getAction() <= 12
				&& (boss.getX() + level.getMapoffX() != x || boss.getY() + level.getMapoffY() != y),
				2000, "bat flies off");
		// flying, it spends long spells off screen, where no bomb is laid
		bombUntil(() -> boss.getStates() != BOSS.Live, 180000, "bat dies");
		assertTrue(boss.getHp() <= 0);
		// Action 17 is what the bat shows once its hit points are gone.
		assertEquals(17, boss.getAction());
		until(() -> boss.getStates() == BOSS.DEAD, 2000, "death plays");
		diesAndWins();
	}

	static int distance(BOSS spider) {
		// Manhattan distance between the spider's and the player's hit points, with x shifted by
		// 4.
		return Math.abs(spider.getHitRectX() - BaseLevel.myRole.getHitRectX() - 4)
				+ Math.abs(spider.getHitRectY() - BaseLevel.myRole.getHitRectY());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void levelFourDiDaLaCastsSpidersThatRunAtThePlayerAndDiesAfterItsHitPoints() {
		bringBoss(4);
		assertTrue(boss instanceof DiDaLa);
		// The boss's walled yard (columns 15 to 19, rows 9 to 13) on screen, the player in its
		// top left corner.
		level.setMapoffX(232);
		// Column 15 at offset 232 is screen x 15 * 24 + 6 - 232 = 134; row 10 is set the same way
		// against the vertical offset.
		BaseLevel.myRole.setPosition(15 * 24 + 6 - 232, 10 * 24 - level.getMapoffY());
		BaseLevel.myRole.setStatus(Player.N_RUN);
		// The spider list is private, so it is read by reflection.
		Vector<SpiderBomb> spiders = (Vector<SpiderBomb>) Host.field(DiDaLa.class, boss, "SpiderBombVector");
		boolean ranAndExploded = false;
		for (int t = 0; t < 60000 && !ranAndExploded; t += 50) {
			// Lives reset every step so spider blasts never end the game.
			BaseLevel.myRole.setLifes(3);
			host.waitFor(50);
			// Only a lone spider is followed, so start and closest measure one spider.
			if (spiders.size() == 1) {
				SpiderBomb spider = spiders.get(0);
				int start = distance(spider), closest = start;
				while (spiders.contains(spider)) {
					closest = Math.min(closest, distance(spider));
					// Overwritten each step, so it holds the mode seen on the last step the spider
					// was still listed.
					ranAndExploded = spider.getMode() == SpiderBomb.Explosion;
					host.waitFor(50);
				}
				// It only counts if the spider came nearer than where it started.
				ranAndExploded &= closest < start;
			}
		}
		assertTrue("a spider ran at the player and exploded", ranAndExploded);
		// 30 hit points at 6 px each give 180 px.
		assertEquals(30 * 6, bar());
		bombUntil(() -> boss.getHp() < 30, 30000, "DiDaLa hit");
		assertEquals(boss.getHp() * 6, bar());
		bombUntil(() -> boss.getStates() != BOSS.Live, 60000, "DiDaLa dies");
		assertTrue(boss.getHp() <= 0);
		diesAndWins();
	}

	@Test
	public void aSpiderExplodesAtAWallInsteadOfWalkingIntoIt() {
		bringBoss(4);
		level.setMapoffX(232);
		// Built directly from the boss's private sheet, so its move is tested alone without
		// waiting for a cast.
		SpiderBomb spider = new SpiderBomb(BaseLevel.context,
				(Bitmap) Host.field(DiDaLa.class, boss, "spImage"), R.raw.zhizhu, (byte) 0, level, 0);
		// in the yard's column 15, facing the wall in column 14
		spider.setPostion(15 * 24, 12 * 24);
		int x = spider.getHitRectX();
		spider.Logic(level, 0);
		assertEquals(SpiderBomb.Explosion, spider.getMode());
		// Same hit x after one Logic step: the spider exploded in place instead of stepping into
		// column 14.
		assertEquals(x, spider.getHitRectX());
	}

	@Test
	public void levelSixFinalBossAttacksAndDies() {
		bringBoss(6);
		assertTrue(boss instanceof FinalBoss);
		level.setMapoffX(96);
		until(() -> boss.getAction() >= 9 && boss.getAction() <= 12, 30000, "attack");
		int attack = boss.getAction();
		// effects are off: the attack is silent
		assertFalse(shadowOf((SoundPool) Host.field(EffectSound.class, GameRes.INSTANCE.eSound,
				"soundPool")).wasResourcePlayed(R.raw.sd));
		until(() -> boss.getFrame() == 5, 1000, "attack reaches out");
		// At frame 5 the attack's larger side is 80 px.
		assertEquals(80, Math.max(boss.getFrameWidth(), boss.getFrameHeight()));
		until(() -> boss.getAction() != attack, 1000, "attack ends");
		assertTrue(boss.getAction() <= 3);
		// 45 hit points at 4 px each give 180 px.
		assertEquals(45 * 4, bar());
		bombUntil(() -> boss.getHp() < 45, 30000, "final boss hit");
		assertEquals(boss.getHp() * 4, bar());
		// The hurt action comes within 1 s of the hit and is over 1 s later.
		until(() -> boss.getAction() >= 19, 1000, "hurt shows");
		until(() -> boss.getAction() <= 3, 1000, "hurt ends");
		bombUntil(() -> boss.getStates() != BOSS.Live, 120000, "final boss dies");
		diesAndWins();
	}
}
