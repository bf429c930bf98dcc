/*
 * Holds the game's state as one of the byte constants below, changed only through the named
 * methods, with gameLogic left to subclasses. A new instance reads as ready, since the field's
 * default 0 equals ready.
 */
package com.CalriLia;

import android.content.Context;

public abstract class GamePlay {
	public static final byte ready = 0;
	public static final byte running = 1;
	public static final byte resume = 2;
	public static final byte paused = 3;
	public static final byte wait = -1;
	public static final byte over = 4;
	public static final byte winLevel = 5;
	public static final byte winAllLevel = 6;
	public static final byte chooseStage = 7;

	Context context;
	private byte gameStatus;

	public GamePlay(Context context) {
		this.context = context;
	}

	public abstract void gameLogic();

	public void running() {

		setGameStatus(running);
	}

	public void resume() {
		setGameStatus(resume);
	}

	public void winLevel() {
		setGameStatus(winLevel);
	}

	public void winAllLevel() {
		setGameStatus(winAllLevel);
	}

	public void chooseStage() {
		setGameStatus(chooseStage);
	}

	public void over() {
		setGameStatus(over);
	}

	public void ready() {
		setGameStatus(ready);
	}

	/**
	 * Private, so subclasses change state only through the public methods above.
	 */
	private void setGameStatus(byte gameStatus) {
		this.gameStatus = gameStatus;
	}

	public byte getCurrentStatus() {
		return gameStatus;
	}
}
