/*
 * Test helpers shared by the screen tests. They bring a device to the menu, reach the game
 * progress and preferences held by the ContextManager singleton, tap actors at their centre, and
 * search the current scene's actor tree by type or label name. Actor searches always start from
 * the root of the director's current scene, so they see whichever scene the last switch left in
 * place. field walks private fields by reflection, and GameRun.get relies on it.
 */
package com.ralterel.wcgames;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.data.GameProgress;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** Helpers of the screen tests: the menu reached, actors of the current scene, private state. */
public final class Screens {

	/** Each game's name in the progress, and its scene. */
	static final Map<String, String> GAMES = new HashMap<String, String>();
	static {
		// Keys are the names Plate.getGameName returns. SurvivalTest looks up here the scene an
		// open plate must switch to.
		GAMES.put(Param.CHAMELEON_HUNTER, Param.SCREEN_CHAMELEON);
		GAMES.put(Param.BLIND_SPOT, Param.SCREEN_BLINDSPOT);
		GAMES.put(Param.CRAZY_TRIANGLE, Param.SCREEN_CRAZY_TRIANGLE);
		GAMES.put(Param.EXZENTRIX_ORCHESTRA, Param.SCREEN_ORCHESTRA);
		GAMES.put(Param.MONEY_COUNT, Param.SCREEN_MONEY_COUNT);
		GAMES.put(Param.WAKA_MOLE, Param.SCREEN_WAKA_MOLE);
		GAMES.put(Param.FLOATING_BALL, Param.SCREEN_FLOATING_BALL);
		GAMES.put(Param.PUZZLE, Param.SCREEN_PUZZLE);
		GAMES.put(Param.DIFFERENCES, Param.SCREEN_DIFFERENCES);
	}

	private Screens() {}

	/** A new device at the menu, its papers slid in. */
	static Device atMenu() {
		Device device = new Device();
		// Fails the test unless the menu appears within 15 seconds. The further 1.2 seconds let
		// the sliding papers settle before any tap.
		assertTrue(device.runUntilScene(Param.SCREEN_MENU, 15));
		device.run(1.2f);
		return device;
	}

	/** The progress the screens share, put at the given floor (needs a device). */
	static GameProgress progress(int floor) {
		// The instance is shared, so the floor set here is the one every screen of this device
		// reads.
		GameProgress game = ContextManager.getInstance().getGameProgress();
		game.setFloor(floor);
		return game;
	}

	static IPreferences prefs() {
		return (IPreferences) ContextManager.getInstance().get(IPreferences.APP_NAME);
	}

	/** A tap on the middle of the actor. */
	static void tap(Device device, Actor actor) {
		// The centre is taken in the actor's own coordinates and mapped to the stage. Device taps
		// count y from the top, so the stage y is subtracted from the virtual height.
		Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		device.tap(middle.x, Param.VIRTUAL_HEIGHT - middle.y);
	}

	/** The text of the label of that name in the current scene. */
	static String text(String name) {
		// Returns the first match in drawing order. A missing name fails with the name as the
		// message.
		for (Label label : all(Label.class))
			if (name.equals(label.getName())) return label.getText().toString();
		throw new AssertionError(name);
	}

	/** The actors of the given type in the current scene, at any depth, in drawing order. */
	static <T> Array<T> all(Class<T> type) {
		Array<T> found = new Array<T>();
		collect(GdxDirector.instance().getCurrentScene().getRoot(), type, found);
		return found;
	}

	static <T> T first(Class<T> type) {
		return all(type).first();
	}

	@SuppressWarnings("unchecked")
	private static <T> void collect(Group group, Class<T> type, Array<T> found) {
		// Pre-order walk: a group is tested before its children, which keeps the result in drawing
		// order. The root itself is never tested.
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) found.add((T) actor);
			if (actor instanceof Group) collect((Group) actor, type, found);
		}
	}

	/** Follows a dotted path of private fields, each declared in the object's class or a superclass. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String path) {
		for (String name : path.split("\\.")) {
			// Climbs from the runtime class. Climbing past Object gives a null type and so the
			// assertion.
			for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
				if (type == null) throw new AssertionError("no field " + name);
				try {
					Field field = type.getDeclaredField(name);
					field.setAccessible(true);
					// The value found becomes the owner for the next segment, so a null partway
					// through the path ends in a NullPointerException at getClass.
					owner = field.get(owner);
					break;
				} catch (NoSuchFieldException e) {
					// look in the superclass
				} catch (IllegalAccessException e) {
					throw new AssertionError(e);
				}
			}
		}
		// The cast is unchecked: a wrong T shows up only as a ClassCastException where the caller
		// uses the result.
		return (T) owner;
	}
}
