/*
 * Drives the Bathroom scene through the real activity with progress at floor 3, a record of 5 and
 * normal mode. The test checks the plates and floor labels, that Settings slides its paper in and
 * closes again, and that a plate opens the game mapped to its name in Screens.GAMES. It then
 * checks that the exit button returns to the menu only after the black transition has run.
 */
package com.ralterel.wcgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.wcgames.models.bathroom.Plate;
import com.ralterel.wcgames.screens.layers.Settings;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BathroomTest {

	@Test
	public void platesLabelsSettingsAndExit() {
		Device device = Screens.atMenu();
		Screens.progress(3).setMaxFloor(5);
		Screens.prefs().setSurvival(false);
		GdxDirector.instance().setCurrentScene(Param.SCREEN_BATHROOM);
		device.frame();
		Array<Plate> plates = Screens.all(Plate.class);
		// Names go into a set, so the count is of distinct games, not of plates.
		Set<String> games = new HashSet<String>();
		for (Plate plate : plates) games.add(plate.getGameName());
		assertEquals(3, games.size());
		assertTrue(Screens.GAMES.keySet().containsAll(games));
		assertEquals("Floor 3", Screens.text("lbFloor"));
		assertEquals("Record :5", Screens.text("lbMaxFloor"));

		device.tap(620, 432); // settings
		device.run(1.2f);
		// After 1.2 s of frames the settings paper has slid in to x 40.
		assertEquals(40, Screens.first(Settings.class).getToiletPaperXPos(), 0);
		device.tap(700, 360); // close
		device.run(1.2f);

		Screens.tap(device, plates.get(1));
		assertEquals(Screens.GAMES.get(plates.get(1).getGameName()), device.scene());

		GdxDirector.instance().setCurrentScene(Param.SCREEN_BATHROOM);
		device.frame();
		device.tap(740, 432); // exit
		assertEquals(Param.SCREEN_BATHROOM, device.scene());
		// The scene name has not changed yet, but input is cut while the transition plays;
		// runUntilScene then waits for the menu to take input again.
		assertNull(Gdx.input.getInputProcessor()); // the black transition runs
		assertTrue(device.runUntilScene(Param.SCREEN_MENU, 10));
	}
}
