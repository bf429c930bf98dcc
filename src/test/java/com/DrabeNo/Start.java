/*
 * Builds one Host and plays a semicolon-separated step script from the steps system property
 * against it. Each step is trimmed, split on whitespace and dispatched on its first word to a Host
 * call. After every step the screen is drawn again, then printed.
 */
package com.DrabeNo;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game in its host and plays the steps given in -Dsteps, e.g.
 * mvn -q test -Dtest=Start -Dsteps="tap 40 440; wait 500; shot menu"
 * Steps: tap X Y, down X Y, up X Y, key NAME (KEYCODE_NAME), wait MS, shot NAME
 * (target/screens/NAME.png). The screen shown is printed after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		Host host = new Host();
		System.out.println("start: " + host.shown());
		// Without -Dsteps the script waits 500 ms and takes a shot named start. An empty step, as
		// after a trailing semicolon, splits to one empty word and throws in the default case.
		for (String step : System.getProperty("steps", "wait 500; shot start").split(";")) {
			// Trimming first keeps a leading space from giving an empty first word. For example, "
			// tap 40 440" gives tap, 40 and 440.
			String[] word = step.trim().split("\\s+");
			switch (word[0]) {
			case "tap":
				host.tap(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
				break;
			case "down":
				host.touch(MotionEvent.ACTION_DOWN, Integer.parseInt(word[1]), Integer.parseInt(word[2]));
				break;
			case "up":
				host.touch(MotionEvent.ACTION_UP, Integer.parseInt(word[1]), Integer.parseInt(word[2]));
				break;
			case "key":
				// Only the suffix is written in the script, so "key BACK" looks up KEYCODE_BACK.
				host.key(KeyEvent.keyCodeFromString("KEYCODE_" + word[1]));
				break;
			case "wait":
				host.waitFor(Integer.parseInt(word[1]));
				break;
			case "shot":
				host.shot(word[1]);
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			// Drawing before printing makes the printed screen, and any later shot, reflect this
			// step's effect.
			host.draw();
			System.out.println(step.trim() + ": " + host.shown());
		}
	}
}
