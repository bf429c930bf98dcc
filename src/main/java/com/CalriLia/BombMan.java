/*
 * BombMan holds the level number: init builds one and stores it in the static INSTANCE, replacing
 * any earlier one; levelID starts at 1, and gameLogic does nothing.
 */
package com.CalriLia;

import android.content.Context;

public class BombMan extends GamePlay {
	public  static BombMan INSTANCE;
	private int levelID = 1;
	
	public BombMan(Context context) {
		super(context);
	}

	public int getLevelID() {
		return levelID;
	}

	public void setLevelID(int levelID) {
		this.levelID = levelID;
	}

	public static BombMan init(Context context) {
		INSTANCE = new BombMan(context);
		return INSTANCE;
	}
	@Override
	public void gameLogic() {
	}

}
