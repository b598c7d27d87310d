/*
 * Plays the blind spot game through GameRun and reads its private state: the thief's motion and
 * drawing, the round results in the HUD, the end panel in normal and survival mode, and the floor,
 * level and record saved to file. Every tap lands at the same screen point, so whether it hits
 * depends only on where the thief is when the tap arrives.
 */
package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.esotericsoftware.spine.Skeleton;
import com.ralterel.Assets;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.blindspot.BlindSpotThief;
import com.ralterel.wcgames.screens.layers.blindspot.GameScreenBlindSpotArena;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlindSpotTest {

	private GameRun run;
	private GameScreenBlindSpot game;

	private BlindSpotThief thief() {
		return ((GameScreenBlindSpotArena) GameRun.get(game, "arena")).getThief();
	}

	/** Plays one round: the tap comes inside the window (hit) or at the thief's start (miss). */
	private String round(boolean hit) {
		// A tap only counts once the background is touchable. For a hit, the tap waits until the
		// thief passes x 620; for a miss, it comes at once.
		assertTrue(run.until(() -> ((Actor) GameRun.get(game, "bg")).getTouchable() == Touchable.enabled, 5));
		if (hit) assertTrue(run.until(() -> thief().getXPos() > 620, 15));
		run.device.tap(100, 100);
		run.device.run(0.1f);
		// Read 0.1 seconds after the tap, while the result still shows. The wait for gamePhase to
		// leave 3 then lets the next round start clean.
		String status = GameRun.text(GameRun.get(game, "hud"), "lbResult");
		assertTrue(run.until(() -> (int) GameRun.get(game, "gamePhase") != 3, 5));
		return status;
	}

	@Test
	public void normalWinAfterAMissNormalLossAndSurvivalRecord() {
		run = new GameRun();
		run.progress.setFloor(3);
		game = run.open(Param.SCREEN_BLINDSPOT);
		assertTrue(run.until(() -> (int) GameRun.get(game, "gamePhase") == 2, 5));
		float x0 = thief().getXPos();
		run.device.run(0.5f);
		assertTrue(thief().getXPos() > x0 + 20);
		// acted once a frame: one frame moves the thief by its speed times that frame's delta
		x0 = thief().getXPos();
		run.device.frame();
		// If the thief were acted twice a frame, it would move twice this distance.
		assertEquals(GameRun.<Float>get(thief(), "speed") * Gdx.graphics.getDeltaTime(), thief().getXPos() - x0, 1e-3f);
		List<Object> drawn = new ArrayList<>();
		// The overridden batch records the region and x of each draw with that signature, two
		// entries per draw. Eight entries mean four draws, and the third draw is the body, placed
		// 30 left of the thief's x.
		thief().draw(new SpriteBatch() {
			@Override
			public void draw(TextureRegion region, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float r) {
				drawn.add(region);
				drawn.add(x);
			}
		}, 1);
		assertSame(Assets.getTextureAtlas(Param.ObgTextureAtlas.THIEF).findRegion("thief_body"), drawn.get(4));
		assertEquals(thief().getXPos() - 30, (Float) drawn.get(5), 0.01f);
		assertEquals(8, drawn.size());

		// Hit, miss, hit: two hits end the game with a climb from floor 3 to 4 and level 2, both
		// in memory and in the saved file.
		assertEquals("Success: 1 hits", round(true));
		assertEquals("Fail: 1 hits", round(false));
		assertEquals("Success: 2 hits", round(true));
		Object finished = GameRun.get(game, "gameFinished");
		assertEquals("Success", GameRun.text(finished, "lbRes"));
		assertEquals("Up to floor 4", GameRun.text(finished, "lbRes2"));
		assertEquals(4, run.progress.getFloor());
		assertEquals(2, run.progress.getBlindSpotLvl());
		assertEquals(2, GameRun.savedProgress().getBlindSpotLvl());

		game = run.open(Param.SCREEN_BLINDSPOT);
		// Two misses end the game with a descent; the level, already 2, stays.
		assertEquals("Fail: 0 hits", round(false));
		assertEquals("Fail: 0 hits", round(false));
		assertEquals("Down to floor 3", GameRun.text(GameRun.get(game, "gameFinished"), "lbRes2"));
		assertEquals(3, run.progress.getFloor());
		assertEquals(2, run.progress.getBlindSpotLvl());
		assertEquals(3, GameRun.savedProgress().getFloor());

		// In survival the record starts at 0, one miss ends the game, and the floor stays 3.
		run.progress.setBlindSpotRecord(0);
		run.survival(true);
		game = run.open(Param.SCREEN_BLINDSPOT);
		assertEquals("Success: 1 hits", round(true));
		assertEquals("Fail: 1 hits", round(false));
		assertEquals("1 hits", GameRun.text(GameRun.get(game, "gameFinished"), "lbRes"));
		assertEquals(1, run.progress.getBlindSpotRecord());
		assertEquals(3, run.progress.getFloor());
		assertEquals(1, GameRun.savedProgress().getBlindSpotRecord());
	}

	/** In normal mode the hit zone is the drawn window: level 1 draws 600..780, and the second round hits a thief at 770. */
	@Test
	public void normalSecondRoundHitsInTheDrawnWindow() {
		run = new GameRun();
		game = run.open(Param.SCREEN_BLINDSPOT);
		assertEquals("Success: 1 hits", round(true));
		assertTrue(run.until(() -> ((Actor) GameRun.get(game, "bg")).getTouchable() == Touchable.enabled, 5));
		Sprite window = GameRun.get(game, "arena.house.window");
		assertEquals(780, window.getX() + window.getWidth(), 0);
		// Speed 0 keeps the thief where the root bone puts it, at 770, until the tap is judged.
		thief().setSpeed(0);
		GameRun.<Skeleton>get(thief(), "skeleton").getRootBone().setX(770);
		run.device.tap(100, 100);
		run.device.run(0.1f);
		assertEquals("Success: 2 hits", GameRun.text(GameRun.get(game, "hud"), "lbResult"));
	}
}
