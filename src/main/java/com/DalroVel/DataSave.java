/*
 * Persists game progress through Android SharedPreferences in two private files: "Level", holding
 * integers under keys the caller chooses, and "playerInfo", holding five fixed player stats. init
 * stores one shared instance in INSTANCE. Each method reopens its file from the stored context on
 * every call, and every write ends with commit, which saves synchronously before returning.
 */
package com.DalroVel;

import android.content.Context;
import android.content.SharedPreferences;

import com.CalriLia.Player;

public class DataSave {
	public static DataSave INSTANCE;
	Context context;

	public DataSave(Context context2) {
		context = context2;
	}

	public static DataSave init(Context context2) {
		INSTANCE = new DataSave(context2);
		return INSTANCE;
	}

	public int getLevelID(String LID)
	{
		SharedPreferences Preferences = context.getSharedPreferences("Level",
				Context.MODE_PRIVATE);
		// A key never saved reads as 1, so a fresh install starts at level 1.
		return Preferences.getInt(LID, 1);

	}

	public void EditPlayerData(String playerInfo, Player player) {
		SharedPreferences passfile = context.getSharedPreferences("playerInfo",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor passfileEditor = passfile.edit();
		// These key names are what callers pass to getPlayerData, for example "Life" or "Energy".
		passfileEditor.putInt("Life", player.getLifes());
		passfileEditor.putInt("Speed", player.getSpeed());
		passfileEditor.putInt("Fire", player.getBombFire());
		passfileEditor.putInt("BombNum", player.getMaxBombNum());
		passfileEditor.putInt("Energy", player.getEnergy());
		passfileEditor.commit();
	}

	public void RemovePlayerData(String playerInfo) {
		SharedPreferences passfile = context.getSharedPreferences("playerInfo",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor passfileEditor = passfile.edit();
		// Zero is also the default getPlayerData returns for a missing key, so cleared data and
		// never-saved data read the same.
		passfileEditor.putInt("Life", 0);
		passfileEditor.putInt("Speed", 0);
		passfileEditor.putInt("Fire", 0);
		passfileEditor.putInt("BombNum", 0);
		passfileEditor.putInt("Energy", 0);
		passfileEditor.commit();
	}

	public int getPlayerData(String LID)
	{
		SharedPreferences Preferences = context.getSharedPreferences(
				"playerInfo", Context.MODE_PRIVATE);
		return Preferences.getInt(LID, 0);

	}

	public void EditData(String LID, int levelId)
	{
		SharedPreferences passfile = context.getSharedPreferences("Level",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor passfileEditor = passfile.edit();
		passfileEditor.putInt(LID, levelId);
		passfileEditor.commit();
	}

}
