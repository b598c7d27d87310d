/*
 * Plays the orchestra screen through GamePlay. repeat waits for phase 2 with the singer button
 * enabled, copies singOrder, taps the singers back in that order, and returns the round's status.
 * The tests cover a normal win after a miss, a normal loss of a floor, and a survival run whose
 * hits become the record.
 */
package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Array;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.data.GameProgress;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrchestraTest {

	/** Waits for the song, taps it back (its first note wrong unless right) and returns the status. */
	private static String repeat(GamePlay play, boolean right) {
		assertTrue(play.until(() -> play.phase() == 2
				&& ((ImageButton) GamePlay.get(play.game, "arena.operaSinger.btSinger")).getTouchable() == Touchable.enabled, 30));
		@SuppressWarnings("unchecked")
		Array<Integer> song = new Array<Integer>((Array<Integer>) GamePlay.get(play.game, "singOrder"));
		for (int i = 0; i < song.size; i++) {
			// Only the first note is ever wrong: singer (first + 1) % 4 is never the first singer,
			// so a song that starts at 3 gets singer 0 first. Singer 2 is tapped at x 500, y 312,
			// the middle of its band.
			int singer = i == 0 && !right ? (song.get(0) + 1) % 4 : song.get(i);
			// singers stand side by side, 200 wide and 240 high from y 192
			play.tapStage(singer * 200 + 100, 312);
		}
		// The round's result is read only after phase 3 is reached.
		play.untilPhase(3, 2);
		return play.text("hud.lbResult");
	}

	@Test
	public void normalGameWonAfterAMissClimbsAFloor() {
		GamePlay play = new GamePlay(Param.SCREEN_ORCHESTRA, false, p -> p.setFloor(3));
		// each singer is acted once a frame: a singing one's time falls by just that frame's delta
		List<Object> singers = GamePlay.get(play.game, "arena.singers");
		assertTrue(play.until(() -> singers.stream().anyMatch(s -> GamePlay.<Boolean>get(s, "isSinging")), 10));
		Object singer = singers.stream().filter(s -> GamePlay.<Boolean>get(s, "isSinging")).findFirst().get();
		float before = GamePlay.get(singer, "singingTime");
		play.device.frame();
		assertEquals(before - Gdx.graphics.getDeltaTime(), GamePlay.<Float>get(singer, "singingTime"), 1e-4f);
		assertEquals("Success", repeat(play, true));
		assertEquals("Fail", repeat(play, false));
		assertEquals("Success", repeat(play, true));
		// Two hits in three rounds win the game: the floor rises from 3 to 4 and the level rises
		// to 2.
		GameProgress saved = play.finished("Up to floor 4", 4);
		assertEquals("Success", play.text("gameFinished.lbRes"));
		assertEquals(2, saved.getExzentrixOrchestraLvl());
	}

	@Test
	public void twoMissesLoseAFloorAndSurvivalKeepsItsHitsAsRecord() {
		GamePlay play = new GamePlay(Param.SCREEN_ORCHESTRA, false, p -> p.setFloor(3));
		assertEquals("Fail", repeat(play, false));
		assertEquals("Fail", repeat(play, false));
		assertEquals(1, play.finished("Down to floor 2", 2).getExzentrixOrchestraLvl());

		// In survival mode one hit passes, and the next round sings four notes.
		play = new GamePlay(Param.SCREEN_ORCHESTRA, true, p -> p.setFloor(3));
		assertEquals("Success", repeat(play, true));
		play.untilPhase(2, 30);
		assertEquals(4, ((Array<?>) GamePlay.get(play.game, "singOrder")).size);
		assertEquals("Fail", repeat(play, false));
		// Survival ends at the first miss with an empty floor message and the floor kept at 3; the
		// single hit is saved as the record.
		assertEquals(1, play.finished("", 3).getExzentrixOrchestraRecord());
		assertEquals("1 hits", play.text("gameFinished.lbRes"));
	}
}
