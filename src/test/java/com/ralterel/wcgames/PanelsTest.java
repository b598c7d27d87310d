package com.ralterel.wcgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralterel.Assets;
import com.ralterel.core.audio.ISound;
import com.ralterel.core.audio.SoundManager;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.GdxScene;
import com.ralterel.wcgames.models.IGameScreen;
import com.ralterel.wcgames.screens.layers.GameFinished;
import com.ralterel.wcgames.screens.layers.GameStart;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

	/** What a game scene does with the two panels, without a game's own assets. */
	static class Game extends GdxScene implements IGameScreen {
		GameStart start;
		GameFinished finished;
		boolean begun;

		Game() {
			setSceneName("PanelsGame");
		}

		@Override
		public void init() {
			clear();
			start = new GameStart();
			start.setParentScene(this);
			addActor(start);
			finished = new GameFinished();
			finished.setParentScene(this);
			addActor(finished);
			super.init();
		}

		@Override
		public void start() {
			start.start();
			finished.start();
		}

		@Override
		public void begin() {
			begun = true;
			start.hide();
		}

		@Override
		public int getMaxRounds() {
			return 1;
		}
	}

	/** The keys of the sounds played. */
	static class Played extends SoundManager {
		final List<String> keys = new ArrayList<String>();

		@Override
		public void play(ISound sound) {
			keys.add(sound.getKey());
			super.play(sound);
		}
	}

	private static Game open() {
		Game game = new Game();
		GdxDirector.instance().addScene(game.getSceneName(), game);
		GdxDirector.instance().setCurrentScene(game.getSceneName());
		return game;
	}

	@Test
	public void startShowsTheGameAndBeginsItAndFinishedShowsTheResultAndGoesBack() throws Exception {
		Device device = Screens.atMenu();
		Screens.progress(3);
		Screens.prefs().setSurvival(false);
		Played played = new Played();
		Field sounds = Assets.class.getDeclaredField("soundManager");
		sounds.setAccessible(true);
		sounds.set(null, played);
		Game game = open();
		game.start.setTitle("waka mole");
		game.start.setDescription("Hit each mole.");
		game.start.setLvl(4);
		assertEquals("Level 4", Screens.text("lbLvl"));
		game.start.setTimeRecord(12);
		assertEquals("Record :12 seconds", Screens.text("lbLvl"));
		game.start.show();
		device.run(1.2f);
		device.tap(460, 384); // Play
		assertTrue(game.begun);
		device.run(1.2f);

		game.finished.setResult(1);
		game.finished.setStatus("Success", true);
		assertEquals("Up to floor 3", Screens.text("lbRes2"));
		game.finished.show();
		assertEquals(Param.ObgSounds.VICTORY.getKey(), played.keys.get(played.keys.size() - 1));
		device.run(1.2f);
		device.tap(460, 360); // Play
		assertEquals(Param.SCREEN_BATHROOM, device.scene());

		Screens.prefs().setSurvival(true);
		game = open();
		game.finished.setResult(0);
		game.finished.setHits(4);
		assertEquals("4 hits", Screens.text("lbRes"));
		game.finished.show();
		assertEquals(Param.ObgSounds.FAIL.getKey(), played.keys.get(played.keys.size() - 1));
		device.run(1.2f);
		device.tap(460, 360);
		assertEquals(Param.SCREEN_SURVIVAL, device.scene());
	}
}
