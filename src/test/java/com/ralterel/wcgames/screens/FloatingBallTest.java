/*
 * Plays the floating ball game by tapping to blow the ball toward the middle of the blower's band
 * until it has the wanted number of hits, then letting it fall. It checks the end panels, level,
 * record and saved floor in both modes.
 */
package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.data.GameProgress;
import com.ralterel.wcgames.models.floatingball.BlowControl;
import com.ralterel.wcgames.models.floatingball.Blower;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatingBallTest {

	/**
	 * Plays until GameFinished shows: while fewer than the given hits are won, taps whenever the
	 * ball, half a second ahead, would be below the middle of the band; then lets it fall.
	 */
	private static void blow(GameRun run, int hits) {
		Blower blower = run.get(run.get(run.game, "arena"), "blower");
		BlowControl control = run.get(blower, "blowControl");
		assertTrue(run.until(() -> {
			// This is the band's middle less 24; for example, low 100 and high 300 give (400-48)/2
			// = 176.
			float target = (blower.getLowLimit() + blower.getHighLimit() - 48) / 2;
			// For example, height 150 with power 200 predicts 170, which is below 176, so a tap
			// follows.
			float ahead = control.getCurrentHeight() + (run.<Float>get(control, "blowPower") - 160) / 2;
			// Taps only during gamePhase 2, at most once per frame pumped; once the hits reach the
			// goal, no more taps come.
			if (run.<Integer>get(run.game, "gamePhase") == 2 && run.<Integer>get(run.game, "hits") < hits && ahead < target)
				run.device.tap(150, 100);
			// Ends as soon as the end paper is in, after at most 60 seconds.
			return run.paperIn("gameFinished");
		}, 60));
	}

	@Test
	public void wonAndLostInNormalMode() {
		GameRun run = new GameRun();
		GameProgress progress = run.progress(false);
		progress.setFloor(3);
		run.play(Param.SCREEN_FLOATING_BALL);
		blow(run, 2);
		assertEquals("Success", run.finished("lbRes"));
		assertEquals("Up to floor 4", run.finished("lbRes2"));
		assertEquals(2, progress.getFloatingBallLvl());
		// In normal mode the record follows the hits too.
		assertEquals(2, progress.getFloatingBallRecord());
		assertEquals(4, GameRun.saved().getInt("floor"));
		assertEquals(2, GameRun.saved().getInt("floating ball"));

		run.play(Param.SCREEN_FLOATING_BALL);
		blow(run, 0);
		assertEquals("Fail", run.finished("lbRes"));
		assertEquals("Down to floor 3", run.finished("lbRes2"));
		assertEquals(2, progress.getFloatingBallLvl());
		assertEquals(3, GameRun.saved().getInt("floor"));
	}

	@Test
	public void survivalEndsWithItsHitsAndKeepsTheRecord() {
		GameRun run = new GameRun();
		GameProgress progress = run.progress(true);
		run.play(Param.SCREEN_FLOATING_BALL);
		blow(run, 1);
		assertEquals("1 hits", run.finished("lbRes"));
		assertEquals(1, progress.getFloatingBallRecord());
		assertEquals(1, GameRun.saved().getInt("floating ball record"));
		// Survival does not move the floor of the fresh progress, which is saved as 0.
		assertEquals(0, GameRun.saved().getInt("floor"));
	}
}
