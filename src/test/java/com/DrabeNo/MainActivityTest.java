/*
 * Launches the game once and checks what first shows: the Logo display, a 320x480 screen size, and
 * the content view's first child holding the GameView first and the ad bar second.
 */
package com.DrabeNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.SeltaLix.Logo;
import com.adview.AdViewLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startShowsTheSoundChoiceWithTheGameViewAndTheAdBar() {
		Host host = new Host();
		assertTrue(ViewManager.getDisplay() instanceof Logo);
		assertEquals(320, MainActivity.screenWidth);
		assertEquals(480, MainActivity.screenHeight);
		ViewGroup content = (ViewGroup) host.activity.findViewById(android.R.id.content);
		// The game view and the ad bar share one group, in that order.
		ViewGroup footer = (ViewGroup) content.getChildAt(0);
		assertTrue(footer.getChildAt(0) instanceof GameView);
		assertTrue(footer.getChildAt(1) instanceof AdViewLayout);
	}
}
