/*
 * Tests that game progress persists across activity starts by reading GameProgress.json in local
 * storage. One test saves a floor, restarts with empty in-memory progress and checks that Continue
 * resumes there. The other test writes the file by hand to show how loading treats a decimal, an
 * unknown key and absent keys.
 */
package com.ralterel.wcgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.data.GameProgress;
import com.ralterel.wcgames.screens.GameScreenBuilding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Progress kept across starts, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

	@Test
	public void aGamesEndIsKeptAndContinueResumesAtTheSavedFloor() {
		PlayGamesTest.start();
		GameProgress progress = ContextManager.getInstance().getGameProgress();
		// restart clears the progress before the floor is set, so the saved file holds only this
		// game's state.
		progress.restart();
		progress.setFloor(4);
		// What every game does at its end (the games' tests play them).
		progress.saveGameProgress();
		// The file is parsed with libgdx's Json directly, so the check does not depend on the
		// game's own loading.
		assertEquals(4, new Json().fromJson(GameProgress.class, Gdx.files.local("GameProgress.json")).getFloor());

		// In-memory progress is dropped, so the new Device can only get floor 4 from the file.
		ContextManager.getInstance().resetGameProgress();
		Device device = new Device();
		assertTrue(device.runUntilScene(Param.SCREEN_MENU, 15));
		device.run(1.5f);
		device.tap(460, 240); // Normal Mode
		device.run(1.5f);
		device.tap(460, 240); // Continue, where Normal Mode was
		assertTrue(device.until(() -> GdxDirector.instance().getCurrentScene() instanceof GameScreenBuilding, 5));
		assertEquals(4, ContextManager.getInstance().getGameProgress().getFloor());
	}

	@Test
	public void aSavedFileIsReadTruncatedWithUnknownKeysSkippedAndAbsentOnesAtTheirDefaults() {
		Device device = new Device();
		// floor is written as a decimal, medals is a key GameProgress does not have, and maxFloor
		// and puzzleRecord are absent.
		Gdx.files.local("GameProgress.json").writeString("{\"floor\": 7.9, \"puzzle\": 3, \"medals\": 2}", false);
		ContextManager.getInstance().resetGameProgress();
		assertTrue(device.runUntilScene(Param.SCREEN_MENU, 15));
		GameProgress progress = ContextManager.getInstance().getGameProgress();
		// 7.9 reads as 7 because it is truncated, not rounded. The absent keys keep their
		// defaults, 1 and 200.
		assertEquals(7, progress.getFloor());
		assertEquals(3, progress.getPuzzleLvl());
		assertEquals(1, progress.getMaxFloor());
		assertEquals(200, progress.getPuzzleRecord());
	}
}
