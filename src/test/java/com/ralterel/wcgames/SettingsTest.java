/*
 * Checks the settings layer opened from the menu. Its paper slides in and out, the slider and
 * speaker change the sound manager and are written to the preferences, and a fresh start applies
 * the saved values. A second test checks that loading null music in every load mode never starts
 * playback.
 */
package com.ralterel.wcgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ralterel.Assets;
import com.ralterel.core.audio.IAudio;
import com.ralterel.core.audio.IMusicManager.MusicLoadMode;
import com.ralterel.core.audio.ISoundManager;
import com.ralterel.core.audio.MusicManager;
import com.ralterel.wcgames.screens.layers.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void speakerAndSliderReachTheSoundAndThePreferencesAndTheSplashAppliesThem() {
		Device device = Screens.atMenu();
		ISoundManager sound = Assets.getSoundManager();
		sound.setEnabled(true);
		sound.setVolume(1f);
		device.tap(620, 408); // settings icon
		device.run(1.2f);
		Settings settings = Screens.first(Settings.class);
		// 40 is the paper's x when it is shown; after close it rests at 800.
		assertEquals(40, settings.getToiletPaperXPos(), 0);
		device.tap(480, 198); // the slider, at its middle
		float volume = sound.getVolume();
		assertEquals(0.5f, volume, 0.01f);
		device.tap(168, 192); // speaker
		assertFalse(sound.isEnabled());
		IPreferences prefs = Screens.prefs();
		assertFalse(prefs.getBoolean(IPreferences.SOUND_ON_OFF_KEY));
		// The stored volume must equal the one the slider set, not the earlier 1.
		assertEquals(volume, prefs.getFloat(IPreferences.SOUND_VOLUME_KEY), 0);
		device.tap(700, 360); // close
		device.run(1.2f);
		assertEquals(800, settings.getToiletPaperXPos(), 0);

		// The in-memory manager is reset to on and full volume, so only the preferences can bring
		// back "off" and the slider value when a new device starts.
		sound.setEnabled(true);
		sound.setVolume(1f);
		new Device();
		sound = Assets.getSoundManager();
		assertFalse(sound.isEnabled());
		sound.setEnabled(true);
		assertEquals(volume, sound.getVolume(), 0);
	}

	@Test
	public void musicUnloadedWithAnyModeStaysStopped() {
		MusicManager music = new MusicManager();
		for (MusicLoadMode mode : MusicLoadMode.values()) {
			music.load((IAudio) null, mode);
			assertFalse(music.isPlaying());
		}
	}
}
