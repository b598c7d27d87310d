package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Json;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.wcgames.Device;
import com.ralterel.wcgames.IPreferences;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.data.GameProgress;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** A game opened from the menu by a director switch, its Play tapped, and its state read. */
class GameRun {
	final Device device = new Device();
	GameProgress progress;

	/** Reaches the menu with a fresh progress (no saved file) in normal mode. */
	GameRun() {
		assertTrue(device.runUntilScene(Param.SCREEN_MENU, 15));
		Gdx.files.local("GameProgress.json").delete();
		ContextManager.getInstance().resetGameProgress();
		progress = ContextManager.getInstance().getGameProgress();
		survival(false);
	}

	void survival(boolean on) {
		((IPreferences) ContextManager.getInstance().get("MyGame")).setSurvival(on);
	}

	/** Opens the scene and taps GameStart's Play once its paper has slid in. */
	<T> T open(String scene) {
		GdxDirector.instance().setCurrentScene(scene);
		device.run(1.3f);
		device.tap(460, 384);
		@SuppressWarnings("unchecked") T game = (T) GdxDirector.instance().getCurrentScene();
		return game;
	}

	/** Pumps frames until the condition holds, failing after maxSeconds. */
	void until(BooleanSupplier condition, float maxSeconds) {
		long end = System.nanoTime() + (long) (maxSeconds * 1e9);
		while (!condition.getAsBoolean()) {
			assertTrue("condition not reached in " + maxSeconds + " s", System.nanoTime() < end);
			device.run(0.01f);
		}
	}

	/** A private field of the object or its superclasses. */
	@SuppressWarnings("unchecked")
	static <T> T get(Object o, String name) {
		try {
			for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					return (T) f.get(o);
				} catch (NoSuchFieldException e) {
					if (c.getSuperclass() == null) throw e;
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static String text(Object layer, String label) {
		return ((Label) get(layer, label)).getText().toString();
	}

	/** The progress read back from the saved local file. */
	static GameProgress saved() {
		return new Json().fromJson(GameProgress.class, Gdx.files.local("GameProgress.json").readString());
	}
}
