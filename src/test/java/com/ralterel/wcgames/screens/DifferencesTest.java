/*
 * Plays the differences game by tapping cells of its 5 by 5 grid on either picture, using the
 * arena's list of changed cells. It checks the clock penalty, the win and time-out panels, and
 * what is saved in each mode.
 */
package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.data.GameProgress;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DifferencesTest {

	/** Taps cell p (1 to 25, row by row from the bottom) of the left or right picture (400x380 at x 1 or 401, y 3). */
	private static void tapCell(GameRun run, int p, boolean right) {
		// Cells are 80 by 76, and 41 is the picture's offset plus half a cell on both axes (1+40
		// and 3+38). For cell 7 on the right: x = 6%5*80+41+400 = 521, and y = 6/5*76+41 = 117.
		run.tapStage((p - 1) % 5 * 80 + 41 + (right ? 400 : 0), (p - 1) / 5 * 76 + 41);
	}

	/** Opens the game and waits for the clock; gives the changed cells. */
	private static List<Integer> begin(GameRun run) {
		run.play(Param.SCREEN_DIFFERENCES);
		assertTrue(run.until(() -> run.<Integer>get(run.game, "gamePhase") == 2, 5));
		// Cell numbers, 1 to 25, of the differences.
		return run.get(run.get(run.game, "arena"), "diferencias");
	}

	private static int wrongCell(List<Integer> changed) {
		// Gives the lowest cell number not in the list, or 1 when the list is empty.
		int p = 1;
		while (changed.contains(p)) p++;
		return p;
	}

	/** Finds the changed cells by taps, the first on the left picture, the rest on the right. */
	private static void findAll(GameRun run, List<Integer> changed) {
		List<Actor> solutions = run.get(run.get(run.game, "arena"), "puzzlePieces3");
		// Iterates a copy taken before any tap. Each cell's solution piece, at index p-1, must
		// turn visible with its tap, and success may only hold after the last tap.
		for (int p : new ArrayList<>(changed)) {
			assertFalse(run.<Boolean>get(run.game, "succes"));
			assertFalse(solutions.get(p - 1).isVisible());
			tapCell(run, p, p != changed.get(0));
			assertTrue(solutions.get(p - 1).isVisible());
		}
		assertTrue(run.<Boolean>get(run.game, "succes"));
	}

	@Test
	public void foundIsWonAndWrongTapsRunOutTheClockInNormalMode() {
		GameRun run = new GameRun();
		GameProgress progress = run.progress(false);
		progress.setFloor(1);
		progress.setDifferencesRecord(1);
		List<Integer> changed = begin(run);
		float before = run.get(run.game, "time");
		tapCell(run, wrongCell(changed), true);
		float lost = before - run.<Float>get(run.game, "time");
		// The upper bound leaves room for the tap's frame time on top of the 10-second penalty.
		assertTrue("a wrong tap costs " + lost, lost >= 10 && lost < 10.5f);
		findAll(run, changed);
		run.finish(10);
		assertEquals("Success", run.finished("lbRes"));
		assertEquals("Up to floor 2", run.finished("lbRes2"));
		assertEquals(2, progress.getDifferencesLvl());
		// Normal mode leaves the record untouched.
		assertEquals(1, progress.getDifferencesRecord());
		assertEquals(2, GameRun.saved().getInt("floor"));
		assertEquals(2, GameRun.saved().getInt("differences"));

		changed = begin(run);
		int wrong = wrongCell(changed);
		while (run.<Float>get(run.game, "time") >= 0) tapCell(run, wrong, false);
		run.finish(10);
		assertEquals("Time out", run.finished("lbRes"));
		assertEquals("Down to floor 1", run.finished("lbRes2"));
		assertEquals(2, progress.getDifferencesLvl());
		assertEquals(1, GameRun.saved().getInt("floor"));
	}

	@Test
	public void survivalWinShowsItsTimeAndSavesABetterRecord() {
		GameRun run = new GameRun();
		GameProgress progress = run.progress(true);
		progress.setDifferencesRecord(99);
		findAll(run, begin(run));
		run.finish(10);
		// The score is the whole seconds spent out of 100. For example, 93.4 left gives floor(6.6)
		// = 6, shown as "6 seconds" and saved because it beats 99.
		int score = (int) Math.floor(100 - run.<Float>get(run.game, "time"));
		assertEquals(score + " seconds", run.finished("lbRes"));
		assertEquals(score, progress.getDifferencesRecord());
		assertEquals(score, GameRun.saved().getInt("differences record"));

		// 0 is no record yet: any win sets one
		progress.setDifferencesRecord(0);
		List<Integer> changed = begin(run);
		run.device.run(1.5f);
		findAll(run, changed);
		run.finish(10);
		assertEquals((int) Math.floor(100 - run.<Float>get(run.game, "time")), progress.getDifferencesRecord());
	}
}
