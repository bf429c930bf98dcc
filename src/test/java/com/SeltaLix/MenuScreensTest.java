/*
 * Drives the menu screens by tapping screen coordinates on a fresh Host. Each test then checks
 * ViewManager's display and screen index, its two sound flags, SoundPlay and the DataSave entries.
 * Every Host starts again at the sound choice, and menu() passes it so the tests begin at the main
 * menu.
 */
package com.SeltaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;


import com.CalriLia.BaseLevel;
import com.CalriLia.BombMan;
import com.DalroVel.DataSave;
import com.DrabeNo.Host;
import com.DrabeNo.R;
import com.DrabeNo.SoundPlay;
import com.DrabeNo.ViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

/** The menu screens' jobs, through MainActivity and the screens' own touch and key handlers. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
	/**
	 * Tapping x 40 on the sound choice turns music and effects on; tapping x 270 turns them off.
	 */
	static Host menu(boolean sound) {
		Host host = new Host();
		host.tap(sound ? 40 : 270, 440);
		return host;
	}

	@Test
	public void soundChoiceLeftTurnsSoundOnRightAndBackTurnItOff() {
		menu(true);
		assertTrue(ViewManager.openBGM && ViewManager.effectSound);
		assertTrue(ViewManager.getDisplay() instanceof MainMenu);
		// Choosing sound on starts the main menu's music, mmbgm, at once.
		assertEquals(R.raw.mmbgm, SoundPlay.INSTANCE.getRes());
		assertTrue(SoundPlay.INSTANCE.isPlaying());

		menu(false);
		assertFalse(ViewManager.openBGM || ViewManager.effectSound);
		assertEquals(ScreenIndex.MainMenu, ViewManager.currentScreen);

		Host host = new Host();
		host.tap(40, 440);
		// A second Host shows the sound choice again. Pressing Back there counts as choosing off,
		// even though the previous Host had turned sound on.
		host = new Host();
		host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(ViewManager.openBGM || ViewManager.effectSound);
		assertTrue(ViewManager.getDisplay() instanceof MainMenu);
	}

	@Test
	public void newGameAsksBeforeDeletingASaveAtLevelTwoOrMore() {
		Host host = menu(false);
		// With no save, New game skips the confirmation and offers start or tutorial; (100, 300)
		// picks the tutorial.
		host.tap(60, 180); // New game, no save: start/tutorial choice
		host.tap(100, 300);
		assertTrue(ViewManager.getDisplay() instanceof TeachScreen);

		host = menu(false);
		// A save at level 2 makes New game ask first. Life is written straight into the playerInfo
		// preferences, and getPlayerData reads 3 back after Cancel.
		DataSave.INSTANCE.EditData("currentLevel", 2);
		host.activity.getSharedPreferences("playerInfo", Context.MODE_PRIVATE).edit().putInt("Life", 3).commit();
		host.tap(60, 180);
		host.tap(260, 280); // Cancel
		assertEquals(2, DataSave.INSTANCE.getLevelID("currentLevel"));
		assertEquals(3, DataSave.INSTANCE.getPlayerData("Life"));
		host.tap(60, 180);
		host.tap(60, 280); // OK
		// Confirming resets the save to level 1 and 0 lives.
		assertEquals(1, DataSave.INSTANCE.getLevelID("currentLevel"));
		assertEquals(0, DataSave.INSTANCE.getPlayerData("Life"));
		host.tap(100, 200); // start
		assertTrue(ViewManager.getDisplay() instanceof Story);
	}

	@Test
	public void tutorialPagesWithinSixPagesAndLeavesFromTheLast() throws Exception {
		Host host = menu(false);
		host.tap(60, 180);
		host.tap(100, 300);
		TeachScreen teach = (TeachScreen) ViewManager.getDisplay();
		// Stepping back from page 0 and forward past page 5 both stop at the ends, so idx stays
		// within 0 to 5.
		host.tap(50, 450); // previous on the first page
		assertEquals((byte) 0, Host.field(TeachScreen.class, teach, "idx"));
		for (int i = 0; i < 7; i++) {
			host.tap(270, 450);
		}
		assertEquals((byte) 5, Host.field(TeachScreen.class, teach, "idx"));
		host.tap(50, 450);
		assertEquals((byte) 4, Host.field(TeachScreen.class, teach, "idx"));
		host.tap(100, 300); // the menu choice answers only on the last page
		assertSame(teach, ViewManager.getDisplay());
		host.tap(270, 450);
		host.tap(100, 300);
		assertTrue(ViewManager.getDisplay() instanceof MainMenu);

		// The second pass reaches page 5 with five taps on next. The start choice then opens Story
		// at level 1.
		host.tap(60, 180);
		host.tap(100, 300);
		for (int i = 0; i < 5; i++) {
			host.tap(270, 450);
		}
		host.tap(100, 200);
		assertTrue(ViewManager.getDisplay() instanceof Story);
		assertEquals(1, BombMan.INSTANCE.getLevelID());
	}

	@Test
	public void continueWithoutASaveShowsANoticeAndWithOneOpensTheSavedLevelsStory() {
		Host host = menu(false);
		// Continue without a save raises a notice. Taps elsewhere are ignored until its OK is
		// tapped.
		host.tap(60, 220);
		host.tap(60, 260); // Help is covered by the notice
		assertEquals(ScreenIndex.MainMenu, ViewManager.currentScreen);
		host.tap(150, 280); // OK
		host.tap(60, 260);
		assertTrue(ViewManager.getDisplay() instanceof Help);

		host = menu(false);
		// With a save at level 3, Continue skips the earlier stories and sets the game to level 3.
		DataSave.INSTANCE.EditData("currentLevel", 3);
		host.tap(60, 220);
		assertTrue(ViewManager.getDisplay() instanceof LevelThreeStory);
		assertEquals(3, BombMan.INSTANCE.getLevelID());
	}

	@Test
	public void helpTogglesPagesAndGoesBackToTheMainMenu() throws Exception {
		Host host = menu(false);
		host.tap(60, 260);
		Help help = (Help) ViewManager.getDisplay();
		// The same spot flips the help page, so idx goes 0, 1, 0.
		host.tap(60, 450);
		assertEquals((byte) 1, Host.field(Help.class, help, "idx"));
		host.tap(60, 450);
		assertEquals((byte) 0, Host.field(Help.class, help, "idx"));
		host.tap(250, 440);
		assertTrue(ViewManager.getDisplay() instanceof MainMenu);
	}

	@Test
	public void settingsToggleMusicAndEffectsAndGoBack() {
		Host host = menu(true);
		host.tap(60, 300);
		assertTrue(ViewManager.getDisplay() instanceof Setting);
		// as on a device, the music's player throws once released
		shadowOf(SoundPlay.INSTANCE.getMediaPlayer()).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		// The point (220, 190) toggles the music. Each toggle is checked after 100 ms of the loop,
		// both for the flag and for the player stopping or starting again.
		host.tap(220, 190);
		host.waitFor(100);
		assertFalse(ViewManager.openBGM);
		assertFalse(SoundPlay.INSTANCE.isPlaying());
		host.tap(220, 190);
		host.waitFor(100);
		assertTrue(ViewManager.openBGM);
		assertTrue(SoundPlay.INSTANCE.isPlaying());
		// The point (220, 255) toggles effects; the flag changes within the tap itself.
		host.tap(220, 255);
		assertFalse(ViewManager.effectSound);
		host.tap(220, 255);
		assertTrue(ViewManager.effectSound);
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(ViewManager.getDisplay() instanceof MainMenu);
	}

	@Test
	public void aboutGoesBackAndExitFinishes() {
		Host host = menu(false);
		host.tap(60, 340);
		assertTrue(ViewManager.getDisplay() instanceof About);
		host.tap(250, 440);
		assertTrue(ViewManager.getDisplay() instanceof MainMenu);
		// The top-right corner of the main menu finishes the activity.
		host.tap(280, 30);
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void inGameMenuResumesTheSameGameAndItsHelpAndSettingsReturnToIt() throws Exception {
		Host host = new Host();
		host.play(1, false);
		PlayScreen play = (PlayScreen) ViewManager.getDisplay();
		BaseLevel level = (BaseLevel) Host.field(PlayScreen.class, play, "level");
		// The point (30, 310) in play opens GameMenu. Help at (150, 240) and Settings at (150,
		// 290) each return to GameMenu, not the main menu, from (250, 440).
		host.tap(30, 310);
		assertTrue(ViewManager.getDisplay() instanceof GameMenu);
		host.tap(150, 240);
		host.tap(250, 440);
		assertTrue(ViewManager.getDisplay() instanceof GameMenu);
		host.tap(150, 290);
		host.tap(250, 440);
		assertTrue(ViewManager.getDisplay() instanceof GameMenu);
		// Resuming shows the very same PlayScreen with the same level object, so the game goes on
		// rather than restarting.
		host.tap(150, 185); // Resume
		assertSame(play, ViewManager.getDisplay());
		assertSame(level, Host.field(PlayScreen.class, play, "level"));
		assertEquals(BombMan.running, BombMan.INSTANCE.getCurrentStatus());

		// The menu key opens GameMenu as well.
		host.key(KeyEvent.KEYCODE_MENU);
		host.tap(150, 340); // Main menu
		assertTrue(ViewManager.getDisplay() instanceof MainMenu);
		// Leaving to the main menu nulls ViewManager's static playScreen, so the next game gets a
		// new PlayScreen.
		assertNull(Host.field(ViewManager.class, null, "playScreen"));
	}
}
