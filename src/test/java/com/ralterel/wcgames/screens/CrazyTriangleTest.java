/*
 * Plays the crazy triangle game by tapping triangles by their index in the arena's list, where
 * index 0 is the original. It checks round statuses, timeouts, the end panel, the saved level and
 * record, and how twelve triangles are placed at level 10.
 */
package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.crazytriangle.Triangle;
import com.ralterel.wcgames.models.data.GameProgress;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrazyTriangleTest {

	@SuppressWarnings("unchecked")
	private static List<Triangle> triangles(GamePlay play) {
		return (List<Triangle>) GamePlay.get(play.game, "arena.triangles");
	}

	/** Waits for the search, taps the triangle at index pick (0 is the original, -1 taps nothing) and returns the status. */
	private static String pick(GamePlay play, int pick) {
		play.untilPhase(2, 10);
		if (pick >= 0) {
			Triangle t = triangles(play).get(pick);
			// Triangle cells are Integers here; adding 100 and 64 reaches the centre of a 200 by
			// 128 cell.
			play.tapStage((Integer) GamePlay.get(t, "xCell") + 100, (Integer) GamePlay.get(t, "yCell") + 64);
		}
		// With no tap, this waits up to ten seconds for the round to end by timeout.
		play.untilPhase(3, 10);
		return play.text("hud.lbResult");
	}

	@Test
	public void normalGameWonAfterAMissClimbsAFloor() {
		GamePlay play = new GamePlay(Param.SCREEN_CRAZY_TRIANGLE, false, p -> p.setFloor(3));
		// a tap on the unplaced triangles while the original is shown is no pick
		assertTrue(play.until(() -> !triangles(play).isEmpty(), 2));
		// Stage point 100,64 is the centre of the lowest-left cell.
		play.tapStage(100, 64);
		assertEquals("Success", pick(play, 0));
		assertEquals("Fail", pick(play, 1));
		assertEquals("Success", pick(play, 0));
		GameProgress saved = play.finished("Up to floor 4", 4);
		assertEquals("Success", play.text("gameFinished.lbRes"));
		assertEquals(2, saved.getCrazyTriangleLvl());
	}

	@Test
	public void aTimeoutIsAMissAndSurvivalKeepsItsHitsAsRecord() {
		GamePlay play = new GamePlay(Param.SCREEN_CRAZY_TRIANGLE, false, p -> p.setFloor(3));
		// A timeout shows "time out" and counts as a miss, so with the fail that follows, the game
		// is lost.
		assertEquals("time out", pick(play, -1));
		assertEquals("Fail", pick(play, 2));
		assertEquals(1, play.finished("Down to floor 2", 2).getCrazyTriangleLvl());

		play = new GamePlay(Param.SCREEN_CRAZY_TRIANGLE, true, p -> p.setFloor(3));
		assertEquals("Success", pick(play, 0));
		assertEquals("time out", pick(play, -1));
		// Survival ends on the timeout with one hit as its record and the floor kept at 3.
		assertEquals(1, play.finished("", 3).getCrazyTriangleRecord());
		assertEquals("1 hits", play.text("gameFinished.lbRes"));
	}

	@Test
	public void atLevelTenTwelveTrianglesFillTheTwelveCells() {
		GamePlay play = new GamePlay(Param.SCREEN_CRAZY_TRIANGLE, false, p -> p.setCrazyTriangleLvl(10));
		// checked before they are placed: thirteen triangles would never all find a cell
		assertTrue(play.until(() -> !triangles(play).isEmpty(), 2));
		assertEquals(12, triangles(play).size());
		assertEquals("Success", pick(play, 0));
		Set<String> cells = new HashSet<String>();
		// Cells are stored as "x,y" strings in a set, so any two triangles sharing a cell would
		// leave fewer than 12 entries.
		for (Triangle t : triangles(play)) cells.add(GamePlay.get(t, "xCell") + "," + GamePlay.get(t, "yCell"));
		assertEquals(12, cells.size());
	}
}
