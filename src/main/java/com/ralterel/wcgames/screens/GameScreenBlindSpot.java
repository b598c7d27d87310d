/*
 * Runs a timing game in which a thief crosses a house and the player must stop him inside a lit
 * window. begin enters phase 1, which after one second launches the thief at a random speed and
 * enters phase 2, where the background accepts touches. discover scores the thief's position and
 * enters phase 3, which after three seconds either starts another round or ends the game and saves
 * progress. Normal mode plays a fixed number of rounds with a window that narrows per level;
 * survival mode continues until the first miss.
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
import com.ralterel.wcgames.models.blindspot.BlindSpotHouse;
import com.ralterel.wcgames.models.data.GameProgress;
import com.ralterel.wcgames.screens.layers.GameFinished;
import com.ralterel.wcgames.screens.layers.GameStart;
import com.ralterel.wcgames.screens.layers.blindspot.GameScreenBlindSpotArena;
import com.ralterel.wcgames.screens.layers.blindspot.GameScreenBlindSpotBackground;
import com.ralterel.wcgames.screens.layers.blindspot.GameScreenBlindSpotHUD;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Random;

public class GameScreenBlindSpot extends GdxScene implements
		IGameScreen {
	private static final int WINDOW_DECREASE = 20;
	private GameScreenBlindSpotBackground bg;
	private GameScreenBlindSpotArena arena;
	private GameScreenBlindSpotHUD hud;
	private GameStart gameStart;
	private GameFinished gameFinished;
	private GameProgress gameProgress;
	private LanguagesManager lang;

	// 0 = idle/finished, 1 = intro, 2 = sneak, 3 = discover
	private int gamePhase;
	private int hits;
	private int round;
	private int maxRounds;
	/**
	 * Survival keeps this at 200 and subtracts 20 per hit wherever the window is applied and
	 * tested.
	 */
	private int windowSize;
	private boolean survivalMode;
	private String status;
	private boolean succes;
	private float waitTime;

	public GameScreenBlindSpot() {
		super.setSceneName("GameBlindSpot");
	}
	
	@Override
	public void init() {
		this.clear();//safety clear
		
		this.bg = new GameScreenBlindSpotBackground();
		bg.setParentScene(this);
		addActor(bg);
		
		this.arena = new GameScreenBlindSpotArena();
		arena.setParentScene(this);
		addActor(arena);
		
		this.hud = new GameScreenBlindSpotHUD();
		hud.setParentScene(this);
		addActor(hud);

		this.gameStart = new GameStart();
		gameStart.setParentScene(this);
		addActor(gameStart);

		this.gameFinished = new GameFinished();
		gameFinished.setParentScene(this);
		addActor(gameFinished);

		super.init();
	}

	@Override
	public void start() {
		IPreferences prefs = (IPreferences) 
				ContextManager.getInstance().get("MyGame");
		
		this.gameProgress = ContextManager.getInstance().getGameProgress();
		this.lang = LanguagesManager.getInstance();
		this.survivalMode = prefs.getSurvival();
		
		bg.start();
		bg.setTouchable(Touchable.disabled);
		arena.start();
		hud.start();
		gameStart.start();
		gameFinished.start();
		
		// succes is not reset here, because discover sets it before phase 3 reads it.
		hits = 0;
		gamePhase = 0;
		round = 1;
		status ="";
		waitTime = 3.0f;

		gameStart.setTitle("blind spot");
		gameStart.setLvl(gameProgress.getBlindSpotLvl());
		gameStart.setDescription(lang.getString("BlindSpot description"));

		this.showGameStart();
		
		if(!survivalMode) {
			maxRounds = Param.NORMAL_MODE_ROUNDS;
			gameStart.setLvl(gameProgress.getBlindSpotLvl());
			
			// Example: level 3 gives 200 - 60 = 140 pixels; from level 9 on the window is held at
			// 20.
			windowSize = 200 - WINDOW_DECREASE * gameProgress.getBlindSpotLvl();
			if(windowSize < WINDOW_DECREASE)
				windowSize = WINDOW_DECREASE;
			
			arena.setWindowSize(windowSize);
		} else {
			// With maxRounds 0, the success test hits == maxRounds - 1 can never hold and the
			// failure test round < maxRounds is always false, so survival ends on the first miss.
			maxRounds = 0;
			gameStart.setHitRecord(gameProgress.getBlindSpotRecord());
			
			windowSize = 200;
			arena.setWindowSize(windowSize);
		}
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		switch(this.gamePhase) {
		case 1:
			waitTime -= deltaTime;
			
			if(survivalMode) {
				hud.setStatus(lang.getString("round") + String.valueOf(hits + 1));
			} else {
				hud.setStatus(lang.getString("round") + String.valueOf(round));
			}
			
			// begin is called on every frame of the intro, not once.
			arena.getThief().begin();

			// waitTime starts at 3, so this fires after one second of intro; the thief speed is
			// then 100 to 299.
			if(waitTime < 2.0f) {
				gamePhase = 2;
				waitTime = 3.0f;
				arena.getThief().setSpeed((new Random()).nextInt(200) + 100);
				arena.getThief().setStarted(false);
			}
			break;
		case 2:
			hud.setStatus("");
			bg.setTouchable(Touchable.enabled);
			arena.getThief().setStarted(true);
			break;
		case 3:
			bg.setTouchable(Touchable.disabled);
			hud.setStatus(status + ": " + String.valueOf(hits) + lang.getString("hits"));
			arena.getThief().setSpeed(0);
			waitTime -= deltaTime;
			
			if(waitTime < 0) {
				arena.getHouse().turnLightOff();
				
				hud.setStatus(status + ": " + String.valueOf(hits) + lang.getString("hits"));

				// Example: after 3 hits the survival window shrinks to 200 - 60 = 140; the guard
				// keeps it positive.
				if(windowSize > WINDOW_DECREASE * hits && survivalMode) {
					arena.setWindowSize(windowSize - WINDOW_DECREASE * hits);
				}
				
				waitTime = 3.0f;
				if(!succes) {
					// Example with 3 rounds: a miss in round 2 with no hits gives 3 - 2 + 0 = 1,
					// so the game ends there.
					if(round < maxRounds && 
							(maxRounds - round + hits >= 2)) { //keep playing only while winning is still possible
						gamePhase = 1;
						round++;
					} else {
						if(survivalMode) {
							gameFinished.setHits(hits);
							
							if(hits > gameProgress.getBlindSpotRecord()) {
								gameProgress.setBlindSpotRecord(hits);
							}
						} else {
							gameFinished.setResult(0);
								
							// A normal-mode loss drops one floor, but never below 0.
							if(gameProgress.getFloor() > 0)
								gameProgress.setFloor(gameProgress.getFloor() - 1);
							
							gameFinished.setStatus(status, succes);
						}
						
						showGameFinished();

						gameProgress.saveGameProgress();
						
						gamePhase = 0;
					}
				} else {
					// Winning needs maxRounds - 1 hits, so one miss is allowed in normal mode.
					if(hits == maxRounds - 1) {
						gameFinished.setResult(1);
						this.showGameFinished();
						gameProgress.setFloor(gameProgress.getFloor() + 1);

						if(gameProgress.getBlindSpotRecord() < hits) {
							gameProgress.setBlindSpotRecord(hits);
						}
						// maxFloor only ever grows, tracking the highest floor reached.
						if(gameProgress.getFloor() > gameProgress.getMaxFloor()) {
							gameProgress.setMaxFloor(gameProgress.getFloor());
						}
						
						gameProgress.setBlindSpotLvl(gameProgress.getBlindSpotLvl() + 1);

						gameProgress.saveGameProgress();
						
						IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
						if (gInterface.isSignedIn()) {
							gInterface.unlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER");
						}
						
						gamePhase = 0;
					} else {
						gamePhase = 1;
						round++;
					}
					
					// Status is set in both success branches, including a win, after
					// showGameFinished has already run.
					gameFinished.setStatus(status, succes);
				}
			}
			break;
		default:
			//by default do nothing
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
	
	public void discover() {
		this.gamePhase = 3;
		float thiefPos = arena.getThief().getXPos();
		float windowStart = BlindSpotHouse.WINDOW_START_X_POS; 
		arena.getHouse().turnLightsOn();
		// The hit zone is the drawn window (start, start + windowSize), both ends exclusive; in
		// survival mode it shrinks by 20*hits as update() draws it. hits is only incremented after this test.
		if(thiefPos > windowStart && thiefPos < (windowStart + windowSize - (survivalMode ? WINDOW_DECREASE * hits : 0))) {
			status = lang.getString("Success");
			hits++;
			succes = true;
		} else {
			status = lang.getString("Fail");
			succes = false;
		}
	}

	public void showGameStart() {
		// These null checks matter after stop, which drops every layer reference.
		if(gameStart != null) {
			gameStart.show();
		}
	}

	public void hideGameStart() {
		if(gameStart != null) {
			gameStart.hide();
		}
	}

	public void showGameFinished() {
		if(gameFinished != null) {
			gameFinished.show();
		}
	}

	public void hideGameFinished()	{
		if(gameFinished != null) {
			gameFinished.hide();
		}
	}

	@Override
	public void begin() {
		// This is the only way out of the idle phase 0 set by start.
		gamePhase = 1;
		hideGameStart();
	}

	@Override
	public int getMaxRounds() {
		// This reports the normal-mode round count even in survival mode, where maxRounds is 0.
		return Param.NORMAL_MODE_ROUNDS;
	}
}
