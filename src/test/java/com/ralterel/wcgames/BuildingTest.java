/*
 * Enters the Building from the menu's Continue with progress at floor 10 and one leaderboard entry
 * scoring 10. It checks by position that the tower, both floor markers and the entry's icon line
 * up with floor 10, and that the HUD's buttons are hit. It then checks that dragging scrolls the
 * tower with the current-floor marker following, and that Play opens the Bathroom.
 */
package com.ralterel.wcgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ralterel.core.model.ScoreData;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.wcgames.screens.layers.GameStart;
import com.ralterel.wcgames.screens.layers.building.GameScreenBuildingArena;
import com.ralterel.wcgames.screens.layers.building.GameScreenBuildingBackground;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildingTest {

	/** Floors are 96 high above a base of 480: floor 10 lies at 1344-1440 of the tower. */
	@Test
	public void continueShowsTheTowerAtTheFloorScrollsAndPlayOpensTheBathroom() {
		Device device = Screens.atMenu();
		Screens.progress(10);
		// An entry of the board the menu loads (which board it is belongs to the Play Games issue).
		ScoreData entry = new ScoreData();
		entry.setName("Neighbour");
		entry.setPlayerIconUri("content://games/player/neighbour");
		entry.setScore(10);
		// The list and the loaded flag are set straight on the activity, so the Building draws
		// this entry without waiting for a board load.
		device.activity.lScores = new ArrayList<ScoreData>();
		device.activity.lScores.add(entry);
		device.activity.leaderboardDataLoaded = true;
		device.tap(460, 240); // Normal Mode
		device.run(1.2f);
		device.tap(450, 240); // Continue
		assertEquals(Param.SCREEN_BUILDING, device.scene());
		device.run(1.2f);

		GameScreenBuildingBackground tower = Screens.first(GameScreenBuildingBackground.class);
		// 10*96+240 = 1200 is the scroll. It puts floor 10 (1344 to 1440 of the tower) at 144 to
		// 240 on the 480-high screen, its top at mid-height.
		assertEquals(10 * 96 + 240, tower.getPosition().y, 0);
		GameScreenBuildingArena arena = Screens.first(GameScreenBuildingArena.class);
		Label marker = Screens.field(arena, "lbFloor");
		assertEquals("10", marker.getText().toString());
		// The floor indicator's y is floor 10's top, minus the scroll, minus 96: 1440-1200-96 =
		// 144, the floor's bottom on screen.
		assertEquals(1440 - 1200 - 96, Screens.<Sprite>field(arena, "spFloorIndicator").getY(), 0);
		// 1344-1200-24 = 120, so the current-floor sprite sits 24 below the floor's bottom.
		assertEquals(1344 - 1200 - 24, Screens.<Sprite>field(arena, "spCurrentFloor").getY(), 0);
		// A score of 10 puts the entry's default icon at x 96, 8 above floor 10's bottom:
		// 1344+8-1200 = 152.
		assertEquals(96, entry.getSpDefaultIcon().getX(), 0);
		assertEquals(1344 + 8 - 1200, entry.getSpDefaultIcon().getY(), 0);
		// hit takes stage coordinates with y from the bottom, unlike device taps. The hit may land
		// on a button's inner image, hence the parent check.
		for (float y : new float[] { 288, 192 }) { // Ranking, Achievements
			Actor hit = GdxDirector.instance().getCurrentScene().hit(48, y, true);
			assertTrue(hit instanceof ImageButton || hit.getParent() instanceof ImageButton);
		}

		device.tap(460, 384); // the start panel's Play
		device.run(1.2f);
		// x 800 is the right edge of the 800-wide screen, so the start panel's paper has slid out.
		assertEquals(800, Screens.first(GameStart.class).getToiletPaperXPos(), 0);
		device.drag(300, 380, 80, 10); // up: the tower follows the finger down to lower floors
		device.frame();
		// The drag goes from 380 to 80 in 10 steps. Afterwards the scroll is below its start of
		// 1200.
		float scrolled = tower.getPosition().y;
		assertTrue(scrolled < 1200);
		assertEquals(1344 - scrolled - 24, Screens.<Sprite>field(arena, "spCurrentFloor").getY(), 0.01f);
		device.tap(740, 432); // Play
		assertEquals(Param.SCREEN_BATHROOM, device.scene());
	}
}
