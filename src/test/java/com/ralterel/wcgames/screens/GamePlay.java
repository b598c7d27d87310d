/*
 * A GameRun whose constructor already opens the game, plus waits by phase and a check of the end
 * panel against the saved file.
 */
package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralterel.wcgames.models.data.GameProgress;

import java.util.function.Consumer;

/**
 * A game run that opens its game at once, with a fresh progress changed by setup and the chosen
 * mode, and follows the game's phases.
 */
class GamePlay extends GameRun {

	GamePlay(String scene, boolean survival, Consumer<GameProgress> setup) {
		// The superclass constructor has already reached the menu with a fresh progress. This call
		// resets it again for the chosen mode before setup changes it.
		setup.accept(progress(survival));
		play(scene);
	}

	int phase() {
		return GameRun.<Integer>get(game, "gamePhase");
	}

	/** Pumps frames until the game reaches the phase (then one frame more), at most maxSeconds. */
	void untilPhase(int phase, float maxSeconds) {
		assertTrue(until(() -> phase() == phase, maxSeconds));
		device.frame();
	}

	/** The text of the label at the dotted path of fields from the game. */
	String text(String path) {
		return text(game, path);
	}

	/** Waits for the end panel, checks its floor line and the saved floor, and gives the saved progress. */
	GameProgress finished(String floorLine, int floor) {
		// Phase 0 marks the finished game. The floor is checked in the saved file, not in memory.
		untilPhase(0, 5);
		assertEquals(floorLine, text("gameFinished.lbRes2"));
		GameProgress saved = savedProgress();
		assertEquals(floor, saved.getFloor());
		return saved;
	}
}
