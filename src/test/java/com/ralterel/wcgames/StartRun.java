/*
 * Drives a real-time session in which each loop step advances the device 0.02 seconds, fires at
 * most one due tap, and prints scene and transition changes as they flip. A run's trace can
 * therefore be read from standard output. It asserts nothing.
 */
package com.ralterel.wcgames;

import android.content.Context;

import com.badlogic.gdx.Gdx;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start in its host (not part of the test suite): runs MainActivity on the device
 * stand-in for -Dseconds (default 8), performs -Dtaps ("x,y@t;..." with x,y on the 800x480
 * screen, y from the top, at t seconds) and prints the scene changes, the game's log and, at the
 * end, the saved preferences and progress.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		float seconds = Float.parseFloat(System.getProperty("seconds", "8"));
		TreeMap<Float, float[]> taps = new TreeMap<>();
		// Taps are keyed by time in a TreeMap, so pollFirstEntry always yields the earliest. For
		// example, "455,147@3" becomes key 3.0 with {455, 147}, and a second tap at the same time
		// replaces the first.
		for (String tap : System.getProperty("taps", "").split(";")) {
			if (tap.isBlank()) continue;
			String[] at = tap.split("@");
			String[] xy = at[0].split(",");
			taps.put(Float.parseFloat(at[1]), new float[] { Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()) });
		}
		Device device = new Device();
		long start = System.nanoTime();
		String scene = null;
		boolean transition = false;
		float now;
		// The clock is wall time, not device time: a slow machine runs fewer 0.02-second steps
		// within the same seconds.
		while ((now = (System.nanoTime() - start) / 1e9f) < seconds) {
			device.run(0.02f);
			if (!taps.isEmpty() && taps.firstKey() <= now) {
				float[] xy = taps.pollFirstEntry().getValue();
				System.out.printf("[start] %.1f s: tap at %.0f,%.0f%n", now, xy[0], xy[1]);
				device.tap(xy[0], xy[1]);
			}
			// The director takes the input away while a transition covers the screen.
			if (transition != (device.scene() != null && Gdx.input.getInputProcessor() == null)) {
				transition = !transition;
				System.out.printf("[start] %.1f s: transition %s%n", now, transition ? "runs" : "ended");
			}
			// A null scene is skipped without clearing the last name, so coming back to that same
			// scene afterwards is not printed again.
			if (device.scene() != null && !device.scene().equals(scene)) {
				scene = device.scene();
				System.out.printf("[start] %.1f s: scene %s%n", now, scene);
			}
		}
		// Copied into a TreeMap so the preference keys print sorted.
		System.out.println("[start] preferences: " + new TreeMap<String, Object>((Map<String, ?>)
				device.activity.getSharedPreferences("MyGame", Context.MODE_PRIVATE).getAll()));
		System.out.println("[start] progress: " + (Gdx.files.local("GameProgress.json").exists()
				? Gdx.files.local("GameProgress.json").readString() : "(not saved)"));
	}
}
