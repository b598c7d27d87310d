/*
 * Runs a timed puzzle round as a scene whose update drives an integer phase machine. init stacks
 * five layers: background, arena, HUD, start panel and finish panel. start reads the preferences
 * and the shared GameProgress, then sets the clock. Phase 0 idles until begin() moves to phase 1,
 * a three-second lead-in that scrambles the arena. In phase 2 the clock runs while move() checks
 * each player move, and phase 3 shows the status, then records the result in GameProgress and
 * saves it. giveUp() jumps straight to phase 3 as a loss.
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
import com.ralterel.wcgames.screens.layers.puzzle.GameScreenPuzzleArena;
import com.ralterel.wcgames.screens.layers.puzzle.GameScreenPuzzleBackground;
import com.ralterel.wcgames.screens.layers.puzzle.GameScreenPuzzleHUD;

public class GameScreenPuzzle extends GdxScene implements IGameScreen {
	
	private static final String LOG = "GamePuzzle";
	/**
	 * Seconds on the clock in survival mode and the start of the per-level reduction in normal
	 * mode; every time score is BASE_TIME minus the time left.
	 */
	private static final float  BASE_TIME = 200;

	private GameScreenPuzzleBackground bg;
	private GameScreenPuzzleArena arena;
	private GameScreenPuzzleHUD hud;
	
	/**
	 * 0 idle or finished, 1 lead-in, 2 playing, 3 showing the result; only update, begin and
	 * giveUp change it.
	 */
	private int gamePhase;
	private float time;
	private float waitTime;
	/**
	 * Set true by move() once the arena validates; update reads it in phases 2 and 3.
	 */
	private boolean succes;
	private String status;
	
	private GameStart    gameStart;
	private GameFinished gameFinished;
	
	private GameProgress gameProgress;
	private LanguagesManager lang;
	
	private boolean survivalMode;
	
	
	public GameScreenPuzzle() {

		super();

		super.setSceneName("GamePuzzle");

	}

	@Override
	public void init() {
		
		clear();

		bg = new GameScreenPuzzleBackground();
		bg.setParentScene(this);
		addActor(bg);

		arena = new GameScreenPuzzleArena();
		arena.setParentScene(this);
		addActor(arena);
		
		hud = new GameScreenPuzzleHUD();
		hud.setParentScene(this);
		addActor(hud);
		
		gameStart = new GameStart();
		gameStart.setParentScene(this);
		addActor(gameStart);

		gameFinished = new GameFinished();
		gameFinished.setParentScene(this);
		addActor(gameFinished);

		super.init();

	}

	@Override
	public void start() {
		
		// The preferences object is looked up under the "MyGame" key and cast; survivalMode is
		// read once here and stays fixed for the run.
		IPreferences prefs = (IPreferences)ContextManager.getInstance().get("MyGame");
		
		gameProgress = ContextManager.getInstance().getGameProgress();
		lang = LanguagesManager.getInstance();
		survivalMode = prefs.getSurvival();

		// These calls go through the fields init creates, so init must run before start.
		bg.start();
		arena.start();
		hud.start();
		gameStart.start();
		gameFinished.start();
		
		gamePhase = 0;
		status = "";
		// Lead-in length in seconds, counted down by phase 1.
		waitTime = 3;
		

		gameStart.setTitle("puzzle");
		gameStart.setLvl(gameProgress.getPuzzleLvl());
		gameStart.setDescription(lang.getString("Puzzle description"));

		showGameStart();
		
		if (!survivalMode) {
		
			gameStart.setLvl(gameProgress.getPuzzleLvl());
			// Each level takes 20 seconds off the 200, so level 3 gives 140. From level 9 on, the
			// clock stays at the 20 s floor.
			time = BASE_TIME - gameProgress.getPuzzleLvl()*20;
			if (time < 20)
				time = 20;
			
		} else {
			
			// Survival shows the best time instead of a level and always gets the full BASE_TIME.
			gameStart.setTimeRecord(gameProgress.getPuzzleRecord());
			time = BASE_TIME;
			
		}
		
	}
	
	@Override
	public void update(float deltaTime) {

		super.update(deltaTime);

		switch(gamePhase) {
		
		// prepare game
		case 1:
			// During the last second of the lead-in (waitTime below 1), disorderPuzzle is called
			// on every frame; play begins once waitTime drops below 0.
			waitTime -= deltaTime;
			if (waitTime < 1)
				arena.disorderPuzzle();
			if (waitTime < 0) {
				hud.setStatus("");
				gamePhase = 2;
				// Clears any earlier success so each round starts unsolved.
				succes = false;
			}
			break;
			
		// game started
		case 2:
			// The clock is decremented and shown before the success check, so the HUD is current
			// on the frame the solve is seen.
			time -= deltaTime;
			hud.setTime(time);
			if (succes) {
				gamePhase = 3;
				waitTime = 3;
			} else {
				// A negative clock ends the round as a timeout; waitTime is reset so the status
				// stays up for three seconds.
				if (time < 0) {
					gamePhase = 3;
					waitTime = 3;
					succes = false;
					status = lang.getString("TimeOut");
				}
			}
			break;
		
		// show status
		case 3:
			// Pushed every frame of the wait; it holds "Success", "TimeOut", or whatever status
			// held when giveUp was called.
			hud.setStatus(status);
			waitTime -= deltaTime;
			if (waitTime < 0) {
				waitTime = 3;
				if (succes){
					if (survivalMode) {
						// Example: solved with 137.4 s left gives floor(62.6) = 62. Lower is
						// better, so it replaces a higher record, and 40 or less unlocks the
						// achievement.
						int timeScore = (int)Math.floor(BASE_TIME - time);
						gameFinished.setTimeScore(timeScore);
						if (timeScore < gameProgress.getPuzzleRecord())
							gameProgress.setPuzzleRecord(timeScore);

						IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
						if (gInterface.isSignedIn()){
							if(timeScore <= 40){
								gInterface.unlockAchievement("YOUR_ACHIEVEMENT_ID_2");
							}
						}
						showGameFinished();
						gameProgress.saveGameProgress();
						gamePhase = 0;
											
					}else {
						// A win climbs one floor, raises maxFloor when passed, and advances the
						// puzzle level, which takes 20 s off the next clock.
						gameFinished.setResult(1);
						showGameFinished();
						gameProgress.setFloor(gameProgress.getFloor()+1);
						// Normal mode keeps this run's time only when it beats the record.
						int timeScore = (int)Math.floor(BASE_TIME - time);
						if (timeScore < gameProgress.getPuzzleRecord())
							gameProgress.setPuzzleRecord(timeScore);
						if (gameProgress.getFloor() > gameProgress.getMaxFloor())
							gameProgress.setMaxFloor(gameProgress.getFloor());
						gameProgress.setPuzzleLvl(gameProgress.getPuzzleLvl()+1);

						gameProgress.saveGameProgress();
						IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
						if (gInterface.isSignedIn()){
							gInterface.unlockAchievement("YOUR_ACHIEVEMENT_ID_1");
						}
						gamePhase = 0;
						gameFinished.setStatus(status, succes);
					}
				} else {
					if (survivalMode) {
						// A survival loss reports zero hits.
						gameFinished.setHits(0);
					} else {
						gameFinished.setResult(0);
						// A normal loss drops one floor, but never below 0.
						if (gameProgress.getFloor() > 0)
							gameProgress.setFloor(gameProgress.getFloor()-1);
						gameFinished.setStatus(status, succes);
					}
					showGameFinished();
					gameProgress.saveGameProgress();
					// Back to phase 0, so update does nothing until begin is called again.
					gamePhase = 0;
				}
			}
			break;
		}
	}
	
	/**
	 * Applies the move, then validates the whole board. A solve only sets succes and status, and
	 * update acts on them on its next phase-2 frame.
	 */
	public void move(int cellX, int cellY) {
		
		arena.move(cellX, cellY, true);
		if (arena.validate()) {
			Utils.logDebug(LOG, "puzzle solved!!");
			succes = true;
			status = lang.getString("Success");
		} else {
			Utils.logDebug(LOG, "wa wa wa waaaaaaaaaaa");
		}
		
	}
	
	@Override
	public void stop() {
		
		// Each layer is cleared and its field nulled, which is why the show and hide helpers below
		// check for null.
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
		
		if (gameStart != null)
			gameStart.show();

	}

	public void hideGameStart() {

		if (gameStart != null)
			gameStart.hide();

	}
	
	public void showGameFinished() {
		
		if (gameFinished != null)
			gameFinished.show();

	}

	public void hideGameFinished() {

		if (gameFinished != null)
			gameFinished.hide();

	}
	
	public void giveUp() {
		
		// waitTime is not reset here: during play it is already below 0 from the lead-in, so the
		// loss screen comes on the next update. status is not set either, so it keeps its last
		// value.
		succes = false;
		gamePhase = 3;
		
	}

	@Override
	public void begin() {

		// Called from the start panel; phase 1 counts down the waitTime of 3 set in start.
		gamePhase = 1;
		hideGameStart();

	}
	
	@Override
	public int getMaxRounds() {
		
		// Reports the current puzzle level.
		return gameProgress.getPuzzleLvl();
		
	}
	
}
