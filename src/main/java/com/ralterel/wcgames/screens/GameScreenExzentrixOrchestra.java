/*
 * Runs a repeat-the-sequence game as a scene: the arena plays a random series of singers, then the
 * player must press them back in the same order. start resets counters and the two order lists.
 * update walks an integer phase: 1 plays one note per changeTime, 2 enables input and waits until
 * playerOrder is as long as the sequence, 3 compares the lists and after three seconds either
 * starts the next round or ends the game. sing is the player's input and appends to playerOrder.
 * Normal mode uses a fixed round count and level-based sequence length; survival grows the
 * sequence by one per hit and ends at the first miss.
 */
package com.ralterel.wcgames.screens;

import com.ralterel.IGoogleInterface;
import com.ralterel.Utils;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.GdxScene;
import com.ralterel.wcgames.IPreferences;
import com.ralterel.wcgames.LanguagesManager;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.IGameScreen;
import com.ralterel.wcgames.models.data.GameProgress;
import com.ralterel.wcgames.screens.layers.GameFinished;
import com.ralterel.wcgames.screens.layers.GameStart;
import com.ralterel.wcgames.screens.layers.chameleonhunter.GameScreenChameleonHUD;
import com.ralterel.wcgames.screens.layers.exzentrixorchestra.GameScreenOrchestraArena;
import com.ralterel.wcgames.screens.layers.exzentrixorchestra.GameScreenOrchestraBackground;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class GameScreenExzentrixOrchestra extends GdxScene implements IGameScreen {

	private final static String LOG = "GameOrchestra";

	private GameScreenOrchestraBackground bg;
	private GameScreenOrchestraArena arena;
	private GameScreenChameleonHUD hud;
	private GameStart gameStart;
	private GameFinished gameFinished;

	private GameProgress gameProgress;
	private LanguagesManager lang;

	private int round;
	private int maxRounds;
	private int singer;
	private float waitTime;
	private Array<Integer> playerOrder;
	private Array<Integer> singOrder;
	private boolean succes;
	private String status;
	private boolean survivalMode;
	private int hits;
	/**
	 * Singers are picked with nextInt over this count, so indices run from 0 to 3.
	 */
	private static final int TOTAL_SINGERS = 4;

	private int gamePhase;

	private int steps;
	private boolean hitted;

	/**
	 * Default sequence length and the seconds between played notes; start replaces the length with
	 * level+2 in normal mode.
	 */
	private static final int INIT_STEPS = 3;
	private static final float INIT_CHANGE_TIME = 2;
	private float change;
	private float changeTime;

	/**
	 * Constructor por defecto
	 */
	public GameScreenExzentrixOrchestra() {
		super();
		setSceneName("GameOrchestra");

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralterel.scenes.GdxScene#init()
	 */
	public void init() {

		// Descartamos todas las capas
		this.clear();

		// Creamos la layer de fondo
		bg = new GameScreenOrchestraBackground();
		bg.setParentScene(this);
		this.addActor(bg);

		// Creamos la layer del arena
		arena = new GameScreenOrchestraArena();
		arena.setParentScene(this);
		this.addActor(arena);

		// Creamos la layer del Head Up Display
		hud = new GameScreenChameleonHUD();
		hud.setParentScene(this);
		this.addActor(hud);

		// Creamos la layer de inicio de juego
		gameStart = new GameStart();
		gameStart.setParentScene(this);
		this.addActor(gameStart);

		// Creamos la layer de fin de juego
		gameFinished = new GameFinished();
		gameFinished.setParentScene(this);
		this.addActor(gameFinished);

		super.init();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralterel.scenes.GdxScene#start()
	 */
	public void start() {

		IPreferences prefs = (IPreferences) ContextManager.getInstance().get("MyGame");
		gameProgress = ContextManager.getInstance().getGameProgress();
		lang = LanguagesManager.getInstance();
		survivalMode = prefs.getSurvival();

		bg.start();
		arena.start();
		hud.start();
		gameStart.start();
		gameFinished.start();

		// Input stays off through playback and is only enabled in phase 2.
		arena.setPlayEnabled(false);

		changeTime = INIT_CHANGE_TIME;
		steps = INIT_STEPS;
		change = changeTime;

		singer = -1;
		singOrder = new Array<Integer>();
		playerOrder = new Array<Integer>();

		status = "";

		hits = 0;

		gamePhase = 0;
		round = 1;
		status = "";
		waitTime = 3f;

		gameStart.setTitle("exzentrix orchestra");
		gameStart.setDescription(lang.getString("ExzentrixOrchestra description"));
		this.showGameStart();

		// maxRounds of 0 in survival makes both the win check (hits == -1) and the retry check
		// (round < 0) unreachable, so only the end-of-game branch applies there.
		if (!survivalMode) {
			maxRounds = Param.NORMAL_MODE_ROUNDS;
			gameStart.setLvl(gameProgress.getExzentrixOrchestraLvl());
			steps = gameProgress.getExzentrixOrchestraLvl() + 2;

		} else {
			maxRounds = 0;
			gameStart.setHitRecord(gameProgress.getExzentrixOrchestraRecord());
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralterel.scenes.GdxScene#update(float)
	 */
	public void update(float deltaTime) {
		super.update(deltaTime);

		switch (gamePhase) {
			case 0:
				break;
			case 1:
				waitTime -= deltaTime;
				if (survivalMode) {
					hud.setStatus(lang.getString("round") + String.valueOf(hits + 1));
				} else {
					hud.setStatus(lang.getString("round") + String.valueOf(round));
				}
				// waitTime starts at 3, so notes begin after one second, and each note waits a
				// full changeTime: with 3 steps they play about 2, 4 and 6 seconds later.
				if (waitTime < 2) {

					if (steps > 0) {
						change -= deltaTime;
						if (change < 0) {
							steps--;
							change = changeTime;
							// Each played note is appended to singOrder, which is what the
							// player's presses are compared against in phase 3.
							singer = new Random().nextInt(TOTAL_SINGERS);
							singOrder.add(singer);
							arena.sing(singer);
							Utils.logDebug(LOG, "singer" + String.valueOf(singer) + "singing");
						}
					} else {
						// change was just reset by the last note, so phase 2 waits another
						// changeTime before enabling input; waitTime 3 is the result display time
						// used in phase 3.
						gamePhase = 2;
						waitTime = 3f;
					}

				}
				break;

			case 2:
				hud.setStatus("");
				if (survivalMode) {
					// The target length matches what phase 1 played: hits+3 in survival, level+2
					// in normal mode.
					if (playerOrder.size < (hits + 3)) {
						change -= deltaTime;
						if (change < 0) {
							arena.setPlayEnabled(true);
							changeTime = INIT_CHANGE_TIME;
							change = changeTime;

						}
					} else {
						gamePhase = 3;
					}
				} else {

					if (playerOrder.size < (gameProgress.getExzentrixOrchestraLvl() + 2)) {
						change -= deltaTime;
						if (change < 0) {
							arena.setPlayEnabled(true);
							changeTime = INIT_CHANGE_TIME;
							change = changeTime;
						}
					} else {
						gamePhase = 3;
					}
				}

				break;

			// Both lists have the same length here, since phase 2 only moves on when playerOrder
			// reaches the played length; any mismatched position fails the round.
			case 3:
				arena.setPlayEnabled(false);
				boolean failed = false;
				for (int i = 0; i < playerOrder.size; i++) {
					if (playerOrder.get(i) != singOrder.get(i)) {
						failed = true;
					}
				}

				if (failed) {
					status = lang.getString("Fail");
					succes = false;
				} else {
					succes = true;
					status = lang.getString("Success");
				}

				hud.setStatus(status);
				waitTime -= deltaTime;
				if (waitTime < 0) {
					waitTime = 3;

					// Both lists are emptied before the next round so the next playback and input
					// start from index 0.
					singOrder.clear();
					playerOrder.clear();
					change = changeTime;

					if (succes) {
						hits++;
						// A normal game is won after maxRounds-1 hits; for example with maxRounds
						// of 3, the second hit ends it with a floor gained and the level raised.
						if (hits == maxRounds - 1) {
							gameFinished.setResult(1);
							showGameFinished();
							gameProgress.setFloor(gameProgress.getFloor() + 1);
							if (gameProgress.getExzentrixOrchestraRecord() < hits) {
								gameProgress.setExzentrixOrchestraRecord(hits);
							}
							if (gameProgress.getFloor() > gameProgress.getMaxFloor()) {
								gameProgress.setMaxFloor(gameProgress.getFloor());
							}
							gameProgress.setExzentrixOrchestraLvl(gameProgress.getExzentrixOrchestraLvl() + 1);
							gameProgress.saveGameProgress();
							IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
							if (gInterface.isSignedIn()) {
								gInterface.unlockAchievement("CgkIrYWrkOETEAIQAQ");
							}
							gamePhase = 0;
						} else {
							if (survivalMode) {
								// The next sequence grows by one per hit in survival: after 2 hits
								// it is 5 notes long.
								steps = hits + 3;
							} else {
								steps = gameProgress.getExzentrixOrchestraLvl() + 2;
							}

							gamePhase = 1;
							round++;
						}
						gameFinished.setStatus(status, succes);

					} else {
						// A miss gives another round only while enough rounds remain to still
						// reach two hits: with maxRounds 3 and no hits, a miss in round 1 gives
						// 3-1+0=2 and continues, while a miss in round 2 gives 1 and ends the
						// game.
						if ((round < maxRounds) && ((maxRounds - round + hits) >= 2)) {
							gamePhase = 1;
							steps = gameProgress.getExzentrixOrchestraLvl() + 2;
							round++;
						} else {
							if (survivalMode) {
								gameFinished.setHits(hits);
								// Survival keeps the highest hit count as the record, so a higher
								// value is better here.
								if (hits > gameProgress.getExzentrixOrchestraRecord()) {
									gameProgress.setExzentrixOrchestraRecord(hits);
								}
							} else {
								gameFinished.setStatus(status, succes);
								gameFinished.setResult(0);
								if (gameProgress.getFloor() > 0) {
									gameProgress.setFloor(gameProgress.getFloor() - 1);
								}
								gameFinished.setStatus(status, succes);
							}
							showGameFinished();
							gameProgress.saveGameProgress();
							gamePhase = 0;
						}

					}

				}
				break;
		}
	}

	/**
	 * Press opc
	 * 
	 * @param singer singer
	 */
	public void sing(int singer) {
		// Player input: the pressed singer is appended to playerOrder and played through the same
		// arena call that is used for playback.
		this.singer = singer;
		playerOrder.add(singer);
		arena.sing(singer);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralterel.scenes.GdxScene#stop()
	 */
	public void stop() {
		// Layers are nulled after clearing; the show/hide guards below skip them afterwards.
		super.stop();
		bg.clear();
		bg = null;

		arena.clear();
		arena = null;

		hud.clear();
		hud = null;

		gameStart.clear();
		gameStart = null;

		gameFinished.clear();
		gameFinished = null;

	}

	public void shot(boolean hitted) {
		// Only changes status once playback has no steps left.
		if (steps == 0) {

			this.hitted = hitted;
			if (this.hitted) {
				status = lang.getString("Success");
			} else {
				status = lang.getString("Fail");
			}
		}
	}

	public void showGameStart() {
		if (gameStart != null) {
			gameStart.show();

		}
	}

	public void hideGameStart() {
		if (gameStart != null) {
			gameStart.hide();
		}
	}

	public void showGameFinished() {
		if (gameFinished != null) {
			gameFinished.show();

		}
	}

	public void hideGameFinished() {
		if (gameFinished != null) {
			gameFinished.hide();
		}
	}

	@Override
	public void begin() {

		// Moves from idle into playback of the first round and removes the start panel.
		gamePhase = 1;
		this.hideGameStart();
	}

	@Override
	public int getMaxRounds() {
		return gameProgress.getExzentrixOrchestraLvl();
	}

}
