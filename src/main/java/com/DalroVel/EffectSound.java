/*
 * Plays short sound effects through a SoundPool. initSounds builds the pool and map and samples
 * the music volume, loadSfx registers a raw resource under a caller ID, and play looks that ID up,
 * so initSounds must run before either of the others.
 */
package com.DalroVel;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class EffectSound {
	Context context;

	private SoundPool soundPool;

	private HashMap<Integer, Integer> soundPoolMap;

	// 当前音乐流音量
	float streamVolume;

	public EffectSound(Context context) {

		this.context = context;

	}

	@SuppressWarnings("deprecation")
	public void initSounds() {

		// 同时播放的流的最大数量是参数maxStream，第二个参数是播放流的类型 第三个参数是采样率转换器的质量级目前
		// 没有效果使用0作为默认

		soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 100);

		// a HashMap <Integer, Integer> containing all the loaded sounds

		soundPoolMap = new HashMap<Integer, Integer>();

		AudioManager mgr = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);

		// Gives a fraction from 0 to 1, for example level 5 of a maximum 15 gives 0.333. It is
		// sampled once, so later volume changes are ignored.
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ (float) mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

	}

	public void loadSfx(int raw, int ID) {

		// The map turns the caller's ID into the pool's own sound ID.
		soundPoolMap.put(ID, soundPool.load(context, raw, ID));

	}

	// 以优先级播放sound 第三个参数依旧是当前音量和最大音量
	// 第四个参数是重复次数 -1=无限循环 其它不是 第二次播放才会循环播放
	public void play(int sound, int uLoop) {

		soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1,
				uLoop, 1.0f);

	}
}
