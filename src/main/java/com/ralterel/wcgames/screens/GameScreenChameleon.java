/*
 * Runs the chameleon shooting game as a per-frame state machine in gamePhase: idle (0), moving the
 * two bots (1), waiting for a shot (2) and showing the result (3). start reads survival mode and
 * saved progress and shows the start panel, and begin enters phase 1. Phase 1 relocates the bots
 * at shrinking intervals until steps runs out, and the arena's shot reaches shot(). Phase 3 then
 * starts another round, records a win or ends the game. Progress, records and achievements go
 * through the shared GameProgress and the Google interface.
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
import com.ralterel.wcgames.screens.layers.chameleonhunter.GameScreenChameleonArena;
import com.ralterel.wcgames.screens.layers.chameleonhunter.GameScreenChameleonBackground;
import com.ralterel.wcgames.screens.layers.chameleonhunter.GameScreenChameleonHUD;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Random;

public class GameScreenChameleon extends GdxScene implements IGameScreen {

	private static final String LOG = "GameChameleon";

	// INIT DATA --------------------------------
	private static final float INIT_CHANGE_TIME = 1f;
	/**
	 * This is the number of bot moves per round before shooting opens. Normal mode adds the level
	 * minus one, and survival adds the hits.
	 */
	private static final int INIT_STEPS = 15;
	// ----------------------------------------------------

	private GameScreenChameleonArena arena;
	private GameScreenChameleonBackground bg;
	private GameScreenChameleonHUD hud;

	private GameProgress gameProgress;
	private LanguagesManager lang;
	private GameStart gameStart;
	private GameFinished gameFinished;

	// Game data--------------------------------
	private boolean survivalMode;
	/**
	 * changeTime is the current gap between moves, and change counts down within it to the next
	 * move.
	 */
	private float changeTime, change;
	/**
	 * hits counts successful shots over the whole game. maxRounds is 0 in survival, which means
	 * the last-round win test can never match.
	 */
	private int steps, gamePhase, hits, maxRounds, round;
	/**
	 * shoted is set by shot() and ends phase 2. succes keeps that shot's outcome for phase 3.
	 */
	private boolean shoted, succes;
	private String status;
	/**
	 * Seconds left in the current pause, which phases 1 and 3 count down from 3.
	 */
	private float waitTime;

	// STATUS
	// gamePhase:
	// -INIT 0
	// -Rounds 1
	// -SHOT 2
	// -RESULTS 3

	public GameScreenChameleon() {
		super();
		super.setSceneName("GameChameleon");
	}

	@Override
	public void init() {
		this.clear();
		bg = new GameScreenChameleonBackground();
		bg.setParentScene(this);
		this.addActor(bg);
		arena = new GameScreenChameleonArena();
		arena.setParentScene(this);
		this.addActor(arena);
		hud = new GameScreenChameleonHUD();
		hud.setParentScene(this);
		this.addActor(hud);
		gameStart = new GameStart();
		gameStart.setParentScene(this);
		this.addActor(gameStart);
		gameFinished = new GameFinished();
		gameFinished.setParentScene(this);
		this.addActor(gameFinished);
		super.init();
	}

	@Override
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
		// Shooting stays off until phase 2, so clicks during the moves do nothing.
		arena.setShotEnabled(false);

		// Start data
		changeTime = INIT_CHANGE_TIME;
		steps = INIT_STEPS;
		change = changeTime;
		hits = 0;
		gamePhase = 0;
		round = 1;
		status = "";
		waitTime = 3f;

		gameStart.setTitle("chameleon hunter");
		gameStart.setDescription(lang.getString("ChameleonHunter description"));
		this.showGameStart();
		if (!survivalMode) {
			maxRounds = Param.NORMAL_MODE_ROUNDS;
			gameStart.setLvl(gameProgress.getChameleonHunterLvl());
			// Move count grows with level: level 3 gives 3 + 14 = 17 moves.
			steps = gameProgress.getChameleonHunterLvl() + (INIT_STEPS - 1);
		} else {
			maxRounds = 0;
			gameStart.setHitRecord(gameProgress.getChameleonHunterRecord());
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		switch (gamePhase) {
		case 0:
			// waiting to init

			break;
		case 1:
			// Rounds change
			waitTime -= deltaTime;

			// show round
			if (survivalMode) {
				// Survival labels rounds by hits + 1 because any miss ends the run, so the hit
				// count equals the rounds already cleared.
				hud.setStatus(lang.getString("round") + String.valueOf(hits + 1));
			} else {
				hud.setStatus(lang.getString("round") + String.valueOf(round));
			}

			// The round label shows only while waitTime falls from 3 to 2. From then on it is
			// cleared and the bots start moving.
			if (waitTime < 2) {
				hud.setStatus("");
				if (steps > 0) {
					change -= deltaTime;
					if (change < 0) {
						steps--;
						// CHANGE
						changeTime *= 0.9f;
						change = changeTime;
						Random r = new Random();
						// The thief takes any cell of a 4 by 3 grid. The cop takes one of the 3 by
						// 2 cells with the lowest indices and is redrawn until it differs from the
						// thief's cell.
						int x = r.nextInt(4);
						int y = r.nextInt(3);
						int xCop;
						int yCop;
						do {
							xCop = r.nextInt(3);
							yCop = r.nextInt(2);
						} while (xCop == x && yCop == y);
						
						// set bot positions
						arena.getThiefChameleon().setCell(x, y);
						arena.getCopChameleon().setCell(xCop, yCop);
						// hide bots
						arena.getThiefChameleon().hide(changeTime);
						arena.getCopChameleon().hide(changeTime);
						Utils.logDebug(LOG,
								"thief chameleon in position :" + String.valueOf(x) + "," + String.valueOf(y));
						Utils.logDebug(LOG,
								"cop chameleon in position :" + String.valueOf(xCop) + "," + String.valueOf(yCop));
					}
				} else {
					gamePhase = 2;
					// Phase 2 does not touch waitTime, so this gives phase 3 its full 3-second
					// result pause.
					waitTime = 3f;
				}

			}

			break;
		case 2:
			// Shot Time
			bg.setTouchable(Touchable.enabled);
			// Enabled on every frame of phase 2. The phase ends only once shot() has recorded a
			// shot.
			arena.setShotEnabled(true);

			if (shoted) {
				gamePhase = 3;
			}
			break;
		case 3:
			// Phase 3 repeats these resets every frame of its pause. They also make steps
			// non-zero, which makes shot() ignore any further call.
			arena.setShotEnabled(false);
			bg.setTouchable(Touchable.disabled);
			// Show Screen
			arena.getCopChameleon().show();
			arena.getThiefChameleon().show();
			hud.setStatus(status);
			// reset all status
			shoted = false;
			if (survivalMode) {
				// Survival lengthens each round by one move per hit, so after 4 hits a round has
				// 19 moves.
				steps = hits + INIT_STEPS;
			} else {
				steps = gameProgress.getChameleonHunterLvl() + (INIT_STEPS - 1);
			}

			changeTime = INIT_CHANGE_TIME;
			change = changeTime;
			waitTime -= deltaTime;

			// Return to menu: Endgame
			if (waitTime < 0) {
				// Reset before branching, so a following phase 1 again starts with its 3-second
				// pause.
				waitTime = 3f;
				// DIFFERENT STATUS IN ENDSCREEN
				if (succes) {
					// If last round load endgame screen
					if (hits == maxRounds - 1) {
						// hits already includes this shot, so with a maxRounds of 3 the second hit
						// wins. In survival, maxRounds - 1 is -1 and never matches.
						gameFinished.setResult(1);
						// A normal-mode win raises the floor (and maxFloor if it is passed), the
						// record and the chameleon level, then saves once.
						this.showGameFinished();
						// Unlock new lvl
						gameProgress.setFloor(gameProgress.getFloor() + 1);
						if (gameProgress.getChameleonHunterRecord() < hits) {
							gameProgress.setChameleonHunterRecord(hits);
						}
						if (gameProgress.getFloor() > gameProgress.getMaxFloor()) {
							gameProgress.setMaxFloor(gameProgress.getFloor());
						}
						gameProgress.setChameleonHunterLvl(gameProgress.getChameleonHunterLvl() + 1);
						gameProgress.saveGameProgress();
						IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
						if (gInterface.isSignedIn()) {
							gInterface.unlockAchievement("ACHIEVEMENT_ID_1");
						}
						// Phase 0 does nothing, so updates stay idle until begin is called again.
						gamePhase = 0;
					} else {
						// else new round
						gamePhase = 1;
						round++;
					}
					gameFinished.setStatus(status, succes);
				} else {
					// A miss replays only if the rounds left plus the hits still reach 2. With
					// maxRounds 3, a miss in round 1 with no hits gives 2 + 0 and replays, while
					// the same miss in round 2 gives 1 and ends the game. Survival's 0 rounds end
					// it on any miss.
					if (round < maxRounds && (maxRounds - round) + hits >= 2) {
						// new round
						gamePhase = 1;
						round++;
					} else {
						if (survivalMode) {
							gameFinished.setHits(hits);
							// CHECK records
							if (hits > gameProgress.getChameleonHunterRecord()) {
								gameProgress.setChameleonHunterRecord(hits);
								// Only a new survival record of at least 8 hits, made while signed
								// in, unlocks the second achievement.
								IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
								// unlock record in GC
								if (gInterface.isSignedIn() && hits >= 8) {
									gInterface.unlockAchievement("ACHIEVEMENT_ID_2");
								}
							}
						} else {
							gameFinished.setResult(0);
							// A normal-mode loss lowers the floor by one, never below 0.
							if (gameProgress.getFloor() > 0) {
								gameProgress.setFloor(gameProgress.getFloor() - 1);
							}
							gameFinished.setStatus(status, succes);
						}
						this.showGameFinished();
						gameProgress.saveGameProgress();
						gamePhase = 0;
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void stop() {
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
		// steps is 0 only from the last move until phase 3 resets it, so only a shot in that
		// window counts.
		if (steps == 0) {
			shoted = true;
			succes = hitted;
			if (succes) {
				status = lang.getString("Success");
				hits++;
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
		// Leaving phase 0 lets update run the round logic.
		gamePhase = 1;
		hideGameStart();
	}

	@Override
	public int getMaxRounds() {
		return Param.NORMAL_MODE_ROUNDS;
	}
}
