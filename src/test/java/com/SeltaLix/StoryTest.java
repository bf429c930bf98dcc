/*
 * Plays level 1's story screen on the main looper and follows the boss sprite's animation. The
 * test checks that the step to the dialogue, actionIndex 2, comes only after the boss's first
 * action has shown its last frame. Each iteration runs the logic with the looper and then draws,
 * as the game loop does.
 */
package com.SeltaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.DalroVel.SpriteX;
import com.DrabeNo.Host;
import com.DrabeNo.ViewManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {
	@Test
	public void levelOneStoryGoesToTheDialogueWhenTheBossHasAppeared() throws Exception {
		Host host = new Host();
		// The sound choice is passed with sound off before Story is shown directly.
		host.tap(270, 440);
		ViewManager.show(ScreenIndex.STORY);
		Story story = (Story) ViewManager.getDisplay();
		SpriteX boss = (SpriteX) Host.field(Story.class, story, "storyBoss");
		assertTrue(host.waitUntil(() -> story.actionIndex == 1, 5000));
		int frame = -1, length = 0;
		// Each step runs the loop's logic, looks at the frame the drawing will see, then draws.
		for (int t = 0; t < 100 && story.actionIndex == 1; t++) {
			// Advances the main looper by 50 ms, running whatever the loop had queued in that
			// time.
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			frame = boss.getFrame();
			length = boss.getSequenceLength();
			assertEquals(0, boss.getAction());
			host.draw();
		}
		assertTrue(length > 1);
		// The last frame seen while actionIndex was 1 is the sequence's final one. So the boss
		// finished its whole first action before the switch, and only then is its action 1.
		assertEquals(length - 1, frame);
		assertEquals(2, story.actionIndex);
		assertEquals(1, boss.getAction());
	}
}
