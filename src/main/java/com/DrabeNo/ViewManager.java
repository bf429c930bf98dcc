package com.DrabeNo;

import android.content.Context;

import com.SeltaLix.About;
import com.SeltaLix.BaseView;
import com.SeltaLix.GameMenu;
import com.SeltaLix.Help;
import com.SeltaLix.LevelFiveStory;
import com.SeltaLix.LevelFourStory;
import com.SeltaLix.LevelSixStory;
import com.SeltaLix.LevelThreeStory;
import com.SeltaLix.LevelTwoStory;
import com.SeltaLix.Loading;
import com.SeltaLix.Logo;
import com.SeltaLix.MainMenu;
import com.SeltaLix.PlayScreen;
import com.SeltaLix.Ready;
import com.SeltaLix.ScreenIndex;
import com.SeltaLix.Setting;
import com.SeltaLix.Story;
import com.SeltaLix.TeachScreen;
import com.SeltaLix.WinAllLevel;

/**
 * Screen switching for the whole game: one visible BaseView at a time, picked by a byte id, with
 * the play screen kept alive across some switches.
 */
public class ViewManager {

	private static BaseView focusLayer = null;
	/**
	 * Both start at -99, which matches no screen id, so the first show() call always goes ahead.
	 */
	public static byte currentScreen = -99;
	public static byte lastScreen = -99;

	public static boolean openBGM;
	public static boolean effectSound;

	public static boolean isStartShowNotify = false;
	static Context context;
	/**
	 * Kept apart from focusLayer so a game in progress survives trips to help, settings, the
	 * in-game menu and the like.
	 */
	private static PlayScreen playScreen;

	// Switch to the chosen screen; the screen is recorded even if creating its view fails.
	public static void show(byte whichScreen) {
		// Asking for the screen already shown does nothing, so a view is never rebuilt on top of
		// itself.
		if (whichScreen != currentScreen) {
			// The play screen is spared here; it is only released by the cases that leave the game
			// for good (0, 5, 6 and 10 to 15).
			if (focusLayer != null && !(focusLayer instanceof PlayScreen)) {
				focusLayer.release();
				focusLayer = null;
				System.gc();
			}
			try {
				// An unknown id returns before setScreen, so currentScreen and lastScreen stay as
				// they were.
				switch (whichScreen) {
				case ScreenIndex.Sound:
					focusLayer = new Logo(GameView._context); // Go to the logo
					break;
				case ScreenIndex.MainMenu:
					if (playScreen != null) {
						playScreen.release();
						playScreen = null;
						System.gc();
					}
					focusLayer = new MainMenu(GameView._context); // Go to the
																	// main menu
																	// game.
					Advertisement.getInstance().hide();
					Advertisement.getInstance().moveToTitle();
					break;
				case ScreenIndex.PlayScreen:
					// Reuses the existing play screen, so coming back from menu 7 or help resumes
					// the same game.
					if (playScreen == null) {
						playScreen = new PlayScreen(GameView._context);
					}
					focusLayer = playScreen; // Go to the play screen.
					Advertisement.getInstance().hide();
					break;
				case ScreenIndex.HELP:
					focusLayer = new Help(GameView._context); // Go to the help
					break;
				case ScreenIndex.SETTING:
					focusLayer = new Setting(GameView._context); // Go to the
																	// setting
																	// screen.
					break;
				case ScreenIndex.ABOUT:
					focusLayer = new About(GameView._context); // Go to the
																// about screen.
					break;
				case ScreenIndex.STORY:
					if (playScreen != null) {
						playScreen.release();
						playScreen = null;
						System.gc();
					}
					focusLayer = new Story(GameView._context); // Go to the
																// story.
					break;
				case ScreenIndex.LOADING:
					if (playScreen != null) {
						playScreen.release();
						playScreen = null;
						System.gc();
					}
					focusLayer = new Loading(GameView._context); // Go to the
																	// loading
																	// Game.
					break;
				case ScreenIndex.GameMenu:
					focusLayer = new GameMenu(GameView._context); // Go to the
																	// in Game
																	// Menu
					break;
				case ScreenIndex.Ready:
					focusLayer = new Ready(GameView._context); // Go to the
																// ready.
					break;
				case ScreenIndex.Teach:
					focusLayer = new TeachScreen(GameView._context);// Go to the
																	// teach
																	// screen.
					break;
				case ScreenIndex.STORYTWO:
					if (playScreen != null) {
						playScreen.release();
						playScreen = null;
						System.gc();
					}
					focusLayer = new LevelTwoStory(GameView._context); // Go to
																		// the
																		// level
																		// two story.
					break;
				case ScreenIndex.STORYTHREE:
					if (playScreen != null) {
						playScreen.release();
						playScreen = null;
						System.gc();
					}
					focusLayer = new LevelThreeStory(GameView._context); // Go to
																			// the
																			// level
																			// three story.
					break;
				case ScreenIndex.STORYFOUR:
					if (playScreen != null) {
						playScreen.release();
						playScreen = null;
						System.gc();
					}
					focusLayer = new LevelFourStory(GameView._context); // Go to
																		// the
																		// level
																		// four story.
					break;
				case ScreenIndex.STORYFIVE:
					if (playScreen != null) {
						playScreen.release();
						playScreen = null;
						System.gc();
					}
					focusLayer = new LevelFiveStory(GameView._context);// Go to
																		// the
																		// level
																		// five story.
					break;
				case ScreenIndex.STORYSIX:
					if (playScreen != null) {
						playScreen.release();
						playScreen = null;
						System.gc();
					}
					focusLayer = new LevelSixStory(GameView._context); // Go to
																		// the
																		// level
																		// six story.
					break;
				case ScreenIndex.STORYSEVEN:
					if (playScreen != null) {
						playScreen.release();
						playScreen = null;
						System.gc();
					}
					focusLayer = new WinAllLevel(GameView._context); // Go to
																		// the
																		// all
																		// levels
																		// won screen.
					break;
				default:
					return;
				}
			} catch (Exception exception) {
			}
			setScreen(whichScreen);
		}
	}

	// ================================Set the current screen.

	public static void setScreen(byte whichScreen) {

		// Only one step of history is kept; a second switch overwrites the earlier screen.
		lastScreen = currentScreen;
		currentScreen = whichScreen;
	}

	public static void backToShowLastView() {
	}

	public static BaseView getDisplay() {
		return focusLayer;
	}
}
