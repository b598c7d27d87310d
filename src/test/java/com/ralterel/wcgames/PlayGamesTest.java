/*
 * Tests MainActivity's Play Games side end to end. start clears GamesClient's kept state and the
 * game progress, then boots a Device up to the menu. The tests drive sign-in and sign-out,
 * leaderboard submit and load, achievement steps, and the leaderboard and achievement screens
 * opened from the Building's HUD. They also check the banner's place in the layout. Results are
 * read back from GamesClient's static kept state and from the activities Robolectric recorded as
 * started for a result.
 */
package com.ralterel.wcgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.ads.AdView;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;
import com.ralterel.Assets;
import com.ralterel.IGoogleInterface;
import com.ralterel.core.model.ScoreData;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.data.GameProgress;
import com.ralterel.wcgames.screens.GameScreenBuilding;
import com.ralterel.wcgames.screens.layers.building.GameScreenBuildingBackground;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Play Games and the banner, through MainActivity and the stand-ins' kept state. */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

	/** Ranking and Achievements on the Building's HUD, in screen coordinates (y from the top). */
	static final float[] RANKING = { 20, 200 }, ACHIEVEMENTS = { 20, 280 };

	/** A fresh start with no kept scores, run until the menu. */
	static Device start() {
		// The kept state is static, so without this reset scores and steps from one test would
		// carry into the next in the same JVM.
		GamesClient.resetKeptState();
		// Progress lives in ContextManager's shared instance, which outlives each Device, so it is
		// reset here too.
		ContextManager.getInstance().resetGameProgress();
		Device device = new Device();
		assertTrue(device.runUntilScene(Param.SCREEN_MENU, 15));
		return device;
	}

	static void toBuilding(Device device) {
		GdxDirector.instance().setCurrentScene(Param.SCREEN_BUILDING);
		// Checked at once: setCurrentScene switches the scene without waiting for frames.
		assertTrue(GdxDirector.instance().getCurrentScene() instanceof GameScreenBuilding);
		device.run(0.5f);
	}

	static ShadowActivity.IntentForResult tap(Device device, float[] at) {
		device.tap(at[0], at[1]);
		device.run(0.2f);
		// Robolectric queues the activities started for a result. Each call takes the next one, or
		// null when the tap started none.
		return shadowOf(device.activity).getNextStartedActivityForResult();
	}

	@Test
	public void signInAtStartSignOutAndBuildingButtonsAskForSignIn() {
		Device device = start();
		// Nothing was tapped, so sign-in happens during startup.
		assertTrue(device.activity.isSignedIn());
		toBuilding(device);
		// For each button: sign out, tap it, then expect no screen to open but a sign-in instead.
		// This leaves the activity signed in for the next round.
		for (float[] button : new float[][] { RANKING, ACHIEVEMENTS }) {
			device.activity.logOut();
			device.frame();
			assertFalse(device.activity.isSignedIn());
			assertNull(tap(device, button));
			assertTrue(device.activity.isSignedIn());
		}
	}

	@Test
	public void theBestFloorIsLoadedAndDrawnWithTheIcon() {
		// A win past the best floor submits it (PuzzleTest plays one).
		Device device = start();
		// Set before a second Device starts. Its board then reports 3 as this player's score, so
		// the stored best floor reaches the board during startup.
		ContextManager.getInstance().getGameProgress().setMaxFloor(3);

		device = new Device();
		// Scores are still null right after construction; they are loaded during the frames before
		// the menu.
		assertNull(device.activity.getLeaderboardScores());
		assertTrue(device.runUntilScene(Param.SCREEN_MENU, 15));
		assertTrue(device.activity.isScoreDataLoaded());
		List<ScoreData> scores = device.activity.getLeaderboardScores();
		assertEquals(1, scores.size());
		ScoreData entry = scores.get(0);
		assertEquals(3, entry.getScore());

		// The cached icon file is named after the entry. Deleting it makes the wait below cover a
		// fresh load of the image.
		Gdx.files.external(entry.getName() + ".png").delete();
		toBuilding(device);
		assertTrue(device.until(() -> entry.getSpIcon() != null, 5));
		device.run(0.2f);
		TextureAtlas atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_BUILDING);
		// Floor n's bottom is the base height plus n-1 floor heights, plus 8. With a 480 base and
		// 96-high floors, a score of 3 gives 480+192+8 = 680.
		float floorY = atlas.findRegion("base").getRegionHeight()
				+ atlas.findRegion("on").getRegionHeight() * (entry.getScore() - 1) + 8;
		float scroll = layer(GameScreenBuildingBackground.class).getPosition().y;
		// Screen y is that tower y minus the background layer's current scroll.
		assertEquals(floorY - scroll, entry.getSpDefaultIcon().getY(), 0.01f);
		// The loaded icon sits 40 to the right of and 24 above the default one.
		assertEquals(entry.getSpDefaultIcon().getX() + 40, entry.getSpIcon().getX(), 0.01f);
		assertEquals(entry.getSpDefaultIcon().getY() + 24, entry.getSpIcon().getY(), 0.01f);
	}

	@Test
	public void submitLoadAndRankingUseOneLeaderboard() {
		Device device = start();
		ContextManager.getInstance().getGameProgress().setMaxFloor(5);
		toBuilding(device);
		ShadowActivity.IntentForResult shown = tap(device, RANKING);
		// The Ranking screen's intent names a leaderboard id, and the score kept for that id is
		// the max floor 5. Submit and ranking therefore use the same id.
		assertEquals(Long.valueOf(5), GamesClient.keptScore(shown.intent.getStringExtra("leaderboardId")));

		GdxDirector.instance().setCurrentScene(Param.SCREEN_MENU);
		// Read without pumping frames: entering the menu loads the board at once, and its first
		// entry shows the same 5.
		assertEquals(5, device.activity.getLeaderboardScores().get(0).getScore());
	}

	@Test
	public void stepsAddUpAndBuildingOpensTheScreens() {
		// A win unlocks its achievement (PuzzleTest plays one).
		Device device = start();
		IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
		gInterface.incrementAchievement(Param.MOLE_HUNTER, 2);
		gInterface.incrementAchievement(Param.MOLE_HUNTER, 3);
		// Increments add up: 2 then 3 give 5 steps.
		assertEquals(5, GamesClient.steps(Param.MOLE_HUNTER));

		toBuilding(device);
		ShadowActivity.IntentForResult achievements = tap(device, ACHIEVEMENTS);
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", achievements.intent.getAction());
		assertEquals(9002, achievements.requestCode);
		ShadowActivity.IntentForResult ranking = tap(device, RANKING);
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", ranking.intent.getAction());
		// Both screens are started with the same request code.
		assertEquals(9002, ranking.requestCode);
	}

	@Test
	public void theBannerLiesOverTheGameAndIsDestroyedWithTheActivity() {
		Device device = new Device();
		ViewGroup layout = (ViewGroup) device.gameView().getParent();
		// The game view is the parent's first child. A ViewGroup draws its children in index
		// order, so the banner at index 1 lies over the game.
		assertSame(device.gameView(), layout.getChildAt(0));
		AdView banner = (AdView) layout.getChildAt(1);
		assertFalse(banner.isDestroyed());
		// destroy runs the activity's onDestroy, which is expected to destroy the banner.
		device.controller.destroy();
		assertTrue(banner.isDestroyed());
	}

	@Test
	public void signedOutCallsAreDroppedAndKeepTheLoadedScores() {
		Device device = start();
		ContextManager.getInstance().getGameProgress().setMaxFloor(4);
		// Loaded while signed in; this list object must survive the dropped calls below.
		device.activity.LoadLeaderboardScores(Param.FLOOR_LEADERBOARD);
		List<ScoreData> loaded = device.activity.getLeaderboardScores();
		assertEquals(1, loaded.size());

		device.activity.logOut();
		device.frame();
		IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
		// After sign-out every call here is dropped. The kept score stays 4 rather than 9, nothing
		// unlocks, no steps are added, the list stays the same object, and no screen opens.
		gInterface.submitScore(Param.FLOOR_LEADERBOARD, 9);
		gInterface.unlockAchievement(Param.PUZZLE_MASTER);
		gInterface.incrementAchievement(Param.MOLE_HUNTER, 2);
		gInterface.LoadLeaderboardScores(Param.FLOOR_LEADERBOARD);
		gInterface.showLeaderboard(Param.FLOOR_LEADERBOARD);
		gInterface.showAchievements();
		assertEquals(Long.valueOf(4), GamesClient.keptScore(Param.FLOOR_LEADERBOARD));
		assertFalse(GamesClient.isUnlocked(Param.PUZZLE_MASTER));
		assertEquals(0, GamesClient.steps(Param.MOLE_HUNTER));
		assertSame(loaded, device.activity.getLeaderboardScores());
		assertNull(shadowOf(device.activity).getNextStartedActivityForResult());
	}

	@Test
	public void entriesWithNoIconOrAnIconThatFailsToLoadAreKeptWithoutAnImage() throws Exception {
		Device device = start();
		// The board load answers at once with two entries scoring 2: one with no icon URI, and one
		// whose URI leads to no image.
		GamesClient client = new GamesClient(device.activity) {
			@Override
			public void loadPlayerCenteredScores(OnLeaderboardScoresLoadedListener listener, String id,
					int span, int collection, int maxResults, boolean forceReload) {
				listener.onLeaderboardScoresLoaded(STATUS_OK, new LeaderboardBuffer(Collections.<Leaderboard>emptyList()),
						new LeaderboardScoreBuffer(Arrays.asList(new LeaderboardScore("No icon", null, 2),
								new LeaderboardScore("Lost icon", Uri.parse("lost"), 2))));
			}
		};
		// Connected first, so the activity counts as signed in and lets the load through.
		client.connect();
		// GameHelper makes its own client in setup and offers no setter, so this one is swapped
		// into the activity's helper by reflection.
		Field field = GameHelper.class.getDeclaredField("mGamesClient");
		field.setAccessible(true);
		field.set(Screens.field(device.activity, "mHelper"), client);

		device.activity.LoadLeaderboardScores(Param.FLOOR_LEADERBOARD);
		List<ScoreData> scores = device.activity.getLeaderboardScores();
		assertEquals(2, scores.size());
		for (ScoreData entry : scores) { // asked for by the render thread, loaded on the UI thread
			// A separate thread plays the render thread. join and then a frame let the work it
			// posted to the UI thread run before the check.
			Thread render = new Thread(() -> device.activity.LoadImageFromScoreData(entry));
			render.start();
			render.join();
			device.frame();
			assertFalse(entry.isImageFileReady());
		}
	}

	/**
	 * Returns the first top-level actor of the current scene with the given type, or null.
	 * Children of groups are not searched.
	 */
	static <T> T layer(Class<T> type) {
		for (Actor actor : GdxDirector.instance().getCurrentScene().getActors())
			if (type.isInstance(actor)) return type.cast(actor);
		return null;
	}
}
