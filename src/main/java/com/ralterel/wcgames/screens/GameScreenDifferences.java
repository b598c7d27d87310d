/*
 * Runs one timed spot-the-differences round as a scene. init stacks five layers (background,
 * arena, HUD, start panel, finish panel) and start resets the round and sets the time budget.
 * update then drives an integer phase: 0 idles, 1 waits one second after begin, 2 counts the clock
 * down, and 3 shows the outcome for three seconds before saving progress. push is called for each
 * tap and feeds the shared time, succes and status fields that phase 2 and phase 3 read. stop
 * clears and nulls every layer, which is why each show/hide method checks for null.
 */
package com.ralterel.wcgames.screens;

import com.ralterel.IGoogleInterface;
import com.ralterel.Utils;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.GdxScene;
import com.ralterel.wcgames.IPreferences;
import com.ralterel.wcgames.LanguagesManager;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.IGameScreen;
import com.ralterel.wcgames.models.data.GameProgress;
import com.ralterel.wcgames.screens.layers.GameFinished;
import com.ralterel.wcgames.screens.layers.GameStart;
import com.ralterel.wcgames.screens.layers.differences.GameScreenDifferencesArena;
import com.ralterel.wcgames.screens.layers.differences.GameScreenDifferencesBackground;
import com.ralterel.wcgames.screens.layers.differences.GameScreenDifferencesHUD;

public class GameScreenDifferences extends GdxScene implements IGameScreen {

	private final static String LOG = "GameDifferences";

	/**
	 * Starting clock in seconds in both modes, and the mark the finish score is measured from.
	 */
	private static float BASE_TIME = 100;

	private GameScreenDifferencesBackground bg;
	private GameScreenDifferencesArena arena;
	private GameScreenDifferencesHUD hud;
	private GameStart gameStart;
	private GameFinished gameFinished;

	private GameProgress gameProgress;
	private LanguagesManager lang;

	private float waitTime;
	private float time;
	private boolean succes;
	private String status;
	private boolean survivalMode;

	private int gamePhase;

	/**
	 * Constructor por defecto
	 */
	public GameScreenDifferences() {
		super();
		setSceneName("GameDifferences");

	}

