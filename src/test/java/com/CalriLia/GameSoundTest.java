/*
 * Plays level 1 with sound on through one sequence: level music, the bomb effect, the power-up
 * effect, the item effect, the explosion, then the lose jingle and the menu music. Effects are
 * checked on the shadow of EffectSound's private SoundPool, which records every resource played,
 * and music by SoundPlay's current resource. The order matters: the power-up comes before the
 * explosion, so the player survives its own bomb.
 */
package com.CalriLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.KeyEvent;


import com.DalroVel.EffectSound;
import com.DrabeNo.Host;
import com.DrabeNo.R;
import com.DrabeNo.SoundPlay;
import com.DrabeNo.ViewManager;
import com.SeltaLix.ScreenIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/** Music and effects with sound on (with it off, PlayThroughTest's loss hears nothing). */
@RunWith(RobolectricTestRunner.class)
public class GameSoundTest {
	@Test
	public void levelMusicEffectsAndTheLoseJingleThenTheMenuMusic() throws Exception {
		Host host = new Host();
		// true picks sound on at the start screen, as Host.play taps.
		host.play(1, true);
		BaseLevel level = Host.level();
		assertEquals(R.raw.l1bgm, SoundPlay.INSTANCE.getRes());
		ShadowSoundPool pool = shadowOf((SoundPool) Host.field(EffectSound.class, GameRes.INSTANCE.eSound, "soundPool"));

		host.key(KeyEvent.KEYCODE_DPAD_CENTER); // a bomb
		assertTrue(pool.wasResourcePlayed(R.raw.se_08));
		// Five energy lets the back key start the power-up, as PlayerTest does before Violent.
		BaseLevel.myRole.setEnergy(5);
		host.key(KeyEvent.KEYCODE_BACK); // power-up, which the bomb's flame cannot hurt
		assertTrue(pool.wasResourcePlayed(R.raw.se_02));
		Item item = new Item(host.activity, Item.AddBombNum);
		// The item is set on the player's hit point in map coordinates, so the next steps eat it.
		item.setPostion(BaseLevel.myRole.getHitRectX() + level.getMapoffX(),
				BaseLevel.myRole.getHitRectY() + level.getMapoffY());
		BaseLevel.itemVector.add(item);
		host.waitFor(100);
		assertTrue(pool.wasResourcePlayed(R.raw.se_04));
		// Up to 5 s for the bomb laid at the start to explode.
		assertTrue(host.waitUntil(() -> pool.wasResourcePlayed(R.raw.se_09), 5000)); // it explodes

		BombMan.INSTANCE.over();
		host.waitFor(100);
		// 100 ms after the loss the play screen still shows while the lose jingle plays; the menu
		// and its music follow within 10 s.
		assertEquals(ScreenIndex.PlayScreen, ViewManager.currentScreen); // doors not yet closed
		assertEquals(R.raw.lose, SoundPlay.INSTANCE.getRes());
		assertTrue(host.waitUntil(() -> ViewManager.currentScreen == ScreenIndex.MainMenu, 10000));
		assertEquals(R.raw.mmbgm, SoundPlay.INSTANCE.getRes());
	}
}
