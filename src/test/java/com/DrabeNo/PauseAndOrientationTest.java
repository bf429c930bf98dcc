/*
 * Checks how the activity handles the lifecycle. Pausing during play saves the screen and both
 * sound choices to gameStatus and stops the music; resuming shows the in-game menu and plays
 * again. With target 24 the game still starts and saves, and a landscape configuration makes it
 * ask for portrait.
 */
package com.DrabeNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.SeltaLix.GameMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PauseAndOrientationTest {
	@Test
	public void pauseDuringPlaySavesTheInGameMenuAndSoundAndResumeShowsIt() {
		Host host = new Host();
		// Sound on, so both saved flags can be checked as true.
		host.play(1, true);
		assertTrue(SoundPlay.INSTANCE.isPlaying());
		host.controller.pause();
		SharedPreferences status = host.activity.getSharedPreferences("gameStatus", Context.MODE_PRIVATE);
		// The play screen is saved as 7, which resume turns into the GameMenu below.
		assertEquals(7, status.getInt("nowScreen", -1));
		assertTrue(status.getBoolean("openBGM", false) && status.getBoolean("effectSound", false));
		assertFalse(SoundPlay.INSTANCE.isPlaying());
		host.controller.resume();
		// 100 ms lets the resumed activity show its screen and start the music.
		host.waitFor(100);
		assertTrue(ViewManager.getDisplay() instanceof GameMenu);
		assertTrue(SoundPlay.INSTANCE.isPlaying());
	}

	@Test
	public void fromTarget24OnTheGameStartsAndSavesItsStatus() {
		// From 24 on, preferences opened world-readable throw SecurityException.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
		Host host = new Host();
		host.controller.pause();
		SharedPreferences status = host.activity.getSharedPreferences("gameStatus", Context.MODE_PRIVATE);
		// The saved screen is whichever was current when paused.
		assertEquals(ViewManager.currentScreen, status.getInt("nowScreen", -1));
		host.controller.resume();
	}

	@Test
	public void landscapeIsTurnedBackToPortrait() {
		Host host = new Host();
		// The qualifier makes the copied configuration landscape, which the activity answers by
		// asking for portrait.
		RuntimeEnvironment.setQualifiers("+land");
		Configuration landscape = new Configuration(host.activity.getResources().getConfiguration());
		host.controller.configurationChange(landscape);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.activity.getRequestedOrientation());
	}
}
