package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.GdxScene;
import com.ralterel.wcgames.Device;
import com.ralterel.wcgames.IPreferences;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.data.GameProgress;
import com.ralterel.wcgames.screens.layers.ToiletPaper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** MainActivity up to the menu, then a game opened by a director switch and begun by GameStart's Play. */
class GameRun {

	final Device device = new Device();
	GdxScene game;

	GameRun() {
		assertTrue(device.runUntilScene(Param.SCREEN_MENU, 20));
	}

	/** Fresh progress (no saved file) in the given mode. */
	GameProgress progress(boolean survival) {
		Gdx.files.local("GameProgress.json").delete();
		ContextManager.getInstance().resetGameProgress();
		((IPreferences) ContextManager.getInstance().get("MyGame")).setSurvival(survival);
		return ContextManager.getInstance().getGameProgress();
	}

	/** Opens the scene, waits for GameStart's paper and taps its Play. */
	void play(String scene) {
		GdxDirector.instance().setCurrentScene(scene);
		assertTrue(device.runUntilScene(scene, 10));
		game = GdxDirector.instance().getCurrentScene();
		assertTrue(until(() -> paperIn("gameStart"), 5));
		device.tap(460, 480 - 96);
		assertTrue(until(() -> this.<Integer>get(game, "gamePhase") != 0, 5));
	}

	boolean paperIn(String panel) {
		return this.<ToiletPaper>get(game, panel).getToiletPaperXPos() == 40;
	}

	/** Waits for GameFinished's paper, at most maxSeconds. */
	void finish(float maxSeconds) {
		assertTrue(until(() -> paperIn("gameFinished"), maxSeconds));
	}

	boolean until(BooleanSupplier done, float maxSeconds) {
		long end = System.nanoTime() + (long) (maxSeconds * 1e9);
		while (!done.getAsBoolean()) {
			if (System.nanoTime() > end) return false;
			device.run(0.03f);
		}
		return true;
	}

	/** GameFinished's result and floor labels. */
	String finished(String label) {
		return this.<Label>get(get(game, "gameFinished"), label).getText().toString();
	}

	static JsonValue saved() {
		return new JsonReader().parse(Gdx.files.local("GameProgress.json").readString());
	}

	/** Screen point (y from the top) of a stage point. */
	void tapStage(float x, float y) {
		device.tap(x, 480 - y);
	}

	@SuppressWarnings("unchecked")
	<T> T get(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
