/*
 * Loads a sprite's frames and actions from a raw text resource once, in the constructor, then
 * keeps a current action, a frame index within that action and an anchor position. currentFrame
 * joins the two lists: the action's array picks an index into frames, and that frame's six numbers
 * feed the size and edge getters and paint. setAction always resets the frame to 0, and nextFrame
 * wraps within the current action's length. Action 0 must exist before any getter or paint, since
 * action starts at 0.
 */
package com.DalroVel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * An animated sprite: frames cut from one sheet, grouped into actions, drawn around an anchor
 * point.
 *
 * Its raw data file is plain text, one entry a line, blank lines and lines starting with # left
 * out:
 * F x y w h dx dy   a frame: the rectangle (x, y, w, h) of the sheet, drawn with its top left
 *                   corner at (anchor x + dx, anchor y + dy); frames are numbered from 0
 * A f0 f1 ...       an action: the frames it plays, in order; actions are numbered from 0
 */
public class SpriteX {
	private final Bitmap image;
	/**
	 * Each entry holds the numbers after an F tag in file order, so index 0 to 5 are x, y, w, h,
	 * dx, dy; a line with fewer numbers makes the getters that read past its end throw.
	 */
	private final ArrayList<int[]> frames = new ArrayList<int[]>();
	/**
	 * Each entry lists frame numbers; nothing checks that they exist in frames until currentFrame
	 * reads them.
	 */
	private final ArrayList<int[]> actions = new ArrayList<int[]>();
	private int x, y;
	/**
	 * action indexes actions and frame indexes that action's array; setFrame and setAction store
	 * any value, so a bad index only fails on the next read.
	 */
	private int action, frame;
	private boolean visible = true;

	public SpriteX(int spriteXID, Bitmap image, Context context) {
		this.image = image;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(context.getResources()
					.openRawResource(spriteXID), "UTF-8"));
			try {
				// Lines are trimmed first, so an indented # line is still skipped.
				for (String line; (line = in.readLine()) != null;) {
					line = line.trim();
					if (line.length() == 0 || line.startsWith("#")) {
						continue;
					}
					String[] parts = line.split("\\s+");
					// The tag is dropped, so "F 0 0 16 16 -8 -16" gives six numbers and "A 3"
					// gives one.
					int[] values = new int[parts.length - 1];
					for (int i = 0; i < values.length; i++) {
						// A word that is not an integer throws NumberFormatException, which the
						// IOException catch below does not take, so it leaves the constructor as
						// it is.
						values[i] = Integer.parseInt(parts[i + 1]);
					}
					(parts[0].equals("F") ? frames : actions).add(values);
				}
			} finally {
				// Closing in finally releases the resource stream even when parsing throws.
				in.close();
			}
		} catch (IOException e) {
			// The resource id goes into the message so a bad data file can be found.
			throw new IllegalStateException("sprite data " + spriteXID + " unreadable", e);
		}
	}

	private int[] currentFrame() {
		// For example with action 1 read as "A 4 5 6" and frame 2, this returns frames.get(6); an
		// index past either list throws IndexOutOfBoundsException.
		return frames.get(actions.get(action)[frame]);
	}

	public void setAction(int action) {
		this.action = action;
		frame = 0;
	}

	public int getAction() {
		return action;
	}

	public int getFrame() {
		return frame;
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}

	public void nextFrame() {
		// With a length of 3 the frames run 0, 1, 2, 0; an action with no frames divides by zero
		// here.
		frame = (frame + 1) % getSequenceLength();
	}

	public int getSequenceLength() {
		return actions.get(action).length;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void move(int dx, int dy) {
		x += dx;
		y += dy;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getFrameWidth() {
		return currentFrame()[2];
	}

	public int getFrameHeight() {
		return currentFrame()[3];
	}

	public int getFrameLeftPos() {
		// Screen left edge of the current frame: with x 100 and dx -12 it is 88.
		return getX() + currentFrame()[4];
	}

	public int getFrameTopPos() {
		return getY() + currentFrame()[5];
	}

	public void paint(Canvas canvas) {
		paint(canvas, x, y);
	}

	public void paint(Canvas canvas, int x, int y) {
		// A hidden sprite draws nothing but keeps its action, frame and position.
		if (!visible) {
			return;
		}
		int[] f = currentFrame();
		// The source and target rectangles are both w by h, so the frame is drawn unscaled; for f
		// = {24, 0, 16, 20, -8, -20} at (50, 60) it copies (24, 0, 40, 20) of the sheet to (42,
		// 40, 58, 60).
		canvas.drawBitmap(image, new Rect(f[0], f[1], f[0] + f[2], f[1] + f[3]), new Rect(x
				+ f[4], y + f[5], x + f[4] + f[2], y + f[5] + f[3]), null);
	}
}
