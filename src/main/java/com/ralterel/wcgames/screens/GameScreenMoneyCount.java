/*
 * Runs one session of a coin-summing minigame on a per-frame phase machine. `begin` moves it from
 * idle phase 0 to phase 1, which generates random coins once per round, passes their total and
 * values to the HUD buttons, and after a short delay places and shows them. Phase 2 counts down
 * the answer time until `discover` records an answer or time runs out. Phase 3 pauses on the
 * result, then either clears the coin state for the next round or shows the end screen and saves
 * progress. `init` must run before `start`, and `start` before `begin`.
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
import com.ralterel.wcgames.screens.layers.moneycount.GameScreenMoneyCountArena;
import com.ralterel.wcgames.screens.layers.moneycount.GameScreenMoneyCountBackground;
import com.ralterel.wcgames.screens.layers.moneycount.GameScreenMoneyCountHUD;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class GameScreenMoneyCount extends GdxScene implements IGameScreen{
	
		private static final String LOG = "GameMoneyCount";
		/**
		 * A round uses 3 coins plus one per level above 1 (normal mode) or one per hit so far
		 * (survival), capped at `MAX_COINS`.
		 */
		private static final int INIT_COINS = 3;
		private static final int MAX_COINS = 12;
		/**
		 * Answer time in seconds; it only starts counting down 1.5 seconds into phase 2.
		 */
		private static final float PLAY_TIME = 5f;
		private GameScreenMoneyCountBackground bg;
		private GameScreenMoneyCountArena arena;
		private GameScreenMoneyCountHUD hud;
		private GameStart gameStart;
		private GameFinished gameFinished;
		private LanguagesManager lang;
		/**
		 * Holds the values of the current round's coins. An empty list in phase 1 is the signal to
		 * generate a new set.
		 */
		private Array<Integer> coins;
		private GameProgress gameProgress;
		private String status, total;
		/**
		 * `positioned` makes sure coins are placed only once per round; `discovered` is set by
		 * `discover` and ends phase 2.
		 */
		private boolean survivalMode, succes, positioned, discovered;
		private int gamePhase, round, maxRounds, hits;
		private float waitTime, playTime;
		
		public GameScreenMoneyCount(){
			super.setSceneName("GameMoneyCount");
		}

		//inits
		@Override
		public void init() {
			clear();
			
			bg = new GameScreenMoneyCountBackground();
			bg.setParentScene(this);
			addActor(bg);
			
			arena = new GameScreenMoneyCountArena();
			arena.setParentScene(this);
			addActor(arena);
			
			hud = new GameScreenMoneyCountHUD();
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
			// The answer buttons stay hidden until phase 1 has built the coins they refer to.
			hud.hideButtons();
			gameStart.start();
			gameFinished.start();
			
			//start vars
			coins = new Array<Integer>();
			succes = false;
			hits = 0;
			status = "";
			waitTime = 3.0f;
			playTime = PLAY_TIME;
			positioned = false;
			gamePhase = 0;
			round = 1;
			discovered = false;
			maxRounds = getMaxRounds();
			
			//show gamestart
			gameStart.setTitle("money count");
			gameStart.setDescription(lang.getString("MoneyCount description"));

			showGameStart();
			
			if(!survivalMode){
				//get current level
				maxRounds = Param.NORMAL_MODE_ROUNDS;
				gameStart.setLvl(gameProgress.getMoneyCountLvl());
			} else {
				// With `maxRounds` at 0, a success never matches `hits == -1` and a failure never
				// satisfies `round < 0`, so survival lasts until the first miss.
				maxRounds = 0;
				gameStart.setHitRecord(gameProgress.getMoneyCountRecord());
			}
			
		}

		//update()
		@Override
		public void update(float deltaTime) {
			super.update(deltaTime);
			
			switch(gamePhase){
			case 1:
				Utils.logDebug(LOG, "Phase 1");
				waitTime -= deltaTime;
				
				if(survivalMode){
					hud.setStatus(lang.getString("round") + String.valueOf(hits + 1));
				} else {
					hud.setStatus(lang.getString("round") + String.valueOf(round));
				}
				
				int inGameCoins;
				if(survivalMode){
					// For example, survival with 4 hits uses 7 coins, and normal level 4 uses 3 +
					// 4 - 1 = 6 coins. Survival at 10 hits would reach 13 and is capped to 12
					// below.
					inGameCoins = INIT_COINS + hits;
				} else {
					inGameCoins = INIT_COINS + gameProgress.getMoneyCountLvl() - 1;
				}
				
				if(inGameCoins > MAX_COINS)
					inGameCoins = MAX_COINS;
				
				// Because the list is only filled while empty, this block runs on the first
				// phase-1 frame of each round, even though phase 1 lasts several frames.
				if(coins.size == 0){
					for(int i = 0; i < inGameCoins; i++){
						// Each coin value is uniformly 1 to 8 inclusive, and the same value is
						// also added to the arena.
						int coinNumber = new Random().nextInt(8) + 1;
						coins.add(coinNumber);
						arena.addCoin(coinNumber);
					}				
					// The correct answer comes from the arena's own sum of the coins just added,
					// not from the `coins` list.
					total = String.valueOf(arena.countCoins());

					hud.setButtonsListeners(total, coins);
					
					Utils.logDebug(LOG, "La suma es: " + arena.countCoins());
				}
				
				// After about one second, `waitTime` is reset to 3 for phase 2's grace period, and
				// the coins are placed and revealed.
				if(waitTime < 2){
					waitTime = 3;
					if(!positioned){
						arena.posCoins();
						positioned = true;
					}
					gamePhase = 2;
					arena.showCoins();
				}
				
				hud.showButtons();

				
				break;
			case 2:
				hud.showButtons();
				Utils.logDebug(LOG, "Phase 2");
				hud.setStatus("");
				waitTime -= deltaTime;
				
				// Phase 2 begins with `waitTime` at 3, so the timer holds still for its first 1.5
				// seconds.
				if(waitTime < 1.5f){
					playTime -= deltaTime;
				}
				
				hud.setTime(playTime);
				
				// An answer takes priority over the timeout on the same frame. `discover` has
				// already set `status` and `succes`, so only the timeout branch sets them here.
				if(discovered){
					gamePhase = 3;
					waitTime = 3.0f;
					playTime = PLAY_TIME;
				} else if(playTime < 0){
					gamePhase = 3;
					waitTime = 3.0f;
					playTime = PLAY_TIME;
					succes = false;
					status = lang.getString("TimeOut");
				}
				
				break;
			case 3:
				Utils.logDebug(LOG, "Phase 3");
				hud.setStatus(status);
				waitTime -= deltaTime;
				
				if(waitTime < 0){
					if(succes){
						// In normal mode the session is won when `hits` reaches one less than
						// `maxRounds`. The player moves up a floor and a level, and the record and
						// max floor are raised if beaten.
						if(hits == (maxRounds - 1 )){
							gameFinished.setResult(1);
							showGameFinished();
							
							gameProgress.setFloor(gameProgress.getFloor() + 1);
							if(gameProgress.getMoneyCountRecord() < hits)
								gameProgress.setMoneyCountRecord(hits);
							if(gameProgress.getFloor() > gameProgress.getMaxFloor())
								gameProgress.setMaxFloor(gameProgress.getFloor());
							gameProgress.setMoneyCountLvl(gameProgress.getMoneyCountLvl() + 1);
							
							gameProgress.saveGameProgress();
							
							IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
							if(gInterface.isSignedIn()) gInterface.unlockAchievement("CgkIrYWrkOETEAIQAQ");
							
							gamePhase = 0;
						} else {
							waitTime = 3.0f;
							// Clearing both flags and both coin stores lets the next phase 1
							// generate and place a fresh set.
							discovered = false;
							positioned = false;
							coins.clear();
							arena.clearCoins();
							gamePhase = 1;
							round++;
						}
						gameFinished.setStatus(status, succes);
						
					} else {
						// A miss continues only while a win is still reachable. For example, with
						// maxRounds 3: a miss in round 2 with 1 hit gives 3 - 2 + 1 = 2, so play
						// continues; with 0 hits it gives 1, so the session ends.
						if(round < maxRounds && (( maxRounds - round + hits) >= 2)){
							waitTime = 3.0f;
							discovered = false;
							positioned = false;
							coins.clear();
							arena.clearCoins();
							gamePhase = 1;
							round++;
						} else {
							if(survivalMode){
								gameFinished.setHits(hits);
								
								if(hits > gameProgress.getMoneyCountRecord()){
									gameProgress.setMoneyCountRecord(hits);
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
							// The list is emptied so that a later phase 1 would generate new coins
							// instead of reusing these.
							coins.clear();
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
			// The layers are cleared and set to null, so the show/hide helpers below check for
			// null before using them.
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
		
		/**
		 * Records an answer: `hitted` true counts a hit and sets the success status, false sets
		 * the fail status. Phase 2 then sees `discovered` on its next frame and moves to phase 3.
		 */
		public void discover(boolean hitted){
			// Only an answer given in phase 2 counts and ends the round.
			if(gamePhase == 2){
				discovered = true;
				if(hitted){
					status = lang.getString("Success");
					succes = true;
					hits++;
				} else {
					status = lang.getString("Fail");
					succes = false;
				}
			}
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
			// `begin` moves play from phase 0 to phase 1, which starts coin generation on the next
			// `update`.
			gamePhase = 1;
			hideGameStart();
			
		}

		@Override
		public int getMaxRounds() {
			// Returns the saved level. `start` replaces this value in both modes after calling it.
			return gameProgress.getMoneyCountLvl();
		}
}
