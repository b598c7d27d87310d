/*
 * Runs a whack-a-mole game as a scene driven by an integer phase in update. Each round shows the
 * mole at random cells (x 0 to 3, y 0 to 2) for a window that shrinks by ten percent on each
 * appearance. shot() records whether the player hit the current mole, and missing any mole fails
 * the round. Normal mode sets the round length from the level and can be won, while survival adds
 * one mole per cleared round and goes on until a failure. Results go to the shared GameProgress,
 * which is saved when a game ends.
 */
package com.ralterel.wcgames.screens;

import com.ralterel.Assets;
import com.ralterel.IGoogleInterface;
import com.ralterel.Utils;
import com.ralterel.core.audio.ISound;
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
import com.ralterel.wcgames.screens.layers.wakamole.GameScreenWakaMoleArena;
import com.ralterel.wcgames.screens.layers.wakamole.GameScreenWakaMoleBackground;
import com.ralterel.wcgames.screens.layers.wakamole.GameScreenWakaMoleHUD;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Random;

public class GameScreenWakaMole extends GdxScene implements IGameScreen{

	private static final String LOG = "GameWakaMole";
	/**
	 * Starting mole window in seconds. Phase 1 also uses it as its threshold, so the lead-in lasts
	 * about one second from a waitTime of 3.
	 */
	private static final float INIT_CHANGE_TIME = 2;
	/**
	 * Moles in the first survival round; normal mode replaces it with level+4.
	 */
	private static final int   INIT_STEPS = 5;

	private GameScreenWakaMoleBackground bg;
	private GameScreenWakaMoleArena arena;
	private GameScreenWakaMoleHUD hud;
	
	private int round;
	/**
	 * Moles still to show in this round.
	 */
	private int steps;
	private int gamePhase;
	private int maxRounds;
	/**
	 * Rounds cleared, incremented when the last mole window of a round closes.
	 */
	private int hits;
	private float changeTime;
	/**
	 * Seconds left in the current mole's window.
	 */
	private float change;
	private float waitTime;
	/**
	 * hitted holds the last shot's result; shoted blocks a second shot on the same mole.
	 */
	private boolean hitted;
	private boolean success;
	private boolean shoted;
	private String status;
	
	private GameStart    gameStart;
	private GameFinished gameFinished;
	
	private GameProgress gameProgress;
	private LanguagesManager lang;
	
	private boolean survivalMode;
	
	private ISound lookAtMe;
	private ISound hit;	

	
	public GameScreenWakaMole() {
		
		super();
		
		super.setSceneName("GameWakaMole");
		
		// Registered with the base scene here; their assets are fetched in start.
		super.addSoundAsset(Param.ObgSounds.LOOKATME);
		super.addSoundAsset(Param.ObgSounds.HIT);
		
	}
	
	@Override
	public void init() {

		clear();

		bg = new GameScreenWakaMoleBackground();
		bg.setParentScene(this);
		addActor(bg);

		arena = new GameScreenWakaMoleArena();
		arena.setParentScene(this);
		addActor(arena);
		
		hud = new GameScreenWakaMoleHUD();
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
		
		IPreferences prefs = (IPreferences)ContextManager.getInstance().get("MyGame");
		
		gameProgress = ContextManager.getInstance().getGameProgress();
		lang = LanguagesManager.getInstance();
		survivalMode = prefs.getSurvival();

		bg.start();
		arena.start();
		hud.start();
		gameStart.start();
		gameFinished.start();
		
		// Shooting stays off and the mole hidden until phase 1 hands over to phase 2.
		arena.setShotEnabled(false);
		arena.getMole().setVisible(false);
		changeTime = INIT_CHANGE_TIME;
		steps = INIT_STEPS;
		change = changeTime;
		hits = 0;
		gamePhase = 0;
		round = 1;
		status = "";
		waitTime = 3;
		

		gameStart.setTitle("waka mole");
		gameStart.setDescription(lang.getString("WakaMole description"));

		showGameStart();
		
		if (!survivalMode) {
		
			maxRounds = Param.NORMAL_MODE_ROUNDS;
			gameStart.setLvl(gameProgress.getWakaMoleLvl());
			steps = gameProgress.getWakaMoleLvl()+4;
			
		} else {
			
			// maxRounds 0 makes both round-limit tests in phase 3 fail, so survival can never win
			// and any failure ends the game.
			maxRounds = 0;
			gameStart.setHitRecord(gameProgress.getWakaMoleRecord());
			
		}
		
		lookAtMe = Param.ObgSounds.LOOKATME.getAsset();
		hit = Param.ObgSounds.HIT.getAsset();
		
	}
	
