/*
 * Each instance owns one device and drives it from the menu into a game. The constructor reaches
 * the menu, progress resets the shared progress and mode, and play switches to a game scene and
 * taps Play. The remaining helpers pump frames, read private fields by dotted paths and read back
 * the saved progress file.
 */
package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.GdxScene;
import com.ralterel.wcgames.Device;
import com.ralterel.wcgames.IPreferences;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.Screens;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.data.GameProgress;
import com.ralterel.wcgames.screens.layers.ToiletPaper;

import java.util.function.BooleanSupplier;

/** MainActivity up to the menu, then a game opened by a director switch, begun by GameStart's Play, and its state read. */
class GameRun {

	/**
	 * Created before the constructor body runs, so every constructor step already has a device.
	 */
	final Device device = new Device();
	/**
	 * Set by play to the director's current scene; null until then.
	 */
	GdxScene game;
	GameProgress progress;

	/** Reaches the menu with a fresh progress (no saved file) in normal mode. */
	GameRun() {
		assertTrue(device.runUntilScene(Param.SCREEN_MENU, 20));
		progress(false);
	}

	/** Fresh progress (no saved file) in the given mode. */
	GameProgress progress(boolean survival) {
		// Deleting the file first keeps an old save from reaching the reset progress. The field is
		// then set from the getter after the reset and the mode change.
		Gdx.files.local("GameProgress.json").delete();
		ContextManager.getInstance().resetGameProgress();
		survival(survival);
		return progress = ContextManager.getInstance().getGameProgress();
	}

	void survival(boolean on) {
		((IPreferences) ContextManager.getInstance().get("MyGame")).setSurvival(on);
	}

	/** Opens the scene, waits for GameStart's paper and taps its Play. */
	void play(String scene) {
		GdxDirector.instance().setCurrentScene(scene);
		assertTrue(device.runUntilScene(scene, 10));
		game = GdxDirector.instance().getCurrentScene();
		assertTrue(until(() -> paperIn("gameStart"), 5));
		// Screen y 384 is stage y 96, where GameStart's Play is tapped.
		device.tap(460, 480 - 96);
		// gamePhase leaving 0 shows that the tap started the game.
		assertTrue(until(() -> GameRun.<Integer>get(game, "gamePhase") != 0, 5));
	}

	/** play, giving the game's scene. */
	@SuppressWarnings("unchecked")
	<T> T open(String scene) {
		play(scene);
		return (T) game;
	}

	boolean paperIn(String panel) {
		// An exact comparison with 40, the x of a paper fully in, so a paper still sliding fails
		// the check.
		return GameRun.<ToiletPaper>get(game, panel).getToiletPaperXPos() == 40;
	}

	/** Waits for GameFinished's paper, at most maxSeconds. */
	void finish(float maxSeconds) {
		assertTrue(until(() -> paperIn("gameFinished"), maxSeconds));
	}

	/** Pumps frames until done holds; false after maxSeconds. */
	boolean until(BooleanSupplier done, float maxSeconds) {
		return device.until(done, maxSeconds);
	}

	/** GameFinished's result and floor labels. */
	String finished(String label) {
		return text(get(game, "gameFinished"), label);
	}

	static String text(Object layer, String label) {
		return GameRun.<Label>get(layer, label).getText().toString();
	}

	/** The saved local file, as JSON. */
	static JsonValue saved() {
		return new JsonReader().parse(Gdx.files.local("GameProgress.json").readString());
	}

	/** The progress read back from the saved local file. */
	static GameProgress savedProgress() {
		return new Json().fromJson(GameProgress.class, Gdx.files.local("GameProgress.json").readString());
	}

	/** Waits for a tween of the actor, then checks that one frame moves it on by just that frame's delta: the actor is acted once a frame. */
	void actedOncePerFrame(Object actor) {
		TweenManager tweens = get(actor, "tweenManager");
		// Waits up to 25 seconds; the first tween in the manager is the one followed.
		assertTrue(until(() -> tweens.getObjects().size() > 0, 25));
		BaseTween<?> tween = tweens.getObjects().get(0);
		float before = tween.getCurrentTime();
		device.frame();
		// An actor acted twice a frame would move its tween by twice the delta.
		assertEquals(before + Gdx.graphics.getDeltaTime(), tween.getCurrentTime(), 1e-4f);
	}

	/** Screen point (y from the top) of a stage point. */
	void tapStage(float x, float y) {
		// Stage y counts from the bottom of the 480-high stage, and screen y from the top.
		device.tap(x, 480 - y);
	}

	/** Follows a dotted path of private fields, each declared in the object's class or a superclass. */
	static <T> T get(Object o, String path) {
		return Screens.field(o, path);
	}
}
