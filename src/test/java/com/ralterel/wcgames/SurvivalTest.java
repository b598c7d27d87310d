/*
 * Sets every game's record from the menu, opens the survival scene and checks each of its nine
 * plates: locked plates keep the scene, and open ones switch to their game. The settings and exit
 * buttons are then tried on the same scene.
 */
package com.ralterel.wcgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.wcgames.models.bathroom.Plate;
import com.ralterel.wcgames.models.data.GameProgress;
import com.ralterel.wcgames.screens.layers.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurvivalTest {

	/** Only the waka mole (a hit record above 0) and the puzzle (a time record below 200) are open. */
	@Test
	public void platesWithoutARecordAreLockedAndTheOthersOpenTheirGame() {
		Device device = Screens.atMenu();
		GameProgress game = Screens.progress(0);
		game.setChameleonHunterRecord(0);
		game.setBlindSpotRecord(0);
		game.setCrazyTriangleRecord(0);
		game.setExzentrixOrchestraRecord(0);
		game.setMoneyCountRecord(0);
		game.setWakaMoleRecord(7);
		game.setFloatingBallRecord(0);
		game.setPuzzleRecord(150);
		game.setDifferencesRecord(0);
		device.tap(455, 333); // Survival
		assertEquals(Param.SCREEN_SURVIVAL, device.scene());
		device.frame();
		Array<Plate> plates = Screens.all(Plate.class);
		assertEquals(9, plates.size);
		for (Plate plate : plates) {
			boolean open = plate.getGameName().equals(Param.WAKA_MOLE) || plate.getGameName().equals(Param.PUZZLE);
			// The game name is the assertion message, so a failure names the plate. A plate counts
			// as open when its private icon field is not the string "locked".
			assertEquals(plate.getGameName(), open, !"locked".equals(Screens.field(plate, "icon")));
			Screens.tap(device, plate);
			assertEquals(open ? Screens.GAMES.get(plate.getGameName()) : Param.SCREEN_SURVIVAL, device.scene());
			// The director is put back directly, without the exit button, so the next plate is
			// tapped on the survival scene.
			if (open) GdxDirector.instance().setCurrentScene(Param.SCREEN_SURVIVAL);
		}

		device.tap(620, 432); // settings
		device.run(1.2f);
		assertEquals(40, Screens.first(Settings.class).getToiletPaperXPos(), 0);
		device.tap(700, 360); // close
		device.run(1.2f);
		device.tap(740, 432); // exit
		// Exit is not immediate, hence waiting up to five seconds for the menu.
		assertTrue(device.runUntilScene(Param.SCREEN_MENU, 5));
	}
}
