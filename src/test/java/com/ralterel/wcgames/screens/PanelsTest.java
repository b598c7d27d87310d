/*
 * Checks the panels shown before and after the Puzzle. The sound manager in Assets is swapped for
 * Played by reflection, so the last key it logged tells which sound closed the game. A normal win
 * from floor 3 shows the floor climb and moves on to the bathroom scene, and a survival give-up
 * moves on to the survival scene.
 */
package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralterel.Assets;
import com.ralterel.core.audio.ISound;
import com.ralterel.core.audio.SoundManager;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.wcgames.Param;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start and end panels that every game shares, on the Puzzle. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

	/** The keys of the sounds played. */
	static class Played extends SoundManager {
		/**
		 * Filled in play order; the test reads only the last entry.
		 */
		final List<String> keys = new ArrayList<String>();

		@Override
		public void play(ISound sound) {
			keys.add(sound.getKey());
			// Still plays the sound, so the game runs as before and only the logging is added.
			super.play(sound);
		}
	}

	/** Opens the puzzle and waits for its start panel, without pressing Play. */
	private static void open(GameRun run) {
		GdxDirector.instance().setCurrentScene(Param.SCREEN_PUZZLE);
		assertTrue(run.device.runUntilScene(Param.SCREEN_PUZZLE, 10));
		run.game = GdxDirector.instance().getCurrentScene();
		assertTrue(run.until(() -> run.paperIn("gameStart"), 5));
	}

	@Test
	public void startShowsTheGameAndBeginsItAndFinishedShowsTheResultAndGoesBack() throws Exception {
		GameRun run = new GameRun();
		Played played = new Played();
		Field sounds = Assets.class.getDeclaredField("soundManager");
		sounds.setAccessible(true);
		// A null target works because the field is static.
		sounds.set(null, played);
		run.progress.setFloor(3);
		open(run);
		Object start = GameRun.get(run.game, "gameStart");
		assertEquals("puzzle", GameRun.text(start, "lbTitle"));
		assertEquals("Level 1", GameRun.text(start, "lbLvl"));
		assertEquals("Slide the pieces to put the picture back together.", GameRun.text(start, "lbDescription"));
		// On a 480-high screen, this point 96 up from the bottom is where the start panel's Play
		// button sits.
		run.device.tap(460, 480 - 96); // Play
		assertTrue(run.until(() -> GameRun.<Integer>get(run.game, "gamePhase") != 0, 5));
		PuzzleTest.solveByTaps(run);
		run.finish(10);
		assertEquals("Up to floor 4", run.finished("lbRes2"));
		// After a win, the last sound played is the victory sound.
		assertEquals(Param.ObgSounds.VICTORY.getKey(), played.keys.get(played.keys.size() - 1));
		run.device.tap(460, 480 - 120); // Play
		assertTrue(run.device.runUntilScene(Param.SCREEN_BATHROOM, 5));

		// In survival, a record of 50 makes the start panel show the record in place of the level.
		run.progress(true).setPuzzleRecord(50);
		open(run);
		assertEquals("Record :50 seconds", GameRun.text(GameRun.get(run.game, "gameStart"), "lbLvl"));
		run.device.tap(460, 480 - 96); // Play
		assertTrue(run.until(() -> GameRun.<Integer>get(run.game, "gamePhase") == 2, 6));
		run.tapStage(60, 360); // gives up
		run.finish(10);
		assertEquals(Param.ObgSounds.FAIL.getKey(), played.keys.get(played.keys.size() - 1));
		run.device.tap(460, 480 - 120); // Play
		// After a survival game, the finished panel leads to the survival scene and not to the
		// bathroom.
		assertTrue(run.device.runUntilScene(Param.SCREEN_SURVIVAL, 5));
	}
}
