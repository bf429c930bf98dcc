/*
 * Wraps a single MediaPlayer together with the id of the last requested track. playSound swaps in
 * a new player for that track. stopPlay releases the player but keeps the id so startPlay can
 * restart it on loop, while stopPlaying also clears the id, so startPlay then does nothing.
 */
package com.DrabeNo;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlay {
	public static SoundPlay INSTANCE; 
	/**
	 * Raw resource id of the current track; 0 means no track is remembered.
	 */
	private int res;
	Context context;
	MediaPlayer player;
	
	public SoundPlay(Context c) {
		context = c;
		player = new MediaPlayer();
		res = 0;
	}

	public static SoundPlay init(Context c) {
		INSTANCE = new SoundPlay(c);
		return INSTANCE;
	} 
	public void playSound(int res,boolean isLooping) {
		this.res = res;
		if (player != null) {

			try {
				// The previous player is released before a new one is created. If
				// MediaPlayer.create returns null, the following call throws, the catch hides it,
				// and player stays null, so later guarded calls are skipped.
				player.release();
				player = MediaPlayer.create(context, res);
				player.setLooping(isLooping);
				player.start();

			} catch (Exception e) {
				// 异常捕获
			}
		}
	}
	public void stopPlaying() {
		if (player != null) {
			res = 0;
			player.stop();
			player.release();
			player = new MediaPlayer();
		}
	}
	public void stopPlay() {
		if (player != null) {
			player.stop();
			player.release();
			player = new MediaPlayer();
		}
	}
	public void startPlay() {
		if (player != null && res != 0) {

			try {
				player.release();
				player = MediaPlayer.create(context, res);
				// Restarted music always loops, whatever looping playSound was given.
				player.setLooping(true);
				player.start();

			} catch (Exception e) {
				// 异常捕获
			}
		}
	}
	public int getRes(){
		return res;
	}
	/**
	 * Only the shared reference is cleared; the MediaPlayer held by this object is not released
	 * here.
	 */
	public void release() {
		if (INSTANCE != null) {
			INSTANCE = null;
		}
		System.gc();
	}
	public boolean isPlaying(){
		return player.isPlaying();
	}
	public MediaPlayer getMediaPlayer(){
		return player;
	}
}
