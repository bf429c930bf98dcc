/*
 * Follows the game's path across screens by waiting on ViewManager and BombMan: the intro story,
 * loading and Ready into level 1, a win into level 2's story, the ending after level 6, and a lost
 * last life back to the main menu. Each test wins or loses by emptying the level's enemy lists,
 * its boss list or the player's lives. It then checks what DataSave holds afterwards.
 */
package com.SeltaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.KeyEvent;


import com.CalriLia.BaseLevel;
import com.CalriLia.BombMan;
import com.CalriLia.GameRes;
import com.DalroVel.DataSave;
import com.DalroVel.EffectSound;
import com.DrabeNo.Host;
import com.DrabeNo.R;
import com.DrabeNo.SoundPlay;
import com.DrabeNo.ViewManager;
import com.Game.map.LevelOne;
import com.Game.map.LevelTwo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The way through the game: level 1's intro, winning a level, the ending, losing. */
@RunWith(RobolectricTestRunner.class)
public class PlayThroughTest {
	/** Presses the centre key, as a player reading the dialogue, while the screen stays shown. */
	static void readThrough(Host host, byte screen) {
		// Up to 150 presses 100 ms apart, so about 15 s before the failure, which names the screen
		// shown.
		for (int i = 0; i < 150 && ViewManager.currentScreen == screen; i++) {
			host.key(KeyEvent.KEYCODE_DPAD_CENTER);
			host.waitFor(100);
		}
		assertFalse("stuck on " + host.shown(), ViewManager.currentScreen == screen);
	}

	@Test
	public void newGameRunsTheIntroThenLoadingReadyAndLevelOne() {
		Host host = new Host();
		// Sound off at the choice screen, then New game.
		host.tap(270, 440);
		host.tap(60, 180); // New game
		host.tap(100, 200); // start, not the tutorial
		assertTrue(ViewManager.getDisplay() instanceof Story);
		for (int i = 0; i < 150 && ViewManager.currentScreen == ScreenIndex.STORY; i++) {
			host.tap(220, 360); // the A button
			host.waitFor(100);
		}
		// Waits up to 10 s for loading to finish and Ready to show.
		assertTrue(host.shown(), host.waitUntil(() -> ViewManager.currentScreen == ScreenIndex.Ready, 10000));
		assertTrue(GameRes.INSTANCE.isLoadComplete);
		host.tap(220, 360);
		assertTrue(host.waitUntil(() -> BombMan.INSTANCE.getCurrentStatus() == BombMan.running, 5000));
		assertTrue(Host.level() instanceof LevelOne);
	}

	@Test
	public void winningLevelOneSavesAndLeadsThroughTheNextStoryToLevelTwo() {
		Host host = new Host();
		// Played with true, unlike the other tests, and the win jingle's resource is then set.
		host.play(1, true);
		// Emptying both enemy lists makes level 1, which has no boss, won within 500 ms.
		Host.level().enemyInWorld.clear();
		Host.level().enemyVector.clear();
		assertTrue(host.waitUntil(() -> BombMan.INSTANCE.getCurrentStatus() == BombMan.winLevel, 500));
		host.waitFor(100);
		// the win jingle plays while the doors are still open
		assertEquals(ScreenIndex.PlayScreen, ViewManager.currentScreen);
		assertEquals(R.raw.wingame, SoundPlay.INSTANCE.getRes());
		assertTrue(host.shown(), host.waitUntil(() -> ViewManager.currentScreen == ScreenIndex.STORYTWO, 10000));
		assertEquals(2, DataSave.INSTANCE.getLevelID("currentLevel"));
		// The save after the win holds level 2 and 3 lives.
		assertEquals(3, DataSave.INSTANCE.getPlayerData("Life"));
		readThrough(host, ScreenIndex.STORYTWO);
		assertTrue(host.waitUntil(() -> ViewManager.currentScreen == ScreenIndex.Ready, 10000));
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(host.waitUntil(() -> BombMan.INSTANCE.getCurrentStatus() == BombMan.running, 5000));
		assertTrue(Host.level() instanceof LevelTwo);
	}

	@Test
	public void winningLevelSixShowsTheEndingThenTheMainMenu() {
		Host host = new Host();
		host.play(6, false);
		Host.level().enemyInWorld.clear();
		Host.level().enemyVector.clear();
		// Level 6's cleared enemies call the final boss. Clearing bossVector once it exists wins
		// the level.
		assertTrue(host.waitUntil(() -> Host.level().bossVector != null, 500)); // the final boss comes
		Host.level().bossVector.clear();
		assertTrue(host.shown(), host.waitUntil(() -> ViewManager.currentScreen == ScreenIndex.STORYSEVEN, 10000));
		// Winning the last level leaves currentLevel at 6.
		assertEquals(6, DataSave.INSTANCE.getLevelID("currentLevel"));
		readThrough(host, ScreenIndex.STORYSEVEN);
		assertTrue(host.shown(), ViewManager.getDisplay() instanceof MainMenu);
	}

	@Test
	public void losingTheLastLifeClearsThePlayerAndContinueFindsTheSavedLevel() {
		Host host = new Host();
		// The saved level is 3, which Continue later uses.
		DataSave.INSTANCE.EditData("currentLevel", 3);
		host.play(3, false);
		Host.level().writePlayerData(); // a save from an earlier win: 3 lives
		// With one life, the player's own bomb ends the game.
		BaseLevel.myRole.setLifes(1);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER); // a bomb at the player's feet
		assertTrue(host.waitUntil(() -> BombMan.INSTANCE.getCurrentStatus() == BombMan.over, 10000));
		assertTrue(host.shown(), host.waitUntil(() -> ViewManager.currentScreen == ScreenIndex.MainMenu, 10000));
		// Losing the last life clears the saved lives to 0 but keeps the level.
		assertEquals(0, DataSave.INSTANCE.getPlayerData("Life"));
		// with music and effects off nothing played on the way
		assertEquals(0, SoundPlay.INSTANCE.getRes());
		// The effect player's SoundPool, read through Host.field, has not played se_08.
		SoundPool pool = (SoundPool) Host.field(EffectSound.class, GameRes.INSTANCE.eSound, "soundPool");
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.se_08));
		host.tap(60, 220); // Continue
		assertTrue(host.shown(), ViewManager.getDisplay() instanceof LevelThreeStory);
	}
}