	/*
	 * (non-Javadoc)
	 * @see com.ralterel.scenes.GdxScene#init()
	 */
	public void init() {

		// Descartamos todas las capas
		this.clear();

		// Creamos la layer de fondo
		bg = new GameScreenDifferencesBackground();
		bg.setParentScene(this);
		this.addActor(bg);

		// Fetched in init rather than start because the arena constructor below needs the current
		// level; start reuses this same reference.
		gameProgress = ContextManager.getInstance().getGameProgress();

		// Creamos la layer del arena
		arena = new GameScreenDifferencesArena(gameProgress.getDifferencesLvl(), 5, 5);

		arena.setParentScene(this);
		this.addActor(arena);

		// Creamos la layer del Head Up Display
		hud = new GameScreenDifferencesHUD();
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
	 * @see com.ralterel.scenes.GdxScene#start()
	 */
	public void start() {

		IPreferences prefs = (IPreferences) ContextManager.getInstance().get("MyGame");
		lang = LanguagesManager.getInstance();

		survivalMode = prefs.getSurvival();

		bg.start();
		arena.start();
		hud.start();
		gameStart.start();
		gameFinished.start();

		// Phase 0 idles until begin sets phase 1; the waitTime of 1 is the pause phase 1 takes
		// before the clock runs.
		gamePhase = 0;

		status = "";

		waitTime = 1;

		gameStart.setTitle("differences");
		gameStart.setLvl(gameProgress.getDifferencesLvl());
		gameStart.setDescription(lang.getString("Differences description"));

		this.showGameStart();

		// Normal mode loses 5 seconds per level but never drops below 20: level 3 gives 100-15=85,
		// level 16 reaches exactly 20, and higher levels stay at 20 because the check needs time
		// above 20.
		if (!survivalMode) {
			gameStart.setLvl(gameProgress.getDifferencesLvl());
			time = BASE_TIME;

			for (int i = 0; i < gameProgress.getDifferencesLvl(); i++) {
				if (time > 20) {
					time -= 5;
				}
			}
		} else {
			gameStart.setTimeRecord(gameProgress.getDifferencesRecord());
			time = BASE_TIME;
		}

	}

	/*
	 * (non-Javadoc)
	 * @see com.ralterel.scenes.GdxScene#update(float)
	 */
	public void update(float deltaTime) {
		// The base scene updates first; the phase logic below then runs once per frame with the
		// same delta.
		super.update(deltaTime);

		switch (gamePhase) {
		case 0:
			break;

		// Entered from begin; once the one-second wait passes, the status is cleared and succes is
		// reset so that only pushes made from now on can win.
		case 1:
			waitTime -= deltaTime;
			if (waitTime < 0) {
				hud.setStatus("");
				gamePhase = 2;
				succes = false;
			}
			break;
		// succes is tested before the timeout, so a round won by the push that also dropped time
		// below zero still counts as a win.
		case 2:
			time -= deltaTime;
			hud.setTime(time);
			if (succes) {
				gamePhase = 3;
				waitTime = 3;
			} else {
				if (time < 0) {
					gamePhase = 3;
					waitTime = 3;
					succes = false;
					status = lang.getString("TimeOut");
					// On timeout the arena reveals the differences during the three-second phase 3
					// pause.
					arena.showDiferences();
				}
			}
			break;
		// The status is pushed to the HUD every frame, and the result is only settled once the
		// three-second waitTime runs out.
		case 3:
			hud.setStatus(status);
			waitTime -= deltaTime;
			if (waitTime < 0) {
				waitTime = 3;
				if (succes) {
					if (survivalMode) {
						// The score is the number of whole seconds used, so a lower score is
						// better: 37.6 seconds left gives floor(100-37.6)=62.
						int timeScore = (int) Math.floor(BASE_TIME - time);
						gameFinished.setTimeScore(timeScore);
						// A record of 0 is unset, so any time replaces it.
						if (gameProgress.getDifferencesRecord() == 0 || timeScore < gameProgress.getDifferencesRecord()) {
							gameProgress.setDifferencesRecord(timeScore);
						}
						showGameFinished();
						gameProgress.saveGameProgress();
						gamePhase = 0;
					} else {
						gameFinished.setResult(1);
						showGameFinished();
						// A normal-mode win climbs one floor, raises the best floor if exceeded,
						// and advances the level before saving.
						gameProgress.setFloor(gameProgress.getFloor() + 1);
						int timeScore = (int) Math.floor(BASE_TIME - time);
						if (gameProgress.getDifferencesRecord() == 0 || timeScore < gameProgress.getDifferencesRecord()) {
							gameProgress.setDifferencesRecord(timeScore);
						}
						if (gameProgress.getFloor() > gameProgress.getMaxFloor()) {
							gameProgress.setMaxFloor(gameProgress.getFloor());
						}
						gameProgress.setDifferencesLvl(gameProgress.getDifferencesLvl() + 1);
						gameProgress.saveGameProgress();

						IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
						if (gInterface.isSignedIn()) {
							gInterface.unlockAchievement("CgkIrYWrkOETEAIQAQ");
						}
						gamePhase = 0;
						gameFinished.setStatus(status, succes);
					}

				} else {
					// On a loss, normal mode drops one floor but never below 0; survival reports
					// zero hits.
					if (survivalMode) {
						gameFinished.setHits(0);
					} else {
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
			break;
		}
	}

	/**
	 * Press opc
	 * 
	 * @param pieceNumber piece number
	 */
	public void push(int pieceNumber) {
		// The arena records the tap first, so failPush and validate below see its effect.
		arena.push(pieceNumber);

		if (arena.failPush(pieceNumber)) {
			// A wrong tap costs 10 seconds; if time goes negative, phase 2 treats it as a timeout
			// on its next frame unless this same push completed the set.
			time -= 10;
		}

		if (arena.validate()) {
			Utils.logDebug(LOG, "Has encontrado todas las diferencias!!");
			succes = true;
			status = lang.getString("Success");
		} else {
			Utils.logDebug(LOG, "wa wa wa waaaaaaaaaaa");
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralterel.scenes.GdxScene#stop()
	 */
	public void stop() {
		// Layers are nulled after clearing, so calls that arrive after stop find null and the
		// show/hide guards skip them.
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

	public void giveUp() {
		// When called during phase 2, waitTime is still below zero from phase 1, so the next
		// update settles the loss at once with whatever status was last set.
		succes = false;
		gamePhase = 3;
	}

	@Override
	public void begin() {
		// Starts the one-second lead-in of phase 1 and removes the start panel.
		gamePhase = 1;
		this.hideGameStart();
	}

	@Override
	public int getMaxRounds() {
		// Returns the stored level.
		return gameProgress.getDifferencesLvl();
	}

}
