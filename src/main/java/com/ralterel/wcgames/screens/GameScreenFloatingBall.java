/*
 * Runs one session of a hold-in-zone minigame on a per-frame phase machine: phase 0 idles, `begin`
 * starts phase 1 (round banner), phase 2 is play, and phase 3 pauses on the result before choosing
 * the next round or the end screen. `start` must run after `init`, because it uses the layers that
 * `init` builds. It reads the survival flag and the saved level, and narrows the arena's low/high
 * limits to match. In phase 2 the arena is polled every frame, and a round is won once the player
 * stays in the margin for a continuous stretch. When the session ends, floor, level and record are
 * written back to `GameProgress` and saved.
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
import com.ralterel.wcgames.screens.layers.floatingball.GameScreenFloatingBallArena;
import com.ralterel.wcgames.screens.layers.floatingball.GameScreenFloatingBallBackground;
import com.ralterel.wcgames.screens.layers.floatingball.GameScreenFloatingBallHUD;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class GameScreenFloatingBall extends GdxScene implements IGameScreen{
	
	/**
	 * The arena limits are only narrowed while the gap between high and low limit stays above this
	 * value; after that, the arena keeps the last limits it was given.
	 */
	private static final int MIN_MARGIN = 24;
	private static final float TIME = 10f;
	private static final float SUCCESS_TIME = 4f;
	/**
	 * Each narrowing step raises the low limit by 12 and the high limit by 6, so the gap shrinks
	 * by 6 per step.
	 */
	private static final int MARGIN_DECREASE = 12;
	private GameScreenFloatingBallBackground bg;
	private GameScreenFloatingBallArena arena;
	private GameScreenFloatingBallHUD hud;
	private GameStart gameStart;
	private GameFinished gameFinished;
	private LanguagesManager lang;
	private GameProgress gameProgress;
	private String status;
	private boolean survivalMode, succes;
	/**
	 * gamePhase: 0 does nothing in `update`, 1 shows the round banner, 2 is active play, 3 shows
	 * the result pause.
	 */
	private int gamePhase, round, maxRounds, highLimit, lowLimit, hits;
	private float waitTime, totalTime, successTime;
	
	public GameScreenFloatingBall(){
		super.setSceneName("GameFloatingBall");
	}

	//inits
	@Override
	public void init() {
		clear();
		
		bg = new GameScreenFloatingBallBackground();
		bg.setParentScene(this);
		addActor(bg);
		
		arena = new GameScreenFloatingBallArena();
		arena.setParentScene(this);
		addActor(arena);
		
		hud = new GameScreenFloatingBallHUD();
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
		
		// The cast requires that the object stored under this key implements `IPreferences`.
		IPreferences prefs = (IPreferences) ContextManager.getInstance().get("MyGame");
		gameProgress = ContextManager.getInstance().getGameProgress();
		lang = LanguagesManager.getInstance();
		survivalMode = prefs.getSurvival();
		
		bg.start();
		arena.start();
		hud.start();
		gameStart.start();
		gameFinished.start();
		
		//start vars
		hits = 0;
		gamePhase = 0;
		round = 1;
		status = "";
		waitTime = 3.0f;
		// The starting gap is 360 - 240 = 120, so the narrowing steps can be applied 15 times
		// before the gap would drop to 24 or less.
		lowLimit = 180 + 60;
		highLimit = 360;
		arena.setLowLimit(lowLimit);
		arena.setHighLimit(highLimit);
		maxRounds = getMaxRounds();
		
		//show gamestart
		gameStart.setTitle("floating ball");
		gameStart.setDescription(lang.getString("Floating Ball description"));
		
		showGameStart();
		
		if(!survivalMode){
			//get to the current level
			maxRounds = Param.NORMAL_MODE_ROUNDS;
			gameStart.setLvl(gameProgress.getFloatingBallLvl());
			// The limits are narrowed once per level above 1. For example, level 3 runs two steps:
			// low 240→252→264 and high 360→366→372, which gives a gap of 108.
			for(int i = 1; i < gameProgress.getFloatingBallLvl(); i++){
				lowLimit += MARGIN_DECREASE;
				highLimit += (MARGIN_DECREASE / 2);
			
				// The local limits keep growing even when the gap check fails, so the arena simply
				// keeps the last pair that passed.
				if((highLimit - lowLimit) > MIN_MARGIN){
					arena.setLowLimit(lowLimit);
					arena.setHighLimit(highLimit);
				}
			}

		} else {
			// With `maxRounds` at 0, `hits == maxRounds - 1` can never be true after a success,
			// and `round < maxRounds` is always false on a fail. Survival therefore continues
			// until the first failed round.
			maxRounds = 0;
			gameStart.setHitRecord(gameProgress.getFloatingBallRecord());
			arena.setLowLimit(lowLimit);
			arena.setHighLimit(highLimit);
		}
		
	}

	//update()
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
		switch(gamePhase){
		case 1:
			// `waitTime` starts at 3 and the phase changes once it drops below 2, so the banner
			// shows for about one second.
			waitTime -= deltaTime;
			// These are reset every frame of phase 1 so that phase 2 begins with a full 10-second
			// timer and no credited hold time.
			totalTime = TIME;
			successTime = 0;
			hud.setTime(TIME);
			if(survivalMode){
				hud.setStatus(lang.getString("round") + String.valueOf(hits + 1));
			} else {
				hud.setStatus(lang.getString("round") + String.valueOf(round));
			}
			
			if(waitTime < 2){
				gamePhase = 2;
				waitTime = 3.0f;
			}
			break;
		case  2:
			hud.setStatus("");
			arena.setTouchable(Touchable.enabled);
			totalTime -= deltaTime;
			
			hud.setTime(totalTime);
			//Check if is in the margin, and if it is increase successTime
			//that time means the the player has to stay a few seconds so it could be a success
			if(arena.isInMargin()){
				// Hold time only counts while continuous: leaving the margin resets it to zero
				// below.
				successTime += deltaTime;
				// Shows the remaining hold time truncated to one decimal. For example, successTime
				// 1.27 gives (4 - 1.27) * 10 = 27.3, floored to 27, which displays as 2.7.
				hud.setStatus(String.valueOf(Math.floor((SUCCESS_TIME - successTime) * 10) / 10));
			}else{
				successTime = 0;
			}
			
			//Check if we won the game
			if(successTime >= SUCCESS_TIME){
				succes = true;
				hits++;
				status = lang.getString("Success");
				gamePhase = 3;
				waitTime = 3.0f;
			} else if(totalTime < 0){
				succes = false;
				status = lang.getString("Fail");
				gamePhase = 3;
				waitTime = 3.0f;
			}

			break;
		case 3:
			//don't let the player touch anything
			arena.setTouchable(Touchable.disabled);
			
			hud.setStatus(status + ": " + String.valueOf(hits) + lang.getString("hits"));

			//pause for a few seconds
			waitTime -= deltaTime;
			if(waitTime < 0){
				hud.setStatus(status + ": " + String.valueOf(hits) + lang.getString("hits"));

				//in survival mode the margin narrows every round
				if(survivalMode){
					lowLimit += MARGIN_DECREASE;
					highLimit += (MARGIN_DECREASE / 2);
					if((highLimit - lowLimit) > MIN_MARGIN){
						arena.setLowLimit(lowLimit);
						arena.setHighLimit(highLimit);
					}
				}
				waitTime = 3.0f;
				if(succes){
					// In normal mode the session is won when `hits` reaches one less than
					// `maxRounds`. The player then moves up a floor and a level, and the record
					// and max floor are raised if they were beaten.
					if(hits == (maxRounds - 1 )){
						gameFinished.setResult(1);
						showGameFinished();
						
						// Save the progress of the player
						gameProgress.setFloor(gameProgress.getFloor() + 1);
						if(gameProgress.getFloatingBallRecord() < hits)
							gameProgress.setFloatingBallRecord(hits);
						if(gameProgress.getFloor() > gameProgress.getMaxFloor())
							gameProgress.setMaxFloor(gameProgress.getFloor());
						gameProgress.setFloatingBallLvl(gameProgress.getFloatingBallLvl() + 1);
						
						gameProgress.saveGameProgress();
						
						IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
						if(gInterface.isSignedIn()) gInterface.unlockAchievement("CgkIrYWrkOETEAIQAQ");
						
						gamePhase = 0;
					} else {
						gamePhase = 1;
						round++;
					}
					gameFinished.setStatus(status, succes);
					
				} else {
					
					// A failed round continues only while a win is still reachable. For example,
					// with maxRounds 3: a failure in round 1 with 0 hits gives 3 - 1 + 0 = 2, so
					// play continues; a failure in round 2 with 0 hits gives 1, so the session
					// ends.
					if(round < maxRounds && (( maxRounds - round + hits) >= 2)){
						gamePhase = 1;
						round++;
					} else {
						if(survivalMode){
							gameFinished.setHits(hits);
							
							if(hits > gameProgress.getFloatingBallRecord()){
								gameProgress.setFloatingBallRecord(hits);
								
								IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
								// The survival achievement is only attempted when a new record of
								// at least 5 hits is set while signed in.
								if(gInterface.isSignedIn() && hits >= 5) gInterface.unlockAchievement("CgkIrYWrkOETEAIQBA");
								
							}
							
						} else {
							gameFinished.setResult(0);
							// A lost normal-mode session drops the player one floor, but never
							// below zero.
							if(gameProgress.getFloor() > 0){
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
		default:
			break;
		}

	}

	//stop()
	@Override
	public void stop() {
		// The layers are cleared and set to null, so the show/hide helpers below check for null
		// before using them.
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
	
	public void showGameStart(){
		if(gameStart != null){
			gameStart.show();
		}
	}
	
	public void hideGameStart(){
		if(gameStart != null){
			gameStart.hide();
		}
	}
	
	public void showGameFinished(){
		if(gameFinished != null){
			gameFinished.show();
		}
	}
	
	public void hideGameFinished(){
		if(gameFinished != null){
			gameFinished.hide();
		}
	}

	@Override
	public void begin() {
		// `begin` moves play from phase 0 to phase 1, which starts the first round banner on the
		// next `update`.
		gamePhase = 1;
		hideGameStart();
		
	}

	@Override
	public int getMaxRounds() {
		// Returns the saved level. `start` replaces this value in both modes after calling it.
		return gameProgress.getFloatingBallLvl();
	}
}
