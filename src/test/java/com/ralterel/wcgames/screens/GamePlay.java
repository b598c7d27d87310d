package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Json;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.GdxScene;
import com.ralterel.wcgames.Device;
import com.ralterel.wcgames.IPreferences;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.data.GameProgress;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Plays one of the bathroom's games from MainActivity: opens it from the menu with a fresh
 * progress and the chosen mode, presses GameStart's Play and reads the game's state to choose
 * taps.
 */
class GamePlay {

	final Device device = new Device();
	GdxScene game;
	GameProgress progress;

	/** From the menu, with the bundled progress changed by setup, opens the game and presses Play. */
	GamePlay(String scene, boolean survival, Consumer<GameProgress> setup) {
		assertTrue(device.runUntilScene(Param.SCREEN_MENU, 15));
		Gdx.files.local("GameProgress.json").delete();
		ContextManager.getInstance().resetGameProgress();
		progress = ContextManager.getInstance().getGameProgress();
		setup.accept(progress);
		((IPreferences) ContextManager.getInstance().get(IPreferences.APP_NAME)).setSurvival(survival);
		GdxDirector.instance().setCurrentScene(scene);
		game = GdxDirector.instance().getCurrentScene();
		device.run(1.5f);
		assertEquals(0, phase());
		tap(460, 96);
		assertEquals(1, phase());
	}

	/** A tap at x, y of the stage (y from the bottom, as the game places its actors). */
	void tap(float x, float y) {
		device.tap(x, 480 - y);
	}

	int phase() {
		return (Integer) get(game, "gamePhase");
	}

	/** Pumps frames until the game reaches the phase (then one frame more), at most maxSeconds. */
	void untilPhase(int phase, float maxSeconds) {
		until(() -> phase() == phase, maxSeconds);
		device.frame();
	}

	void until(BooleanSupplier done, float maxSeconds) {
		long end = System.nanoTime() + (long) (maxSeconds * 1e9);
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.nanoTime() < end);
			device.run(0.03f);
		}
	}

	/** The text of the label at the dotted path of fields from the game. */
	String text(String path) {
		return ((Label) get(game, path)).getText().toString();
	}

	/** Waits for the end panel, checks its floor line and the saved floor, and gives the saved progress. */
	GameProgress finished(String floorLine, int floor) {
		untilPhase(0, 5);
		assertEquals(floorLine, text("gameFinished.lbRes2"));
		GameProgress saved = saved();
		assertEquals(floor, saved.getFloor());
		return saved;
	}

	static GameProgress saved() {
		return new Json().fromJson(GameProgress.class, Gdx.files.local("GameProgress.json").readString());
	}

	/** Follows a dotted path of fields, each declared in the object's class or a superclass. */
	static Object get(Object o, String path) {
		for (String name : path.split("\\.")) {
			Class<?> c = o.getClass();
			while (true) {
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					o = f.get(o);
					break;
				} catch (NoSuchFieldException e) {
					c = c.getSuperclass();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return o;
	}
}
