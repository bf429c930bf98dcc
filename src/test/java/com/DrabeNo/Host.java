/*
 * Stands in for the phone under Robolectric for every game test: the constructor resets the game's
 * statics, gives each sound a 1000 ms track, launches MainActivity and draws the first frame.
 * waitFor and waitUntil advance the main looper in 50 ms steps and redraw the screen after each,
 * so the game loop, timers and tracks move only when a test calls them. play drives the screens
 * into a level; tap, touch and key give input; field and setStatic reach private state. A new Host
 * must be built before a test reads ViewManager, since building one resets it.
 */
package com.DrabeNo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.CalriLia.BaseLevel;
import com.CalriLia.BombMan;
import com.SeltaLix.PlayScreen;
import com.SeltaLix.ScreenIndex;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The phone's part that Robolectric leaves out: launches MainActivity, runs the main looper in
 * 50 ms steps and draws the window into a 320x480 screen after each step (invalidate() never
 * reaches onDraw under Robolectric), and feeds taps and keys as a user gives them.
 */
public class Host {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final Bitmap screen = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
	/**
	 * A phone's screen leaves out what lies beside it; Robolectric's legacy canvas throws for a
	 * bitmap drawn wholly left or right of it, which would cut the game's frame short.
	 */
	private final Canvas canvas = new Canvas(screen) {
		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			// Only the horizontal test: a 48 px bitmap at left -48 is skipped and at -47 drawn;
			// anything above or below is still passed on.
			if (left < screen.getWidth() && left + bitmap.getWidth() > 0) {
				super.drawBitmap(bitmap, left, top, paint);
			}
		}
	};

	/**
	 * Robolectric's own end of a looping track restarts it with doStart(), which posts the next
	 * event, and its handler posts it again after every event, so pending events double with each
	 * loop. This end sets a looping track's position back to 0 while it plays (position = offset +
	 * time since its start), leaving the handler's post the only one; any other track stops and
	 * calls its completion listener, as Robolectric's does.
	 */
	private static final ShadowMediaPlayer.MediaEvent END_OF_TRACK = (player, shadow) -> {
		if (player.isLooping()) {
			// Per the comment above: setting 0 first leaves the raw reading as the time since
			// start alone, and its negative as the offset makes offset + time 0, e.g. -1000 at
			// 1000 ms in.
			shadow.setCurrentPosition(0);
			shadow.setCurrentPosition(-shadow.getCurrentPositionRaw());
		} else {
			shadow.doStop();
			shadow.invokeCompletionListener();
		}
	};

	public Host() {
		// Robolectric keeps the app's statics within one run, so each launch starts afresh.
		setStatic(ViewManager.class, "focusLayer", null);
		setStatic(ViewManager.class, "playScreen", null);
		ViewManager.currentScreen = -99;
		// -99 for both screens, so no index from an earlier test is seen as current.
		ViewManager.lastScreen = -99;
		SoundPlay.INSTANCE = null;
		// Robolectric's MediaPlayer needs a length for each sound, or create() gives null.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			// Every sound lasts 1000 ms; its default events are cleared and END_OF_TRACK is the
			// only one.
			ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
			info.events.clear();
			info.scheduleEventAtOffset(1000, END_OF_TRACK);
			return info;
		});
		// setup() takes the activity through create, start and resume and makes it visible.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Draws once so the screen holds the first frame before any step.
		draw();
	}

	static void setStatic(Class<?> type, String name, Object value) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, value);
		} catch (ReflectiveOperationException e) {
			// Reflection failures come out unchecked, so callers need no throws clause.
			throw new IllegalStateException(e);
		}
	}

	/** A private field's value: the game keeps much of its state private. */
	public static Object field(Class<?> type, Object owner, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The level that the play screen shown built. */
	public static BaseLevel level() {
		// Valid only while a PlayScreen is shown; for any other display Field.get throws
		// IllegalArgumentException.
		return (BaseLevel) field(PlayScreen.class, ViewManager.getDisplay(), "level");
	}

	public View window() {
		return activity.getWindow().getDecorView();
	}

	public void draw() {
		// Black first, so what the game skips shows no older frame.
		screen.eraseColor(0xFF000000);
		window().draw(canvas);
	}

	/** Runs the game loop for ms milliseconds, drawing the screen after each 50 ms step. */
	public void waitFor(int ms) {
		// ms is taken in whole 50 ms steps, rounded up: 120 gives three steps and 0 gives none.
		for (int t = 0; t < ms; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			draw();
		}
	}

	/** Runs the loop until done holds, for at most ms milliseconds; tells whether it came. */
	public boolean waitUntil(BooleanSupplier done, int ms) {
		// done is checked before each step and once more at the end, so at most ceil(ms / 50)
		// steps run.
		for (int t = 0; t < ms && !done.getAsBoolean(); t += 50) {
			waitFor(50);
		}
		return done.getAsBoolean();
	}

	/**
	 * Chooses sound on or off, then opens level n the way a story screen leads into it: Loading,
	 * Ready, the centre key, and the doors open.
	 */
	public void play(int level, boolean sound) {
		// The left tap picks sound on and the right one off, on the choice shown at launch.
		tap(sound ? 40 : 270, 440);
		BombMan.INSTANCE.setLevelID(level);
		ViewManager.show(ScreenIndex.LOADING);
		if (!waitUntil(() -> ViewManager.currentScreen == ScreenIndex.Ready, 10000)) {
			// shown() tells which screen the run was stuck on.
			throw new AssertionError("no Ready screen: " + shown());
		}
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		if (!waitUntil(() -> BombMan.INSTANCE.getCurrentStatus() == BombMan.running, 10000)) {
			throw new AssertionError("doors did not open: " + shown());
		}
	}

	public void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Down and event time are both now, so each event stands alone; recycle returns it to the
		// pool.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		window().dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void key(int keyCode) {
		// Down then up, as one press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	public void shot(String name) throws IOException {
		// Relative to the working directory, under target/screens.
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	public String shown() {
		Object display = ViewManager.getDisplay();
		// The current screen index and the class of the display, or none.
		return ViewManager.currentScreen + " " + (display == null ? "none" : display.getClass().getSimpleName());
	}
}
