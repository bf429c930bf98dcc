/*
 * Holds screen rectangles for the on-screen keys and buttons, each as x1, y1, x2, y2 with the
 * second corner to the right of and below the first; KEY_NORMAL is empty.
 */
package com.CalriLia;

public class KeyMap {
	public static final int[] KEY_NORMAL = new int[] {};
	public static final int KEY_UP[] = { 54, 328, 102, 378 };

	public static final int KEY_LEFT[] = { 8, 378, 54, 422 };

	public static final int KEY_RIGHT[] = { 102, 378, 151, 422 };

	public static final int KEY_DOWN[] = { 54, 422, 102, 480 };

	public static final int BUTTUN_A1[] = { 165, 320, 288, 408 };

	public static final int BUTTUN_A2[] = { 165, 320, 288, 408 };

	public static final int BUTTUN_B1[] = { 206, 404, 320, 480 };

	public static final int BUTTUN_B2[] = { 206, 404, 320, 480 };

}
