/*
 * Tests the menu scene through the real activity. The tests tap fixed 800x480 positions, let
 * slides run for 1.2 s, and judge which labels are shown by their x. They cover the Normal Mode
 * submenu starting New Game and Survival, and BACK and the exit icon stepping back before a quit.
 * They also cover the asset loader's executor stopping on quit, re-entering the scene already
 * shown, and the black transition freeing its texture.
 */
package com.ralterel.wcgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ralterel.Assets;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.GdxScene;
import com.ralterel.wcgames.models.ContextManager;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/** The x of the menu label of that name: 432 on its slid-in paper, 832 off screen. */
	private static float x(String name) {
		// The search is by actor name over every label Screens finds; a missing name fails the
		// test with that name.
		for (Label label : Screens.all(Label.class))
			if (name.equals(label.getName())) return label.getX();
		throw new AssertionError(name);
	}

	@Test
	public void normalModeNewGameAndSurvivalOpenTheirScreens() {
		Device device = Screens.atMenu();
		Screens.progress(7);
		device.tap(460, 240); // Normal Mode
		device.run(1.2f);
		assertEquals(432, x("lbContinue"), 0);
		assertEquals(432, x("lbNewGame"), 0);
		assertEquals(832, x("lbFloors"), 0);
		device.tap(460, 333); // New Game
		assertEquals(Param.SCREEN_BUILDING, device.scene());
		// New Game starts at floor 0 even though progress was set to floor 7, and it turns
		// survival off.
		assertEquals(0, ContextManager.getInstance().getGameProgress().getFloor());
		assertFalse(Screens.prefs().getSurvival());

		// The menu is set directly and given time to slide in, so the Survival tap lands on the
		// top level.
		GdxDirector.instance().setCurrentScene(Param.SCREEN_MENU);
		device.run(1.2f);
		device.tap(455, 333); // Survival
		assertEquals(Param.SCREEN_SURVIVAL, device.scene());
		assertTrue(Screens.prefs().getSurvival());
	}

	@Test
	public void backAndTheExitIconLeaveTheSubmenuThenQuit() {
		Device device = Screens.atMenu();
		device.tap(460, 240); // Normal Mode
		device.run(1.2f);
		back(device);
		device.run(1.2f);
		assertEquals(432, x("lbFloors"), 0);
		assertEquals(832, x("lbContinue"), 0);
		device.tap(460, 240);
		device.run(1.2f);
		// From the submenu the exit icon acts like BACK. Only a second tap at the top level
		// finishes the activity, and one frame is enough for that.
		device.tap(750, 408); // exit icon
		device.run(1.2f);
		assertEquals(432, x("lbSurvival"), 0);
		assertFalse(device.activity.isFinishing());
		device.tap(750, 408);
		device.frame();
		assertTrue(device.activity.isFinishing());
		// Quitting also unloads the main menu atlas.
		assertFalse(Assets.isLoaded(Param.ObgTextureAtlas.MAIN_MENU.getAsset().getFileName()));
	}

	@Test
	public void quittingEndsTheAssetLoaderThread() throws Exception {
		Device device = Screens.atMenu();
		Field manager = Assets.class.getDeclaredField("assetManager");
		manager.setAccessible(true);
		// manager.get(null) reads the static field; the loader's executor is taken from it before
		// the quit.
		ExecutorService loader = Screens.field(manager.get(null), "executor.executor");
		device.tap(750, 408); // exit icon
		device.run(1.2f);
		device.tap(750, 408);
		assertTrue(device.activity.isFinishing());
		assertTrue(loader.isShutdown());
	}

	@Test
	public void theMenuEnteredAgainWhileShownKeepsEachActorOnceUnderItsParent() {
		Device device = Screens.atMenu();
		// Setting the scene already shown runs its entry again. The tree walk then shows that no
		// actor was added twice or left under another parent.
		GdxDirector.instance().setCurrentScene(Param.SCREEN_MENU);
		device.run(0.2f);
		assertTree(GdxDirector.instance().getCurrentScene().getRoot(), new HashSet<Actor>());
	}

	/**
	 * The walk is depth first over the whole tree: seen.add fails on an actor met twice anywhere,
	 * and each child must name this group as its parent.
	 */
	private static void assertTree(Group group, Set<Actor> seen) {
		for (Actor actor : group.getChildren()) {
			assertTrue(seen.add(actor));
			assertSame(group, actor.getParent());
			if (actor instanceof Group) assertTree((Group) actor, seen);
		}
	}

	@Test
	public void theBlackTransitionReleasesItsTextureWhenDisposed() {
		new Device();
		// A fresh Device is enough here: the transition can be fetched right after startup,
		// without waiting for the menu.
		GdxScene transition = GdxDirector.instance().getTransition(Param.SCR_TRANS_BLACK);
		Texture black = Screens.<Sprite>field(transition, "bg.backGround").getTexture();
		transition.dispose();
		// libgdx sets the handle to 0 when the texture is deleted. The GL proxy never hands out 0,
		// so a live texture cannot read 0.
		assertEquals(0, black.getTextureObjectHandle());
	}

	private static void back(Device device) {
		// A down and up pair like a real key press. The game gets BACK as a key event because
		// create catches it; the frame lets it act on the key.
		device.gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		device.gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		device.frame();
	}
}
