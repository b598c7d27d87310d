/*
 * Plays the chameleon hunter game by tapping the centre of a chosen grid cell: the thief's, the
 * cop's or an empty one. It checks each round's status, the end panel and the saved floor, level
 * and record.
 */
package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertEquals;

import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.data.GameProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChameleonTest {

	/** Waits for the shot, shoots the thief, the cop or the background, and returns the status. */
	private static String shoot(GamePlay play, String target) {
		play.untilPhase(2, 25);
		float x = 0, y = 0;
		// The scan stays on the row at y 0 and stops at the first column neither chameleon holds.
		// With two chameleons and four columns it ends below 800; for example, a thief at 0 and a
		// cop at 200 give x 400 and a tap at 500,64.
		if (target.equals("background")) {
			// a cell of the 4 by 3 grid (200 by 128) where neither chameleon is
			for (x = 0; x < 800 && (at(play, "thief", x, y) || at(play, "cop", x, y)); x += 200) {
			}
		} else {
			x = (Float) GamePlay.get(play.game, "arena." + target + "Chameleon.xCell");
			y = (Float) GamePlay.get(play.game, "arena." + target + "Chameleon.yCell");
		}
		// Cells are 200 by 128, so adding 100 and 64 taps a cell's centre.
		play.tapStage(x + 100, y + 64);
		play.untilPhase(3, 2);
		return play.text("hud.lbResult");
	}

	private static boolean at(GamePlay play, String who, float x, float y) {
		// Each cast Float is unboxed against the float x or y, so == compares values.
		return (Float) GamePlay.get(play.game, "arena." + who + "Chameleon.xCell") == x
				&& (Float) GamePlay.get(play.game, "arena." + who + "Chameleon.yCell") == y;
	}

	@Test
	public void normalGameWonAfterAMissClimbsAFloor() {
		GamePlay play = new GamePlay(Param.SCREEN_CHAMELEON, false, p -> p.setFloor(3));
		// Checked before the first shot, while the thief is still tweening.
		play.actedOncePerFrame(GamePlay.get(play.game, "arena.thiefChameleon"));
		assertEquals("Success", shoot(play, "thief"));
		assertEquals("Fail", shoot(play, "cop"));
		assertEquals("Success", shoot(play, "thief"));
		GameProgress saved = play.finished("Up to floor 4", 4);
		assertEquals("Success", play.text("gameFinished.lbRes"));
		assertEquals(4, saved.getMaxFloor());
		assertEquals(2, saved.getChameleonHunterLvl());
	}

	@Test
	public void twoMissesLoseAFloorAndSurvivalKeepsItsHitsAsRecord() {
		GamePlay play = new GamePlay(Param.SCREEN_CHAMELEON, false, p -> p.setFloor(3));
		assertEquals("Fail", shoot(play, "cop"));
		assertEquals("Fail", shoot(play, "background"));
		// The level stays 1 after the loss. The survival game then ends on its first miss, with an
		// empty floor line and floor 3.
		assertEquals(1, play.finished("Down to floor 2", 2).getChameleonHunterLvl());

		play = new GamePlay(Param.SCREEN_CHAMELEON, true, p -> p.setFloor(3));
		assertEquals("Success", shoot(play, "thief"));
		assertEquals("Fail", shoot(play, "background"));
		assertEquals(1, play.finished("", 3).getChameleonHunterRecord());
		assertEquals("1 hits", play.text("gameFinished.lbRes"));
	}
}
