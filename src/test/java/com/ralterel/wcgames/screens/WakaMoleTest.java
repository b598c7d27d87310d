/*
 * Plays the whack-a-mole screen through GameRun by watching its steps counter: each drop in steps
 * marks a new mole. round taps that mole in its cell, taps away from it, or leaves it alone. It
 * returns the status text, with the mole count added after hits, and checks the success flag
 * against the kind of round played.
 */
package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.*;

import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.wakamole.Mole;
import com.ralterel.wcgames.screens.layers.wakamole.GameScreenWakaMoleArena;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WakaMoleTest {

	private GameRun run;
	private GameScreenWakaMole game;

	private int phase() {
		return GameRun.get(game, "gamePhase");
	}

	private String round(boolean hit) {
		return round(hit, false);
	}

	/** Plays one round: each mole is tapped in its cell (hit) but the last when spareLast, or the first one is missed by a tap above the grid. */
	private String round(boolean hit, boolean spareLast) {
		assertTrue(run.until(() -> phase() == 2, 5));
		int moles = 0;
		while (phase() == 2) {
			int steps = GameRun.get(game, "steps");
			// steps counts down, so a lower value means the next mole is up, and a phase change
			// means the round ended first.
			assertTrue(run.until(() -> phase() != 2 || (int) GameRun.get(game, "steps") < steps, 5));
			if (phase() != 2) break;
			moles++;
			// steps 0 marks the last mole, which spareLast leaves untapped; it is still counted.
			if (spareLast && (int) GameRun.get(game, "steps") == 0) continue;
			Mole mole = ((GameScreenWakaMoleArena) GameRun.get(game, "arena")).getMole();
			float x = GameRun.get(mole, "xCell"), y = GameRun.get(mole, "yCell");
			// Taps 100 right of and 64 above the cell origin, with y turned into the device's
			// top-down y on a 480-high screen.
			if (hit) run.device.tap(x + 100, 480 - y - 64);
			else run.device.tap(790, 10);
		}
		// Only a round in which every mole is hit, the last one included, may succeed.
		assertEquals(hit && !spareLast ? 1 : 0, GameRun.<Boolean>get(game, "success") ? 1 : 0);
		run.device.run(0.1f);
		String status = GameRun.text(GameRun.get(game, "hud"), "lbResult");
		assertTrue(run.until(() -> phase() != 3, 5));
		// After hits the count is added, so a full round reads "Success5".
		return status + (hit ? moles : "");
	}

	@Test
	public void normalWinAfterAMissNormalLossAndSurvivalRecord() {
		run = new GameRun();
		run.progress.setFloor(1);
		game = run.open(Param.SCREEN_WAKA_MOLE);
		assertEquals("Success5", round(true));
		assertEquals("Fail", round(false));
		assertEquals("Success5", round(true));
		Object finished = GameRun.get(game, "gameFinished");
		assertEquals("Success", GameRun.text(finished, "lbRes"));
		assertEquals("Up to floor 2", GameRun.text(finished, "lbRes2"));
		assertEquals(2, run.progress.getWakaMoleLvl());
		assertEquals(2, GameRun.savedProgress().getFloor());

		game = run.open(Param.SCREEN_WAKA_MOLE);
		// the first mole is only watched: a round of misses ends at the next one
		run.actedOncePerFrame(((GameScreenWakaMoleArena) GameRun.get(game, "arena")).getMole());
		assertEquals("Fail", round(false));
		assertEquals("Fail", round(false));
		assertEquals("Down to floor 1", GameRun.text(GameRun.get(game, "gameFinished"), "lbRes2"));
		assertEquals(1, GameRun.savedProgress().getFloor());
		// A lost game keeps the level at 2.
		assertEquals(2, GameRun.savedProgress().getWakaMoleLvl());

		// In survival the first miss ends the game, and the one hit becomes the record of 1.
		run.progress.setWakaMoleRecord(0);
		run.survival(true);
		game = run.open(Param.SCREEN_WAKA_MOLE);
		assertEquals("Success5", round(true));
		assertEquals("Fail", round(false));
		assertEquals("1 hits", GameRun.text(GameRun.get(game, "gameFinished"), "lbRes"));
		assertEquals(1, GameRun.savedProgress().getWakaMoleRecord());
	}

	/** The last mole of a round keeps its time and is judged: left alone, it fails the round. */
	@Test
	public void lastMoleLeftAloneFailsTheRound() {
		run = new GameRun();
		game = run.open(Param.SCREEN_WAKA_MOLE);
		// Five moles with the last one left alone: the round fails although four were hit, and the
		// count still reads 5.
		assertEquals("Fail5", round(true, true));
	}
}
