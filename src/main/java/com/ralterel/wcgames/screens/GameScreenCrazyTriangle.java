/*
 * Runs a matching game driven per frame by gamePhase: idle (0), show the original triangle (1),
 * search (2) and result (3). Phase 1 draws an original triangle number and decoys that differ from
 * it. The original is shown, then all triangles are laid out and shown for a timed search. The
 * arena reports each pick through discover. start reads survival mode and saved progress and shows
 * the start panel, and begin enters phase 1. Phase 3 waits three seconds, then starts a new round,
 * records a win, or ends the game and saves GameProgress.
 */
package com.ralterel.wcgames.screens;

import com.ralterel.IGoogleInterface;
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
import com.ralterel.wcgames.screens.layers.crazytriangle.GameScreenCrazyTriangleArena;
import com.ralterel.wcgames.screens.layers.crazytriangle.GameScreenCrazyTriangleBackground;
import com.ralterel.wcgames.screens.layers.crazytriangle.GameScreenCrazyTriangleHUD;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class GameScreenCrazyTriangle extends GdxScene implements IGameScreen {

	private GameScreenCrazyTriangleArena arena;
	private GameScreenCrazyTriangleBackground bg;
	private GameScreenCrazyTriangleHUD hud;
	private GameFinished gameFinished;
	private GameStart gameStart;
	private LanguagesManager lang;
	private GameProgress gameProgress;

	/**
	 * discovered marks that a pick arrived in phase 2. positioned keeps the arena's layout to one
	 * call per round.
	 */
	private boolean survivalMode, succes, discovered, positioned;
	/**
	 * waitTime is the pause counted down in phases 1 to 3, and playTime is the search time left.
	 */
	private float waitTime, playTime;
	private int gamePhase, round, maxRounds, hits;
	/**
	 * Holds this round's triangle numbers, original first. It is filled only while empty and
	 * cleared before each new round.
	 */
	private Array<Integer> triangles;
	private String status;

	private final static String LOG = "GameCrazyTriangle";
	private final static int INIT_TRIANGLES = 3;
	private final static float PLAY_TIME = 5f;
	private final static int MAX_TRIANGLES = 12;

	// STATUS
	// gamePhase:
	// -INIT 0
	// -Show original 1
	// -Search 2
	// -RESULTS 3

	public GameScreenCrazyTriangle() {
		super();
		super.setSceneName("GameCrazyTriangle");
	}

	@Override
	public void init() {
		this.clear();
		bg = new GameScreenCrazyTriangleBackground();
		bg.setParentScene(this);
		this.addActor(bg);
		arena = new GameScreenCrazyTriangleArena();
		arena.setParentScene(this);
		this.addActor(arena);
		hud = new GameScreenCrazyTriangleHUD();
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

		triangles = new Array<Integer>();
		// Start data
		succes = false;
		hits = 0;

		round = 1;
		status = "";
		waitTime = 3f;
		playTime = PLAY_TIME;
		positioned = false;

		gamePhase = 0;
		discovered = false;
		// getMaxRounds reads the level from gameProgress, so it needs the assignment above. Both
		// branches below replace the value anyway.
		maxRounds = getMaxRounds();
		gameStart.setTitle("crazy triangle");
		gameStart.setDescription(lang.getString("CrazyTriangle description"));
		this.showGameStart();

		if (!survivalMode) {
			maxRounds = Param.NORMAL_MODE_ROUNDS;
			gameStart.setLvl(gameProgress.getCrazyTriangleLvl());
		} else {
			// With zero rounds, survival never takes the last-round win branch. Every hit plays
			// on, and the first miss or timeout ends the run.
			maxRounds = 0;
			gameStart.setHitRecord(gameProgress.getCrazyTriangleRecord());
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);

		int triangleNumber;
		switch (gamePhase) {
		case 0:
			// INIT (same as round 1, but waiting until beginning)

			break;
		case 1:
			// Rounds change
			waitTime -= deltaTime;
			if (survivalMode) {
				hud.setStatus(lang.getString("round") + String.valueOf(hits + 1));
			} else {
				hud.setStatus(lang.getString("round") + String.valueOf(round));
			}
			
			
			// Triangle numbers run from 1 to 8. This phase runs every frame, but triangles are
			// drawn only while the list is empty, so each round draws them once.
			Random r = new Random();
			// Create randomly the trianges
			int originalTriangle = r.nextInt(8)+1;
			
			int inGameTriangles;
			if (survivalMode) {
				// The decoy count is hits + 2 in survival or level + 2 otherwise, capped at 11 to
				// leave a cell for the original. Level 1 gives 3 decoys plus the original, so 4.
				inGameTriangles = hits  + (INIT_TRIANGLES - 1);
			} else {
				inGameTriangles = gameProgress.getCrazyTriangleLvl() + (INIT_TRIANGLES - 1);
			}
			if (inGameTriangles > MAX_TRIANGLES - 1) {
				// Level 10 would give 12 decoys and is cut to 11 here, which makes 12 triangles in
				// all.
				inGameTriangles = MAX_TRIANGLES - 1;
			}
			if (triangles.size == 0) {
				triangles.add(originalTriangle);
				arena.addTriangle(originalTriangle);
				for (int i = 0; i < inGameTriangles; i++) {
					do {
						// Decoys are redrawn until they differ from the original, but decoys may
						// repeat each other.
						triangleNumber = r.nextInt(8)+1;
					} while (triangleNumber == originalTriangle);
					triangles.add(triangleNumber);
					arena.addTriangle(triangleNumber);
				}
			}

			// From the 3-second start, the first second shows only the round label and the next
			// two show the original. Once below 0, the round moves on to the search.
			if (waitTime < 2 && waitTime > 0) {
				// show original for discover
				arena.showOriginal();
			} else {
				// Hide original for discover
				if (waitTime < 0) {
					// Resetting waitTime gives phase 2 a fresh 3 seconds, whose first 1.5 hold the
					// search clock.
					waitTime = 3f;
					// positioned is reset only when phase 3 starts another round, so posTriangles
					// runs once per round.
					if (!positioned) {
						arena.posTriangles();
						positioned = true;
					}

					gamePhase = 2;
					arena.hideOriginal();		
					
					arena.showTriangles();

				}
			}

			break;
		case 2:
			// show triangles and original for search
			hud.setStatus("");
			waitTime -= deltaTime;
			// The search clock starts only after waitTime falls below 1.5, so each round gets 1.5
			// seconds of grace before PLAY_TIME counts down.
			if (waitTime < 1.5f) {
				playTime -= deltaTime;
			}
			hud.setTime(playTime);
			// if hits or TIme over then stop
			if (discovered) {
				// A pick ends the search at once, with succes already set by discover. Both exits
				// restore playTime for the next round.
				gamePhase = 3;
				waitTime = 3f;
				playTime = PLAY_TIME;
			}else if (playTime < 0) {
				gamePhase = 3;
				waitTime = 3f;
				playTime = PLAY_TIME;
				succes = false;
				// A timeout counts as a miss.
				status = "time out";
			}
			

			break;
		case 3:
			hud.setStatus(status);
			waitTime -= deltaTime;
			// show result
			if (waitTime < 0) {
				// hits already includes this round's success, so with a maxRounds of 3 the second
				// hit wins. In survival, maxRounds is 0 and the last-round test never matches.
				if (succes) {
					// winner Ending

					if (hits == maxRounds - 1) {
						gameFinished.setResult(1);
						// A normal-mode win raises the floor (and the max floor if it is passed),
						// the record and the level, then saves once.
						this.showGameFinished();
						// Unlock new lvl
						gameProgress.setFloor(gameProgress.getFloor() + 1);
						if (gameProgress.getCrazyTriangleRecord() < hits) {
							gameProgress.setCrazyTriangleRecord(hits);
						}
						if (gameProgress.getFloor() > gameProgress.getMaxFloor()) {
							gameProgress.setMaxFloor(gameProgress.getFloor());
						}
						gameProgress.setCrazyTriangleLvl(gameProgress.getCrazyTriangleLvl() + 1);
						gameProgress.saveGameProgress();
						IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
						if (gInterface.isSignedIn()) {
							gInterface.unlockAchievement("ACHIEVEMENT_ID_1");
						}
						// Phase 0 is idle, so nothing further happens until begin.
						gamePhase = 0;
					} else {
						// more rounds
						waitTime = 3f;
						discovered = false;
						positioned = false;
						// Clearing both the list and the arena lets phase 1 draw and lay out fresh
						// triangles.
						triangles.clear();
						arena.clearTriangles();
						gamePhase = 1;
						round++;
					}
					gameFinished.setStatus(status, succes);
				} else {
					// Loosing player

					if ((round < maxRounds) && ((maxRounds - round) + hits) >= 2) {
						// Restart
						waitTime = 3f;
						// Reached when the rounds left plus the hits still reach 2. With maxRounds
						// 3, a miss in round 1 with no hits gives 2 and replays, while a miss in
						// round 2 gives 1 and ends the game.
						discovered = false;
						positioned = false;
						triangles.clear();
						arena.clearTriangles();
						gamePhase = 1;
						round++;
						// IF survival no time for lose
					} else {
						
						// Survival only stores a new record. Normal mode lowers the floor by one,
						// not below 0.
						if (survivalMode) {
							gameFinished.setHits(hits);
							// CHECK records
							if (hits > gameProgress.getCrazyTriangleRecord()) {
								gameProgress.setCrazyTriangleRecord(hits);
							}
						} else {
							gameFinished.setResult(0);
							if (gameProgress.getFloor() > 0) {
								gameProgress.setFloor(gameProgress.getFloor() - 1);
							}
							gameFinished.setStatus(status, succes);
						}
						this.showGameFinished();
						gameProgress.saveGameProgress();
						triangles.clear();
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

	public void discover(boolean hitted) {
		// Only a pick made during the search phase counts and ends the round.
		if (gamePhase == 2) {
			discovered=true;
			if (hitted) {
				status = lang.getString("Success");
				succes = true;
				hits++;
			} else {
				status = lang.getString("Fail");
				succes = false;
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
		gamePhase = 1;
		hideGameStart();
	}

	@Override
	public int getMaxRounds() {
		// This needs start to have set gameProgress, since the level itself serves as the round
		// count.
		return gameProgress.getCrazyTriangleLvl();
	}
}