	@Override
	public void update(float deltaTime) {

		super.update(deltaTime);
		
		switch(gamePhase) {
		case 1:
			waitTime -= deltaTime;
			
			if (survivalMode) {
				// Survival numbers rounds by cleared rounds plus one.
				hud.setStatus(lang.getString("round") + String.valueOf(hits+1));
			} else {
				hud.setStatus(lang.getString("round") + String.valueOf(round));
			}
			
			// Play begins once waitTime drops below 2. change 0 makes the first mole appear on the
			// very next frame.
			if (waitTime < INIT_CHANGE_TIME) {
				hud.setStatus("");
				gamePhase = 2;
				bg.setTouchable(Touchable.enabled);
				arena.setShotEnabled(true);
				success = true;
				shoted = false;
				change = 0;
			}
			break;
		
		case 2:
			// A round lasts while moles remain or the current window is open; once both run out,
			// the round is cleared and hits grows.
			if (steps>0 || change>0) {
				change -= deltaTime;
				if (change <= 0) {
					Utils.logDebug(LOG, "change <= 0, success = " + String.valueOf(success));
					// A new mole appears only if the previous one was hit; a missed mole sends the
					// game to phase 3 as a failure.
					if (success && steps>0) {
						arena.getMole().setVisible(true);
						--steps;
						change = changeTime;
						Random random = new Random();
						int x = random.nextInt(4);
						int y = random.nextInt(3);
						arena.getMole().setCell(x, y);
						arena.getMole().show(changeTime);
						Assets.getSoundManager().play(lookAtMe);
						Utils.logDebug(LOG, "mole in position :" + String.valueOf(x) + "," + String.valueOf(y));
						// Windows run 2, 1.8, 1.62, 1.458 s and so on; shrinking stops after
						// changeTime first falls to 0.2 or less.
						if (changeTime > 0.2)
							changeTime *= 0.9f;	
						hitted = false;
						shoted = false;
					} else if (!success)
						gamePhase = 3;
				} else {
					// While a window is open, success follows the shot on every frame, so its
					// value when the window closes decides what happens next.
					if (hitted) {
						success = true;
						status =  lang.getString("Success");
					} else {
						success = false;
						status = lang.getString("Fail");
					}
				}
			} else {
				gamePhase = 3;
				// Only this cleared path resets waitTime. The failure path keeps the value phase 1
				// left (just under 2), so the fail status shows for a shorter time.
				waitTime = 3;
				hits =hits + 1;
			}
			break;
			
		case 3:
			// Runs on every frame of the wait. It also resets the mole count and the window for
			// the next round: hits+5 in survival, level+4 in normal mode.
			arena.setShotEnabled(false);
			arena.getMole().setVisible(false);
			bg.setTouchable(Touchable.disabled);
			hud.setStatus(status);
			if (survivalMode) {
				steps = hits+5;
			} else {
				steps = gameProgress.getWakaMoleLvl()+4;
			}
			changeTime = INIT_CHANGE_TIME;
			change = changeTime;
			waitTime -= deltaTime;
			if (waitTime < 0) {
				waitTime = 3;
				if (success) {
					// hits already counts the round just cleared, so normal mode is won after
					// maxRounds-1 cleared rounds.
					if (hits == maxRounds-1) {
						gameFinished.setResult(1);
						showGameFinished();
						gameProgress.setFloor(gameProgress.getFloor()+1);
						if (gameProgress.getWakaMoleRecord() < hits)
							gameProgress.setWakaMoleRecord(hits);
						if (gameProgress.getFloor() > gameProgress.getMaxFloor())
							gameProgress.setMaxFloor(gameProgress.getFloor());
						gameProgress.setWakaMoleLvl(gameProgress.getWakaMoleLvl()+1);
						gameProgress.saveGameProgress();
						IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
						if (gInterface.isSignedIn()){
							gInterface.unlockAchievement("YOUR_ACHIEVEMENT_ID_1");
						}
						gamePhase = 0;
					} else {
						gamePhase = 1;
						round = round + 1;
					}
					gameFinished.setStatus(status, success);
				} else {
					// A failed round is replayed as the next round while rounds remain and
					// maxRounds - round + hits is at least 2. Example: round 2, hits 1 and
					// maxRounds 3 gives 2, so play goes on.
					if ((round < maxRounds) && ((maxRounds - round + hits) >= 2)) {
						
							gamePhase = 1;
							round = round+1;
						
					} else {
						if (survivalMode) {
							gameFinished.setHits(hits);
							if (hits > gameProgress.getWakaMoleRecord()) {
								gameProgress.setWakaMoleRecord(hits);
								IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
								if (gInterface.isSignedIn()){
																	
									// The achievement is unlocked only when a new survival record
									// of 7 or more hits is set while signed in.
									if(hits >= 7)
										gInterface.unlockAchievement("YOUR_ACHIEVEMENT_ID_2");
								}
							}
						} else {
							gameFinished.setResult(0);
							// A normal loss drops one floor, but never below 0.
							if (gameProgress.getFloor() > 0)
								gameProgress.setFloor(gameProgress.getFloor()-1);
							gameFinished.setStatus(status, success);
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
	
	/**
	 * Only the first shot per mole counts, until a new mole resets shoted. A hit plays the
	 * animation for the window's remaining time, or for 0 once it has run out.
	 */
	public void shot(boolean hitted) {
		if (!shoted){
			Assets.getSoundManager().play(hit);
			shoted = true;
			this.hitted = hitted;
			if (hitted){	
				if (change > 0)
					arena.getMole().hitAnimation(change);
				else
					arena.getMole().hitAnimation(0);
			}
		}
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

	@Override
	public void begin() {

		gamePhase = 1;
		hideGameStart();

	}
	
	@Override
	public int getMaxRounds() {
		
		// Reports the waka mole level, not the maxRounds field.
		return gameProgress.getWakaMoleLvl();
		
	}
	
}
