/*
 * Plays one music track at a time with a MediaPlayer, shared through the INSTANCE that init
 * creates. Each play call releases the current player and creates a new one for the given raw
 * resource, so a new track replaces the old one. Exceptions while creating or starting are
 * swallowed, which leaves the previous track stopped.
 */
package com.DalroVel;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlay {
	public static SoundPlay INSTANCE;
	Context context;
	MediaPlayer player;
	private int res;

	public SoundPlay(Context context2) {
		context = context2;
		player = new MediaPlayer();
		res = 0;
	}

	public static SoundPlay init(Context context2) {
		INSTANCE = new SoundPlay(context2);
		return INSTANCE;
	}

	public void playSound(int res, boolean isLooping) {
		this.res = res;
		// The old player is released before the new one is created, so two tracks never overlap.
		if (player != null) {
			try {
				player.release();
				player = MediaPlayer.create(context, res);
				player.setLooping(isLooping);
				player.start();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * A fresh player takes the released one's place, so later calls never reach a released one.
	 */
	public void stopPlaying() {
		if (player != null) {

			player.stop();
			player.release();
			player = new MediaPlayer();
		}
	}

	public void startPlay(int res, boolean isLoop) {
		this.res = res;
		if (player != null && this.res != 0) {
			try {
				player.release();
				player = MediaPlayer.create(context, this.res);
				player.setLooping(isLoop);
				player.start();

			} catch (Exception e) {
			}
		} else if (player != null && this.res == 0) {
			try {
				player.release();
				player = MediaPlayer.create(context, res);
				player.setLooping(isLoop);
				player.start();

			} catch (Exception e) {
			}

		}
	}

	/**
	 * Returns the resource of the latest play request, even if that track failed to start.
	 */
	public int getRes() {
		return res;
	}

	public void release() {
		// Clears only the shared reference; the MediaPlayer in player is not released here.
		if (INSTANCE != null)
			INSTANCE = null;
		System.gc();
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}

	public MediaPlayer getMediaPlayer() {
		return player;
	}
}
