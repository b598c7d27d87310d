/*
 * Drives the money-count screen under Robolectric through GameRun, reading the screen's and HUD's
 * state by name and tapping on the simulated device. round waits for phase 2, rebuilds the
 * expected sum from the dealt coins, checks the three answer labels, taps one button or none, and
 * returns the status text shown in phase 3. The first test plays normal rounds up to a floor
 * climb, then a normal loss, then a survival run. The second test deals equal coins over and over
 * on a daemon thread to check the decoy answers.
 */
package com.ralterel.wcgames.screens;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.screens.layers.moneycount.GameScreenMoneyCountHUD;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyCountTest {

	/**
	 * Coin value by coin index, since the screen's coins hold indices into this table: coins {2,
	 * 5, 7} sum to 0.02 + 0.20 + 1 = 1.22.
	 */
	private static final float[] VALUES = { 0, 0.01f, 0.02f, 0.05f, 0.10f, 0.20f, 0.50f, 1, 2 };
	/**
	 * Captured when the instance is made, so restoreLocale can put it back after a test pins
	 * Locale.US for the dot-decimal checks.
	 */
	private final Locale locale = Locale.getDefault();
	/**
	 * Both are set by each test before round is called, and round reads both.
	 */
	private GameRun run;
	private GameScreenMoneyCount game;

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	private GameScreenMoneyCountHUD hud() {
		return GameRun.get(game, "hud");
	}

	/**
	 * Plays one round on a dot locale: checks the sum of the dealt coins and that all three labels
	 * are written alike, then taps the button with the sum (hit), another one (miss) or none.
	 */
	private String round(Boolean hit) {
		// Phase 2 is the one in which a guess is taken; the assertion fails the test if the phase
		// never comes within the bound.
		assertTrue(run.until(() -> (int) GameRun.get(game, "gamePhase") == 2, 5));
		float sum = 0;
		for (int coin : GameRun.<Array<Integer>>get(game, "coins")) sum += VALUES[coin];
		String total = GameRun.get(game, "total");
		// Compared as text, so the screen's total must already be rounded to two decimals and
		// written in the current locale.
		assertEquals(String.format("%.2f", sum), total);
		List<ImageButton> buttons = GameRun.get(hud(), "results");
		List<Label> labels = GameRun.get(hud(), "lbresults");
		int correct = -1;
		for (int i = 0; i < 3; i++) {
			String text = labels.get(i).getText().toString();
			// Each label must be an optional minus, digits, a dot and exactly two decimals, such
			// as "-0.15" or "3.40"; a comma or a single decimal fails.
			assertTrue(text, text.matches("-?\\d+\\.\\d\\d"));
			// If no button is named "Correct", correct stays -1 and the get below throws.
			if ("Correct".equals(buttons.get(i).getName())) correct = i;
		}
		assertEquals(total, labels.get(correct).getText().toString());
		if (hit != null) {
			// A miss taps the next button round, so correct 2 taps button 0; it is never the
			// correct one.
			ImageButton button = buttons.get(hit ? correct : (correct + 1) % 3);
			// Taps the stage point (x + 16, y + 20), with y turned into the device's top-down y on
			// a 480-high screen.
			run.device.tap(button.getX() + 16, 480 - button.getY() - 20);
		}
		// A round with no tap (hit null) only reaches phase 3 when its time runs out, and its
		// status is "Time out".
		assertTrue(run.until(() -> (int) GameRun.get(game, "gamePhase") == 3, 8));
		// Lets the screen run a tenth of a second before the result label is read.
		run.device.run(0.1f);
		String status = GameRun.text(hud(), "lbResult");
		// Waits for phase 3 to end, so the next call starts on the next round or on the finished
		// panel.
		assertTrue(run.until(() -> (int) GameRun.get(game, "gamePhase") != 3, 5));
		return status;
	}

	@Test
	public void normalWinAfterAMissNormalLossAndSurvivalRecord() {
		// The label pattern and the formatted sum both expect a dot separator; restoreLocale
		// undoes this.
		Locale.setDefault(Locale.US);
		run = new GameRun();
		// From floor 2, the win leads to floor 3 and the later loss leads back to floor 2.
		run.progress.setFloor(2);
		game = run.open(Param.SCREEN_MONEY_COUNT);
		// an answer tapped in the round's intro is no guess: the round still waits for one
		assertTrue(run.until(() -> GameRun.<Array<Integer>>get(game, "coins").size > 0, 5));
		ImageButton early = GameRun.<List<ImageButton>>get(hud(), "results").get(0);
		run.device.tap(early.getX() + 16, 480 - early.getY() - 20);
		// Two hits and one miss end the game as a win.
		assertEquals("Success", round(true));
		assertEquals("Fail", round(false));
		assertEquals("Success", round(true));
		Object finished = GameRun.get(game, "gameFinished");
		assertEquals("Up to floor 3", GameRun.text(finished, "lbRes2"));
		assertEquals(3, run.progress.getFloor());
		// The level is 2 both in memory and in the saved progress.
		assertEquals(2, run.progress.getMoneyCountLvl());
		assertEquals(2, GameRun.savedProgress().getMoneyCountLvl());

		game = run.open(Param.SCREEN_MONEY_COUNT);
		// A miss and then a time-out make two misses, which end the game as a loss.
		assertEquals("Fail", round(false));
		assertEquals("Time out", round(null));
		assertEquals("Time out", GameRun.text(GameRun.get(game, "gameFinished"), "lbRes"));
		assertEquals("Down to floor 2", GameRun.text(GameRun.get(game, "gameFinished"), "lbRes2"));
		assertEquals(2, GameRun.savedProgress().getFloor());

		// The record starts at 0, and the single hit below becomes the record of 1.
		run.progress.setMoneyCountRecord(0);
		run.survival(true);
		game = run.open(Param.SCREEN_MONEY_COUNT);
		assertEquals("Success", round(true));
		assertEquals("Fail", round(false));
		// In survival the first miss ends the game, and the status counts the hits.
		assertEquals("1 hits", GameRun.text(GameRun.get(game, "gameFinished"), "lbRes"));
		assertEquals(1, GameRun.savedProgress().getMoneyCountRecord());
		// A survival run leaves the floor as it was.
		assertEquals(2, run.progress.getFloor());
	}

	/** Coins all of one value leave one decoy each way; both decoys must still find a value. */
	@Test
	public void decoysOfEqualCoinsAreFoundAndDiffer() throws Exception {
		Locale.setDefault(Locale.US);
		run = new GameRun();
		game = run.open(Param.SCREEN_MONEY_COUNT);
		Array<Integer> coins = new Array<Integer>(new Integer[] { 1, 1, 1 });
		List<Label> labels = GameRun.get(hud(), "lbresults");
		// Runs on a daemon thread so that a decoy search that never returns is cut off by the
		// ten-second get below and does not keep the JVM alive.
		CompletableFuture<Void> deals = CompletableFuture.runAsync(() -> {
			for (int i = 0; i < 12; i++) {
				// Three coins of index 1 are worth 0.01 each, so 0.03 is passed as the sum; every
				// deal must give three different labels, one of them "0.03".
				hud().setButtonsListeners("0.03", coins);
				HashSet<String> texts = new HashSet<>();
				for (Label label : labels) texts.add(label.getText().toString());
				assertEquals(3, texts.size());
				assertTrue(texts.contains("0.03"));
			}
		}, r -> { Thread t = new Thread(r); t.setDaemon(true); t.start(); });
		try {
			deals.get(10, TimeUnit.SECONDS);
		} catch (java.util.concurrent.TimeoutException e) {
			fail("the decoy search never ends");
		}
	}
}
