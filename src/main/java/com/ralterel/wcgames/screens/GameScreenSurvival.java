/*
 * Sets up a scene of three layers (background, arena and HUD), each given this scene as parent
 * before it is added. start launches the three layers in that order and logs. update only hands
 * the frame to the base scene, so no play logic runs in this class itself. stop calls the base
 * stop, then clears the background and drops its reference.
 */
package com.ralterel.wcgames.screens;

import com.ralterel.Utils;
import com.ralterel.scenes.GdxScene;
import com.ralterel.wcgames.screens.layers.survival.GameScreenSurvivalArena;
import com.ralterel.wcgames.screens.layers.survival.GameScreenSurvivalBackground;
import com.ralterel.wcgames.screens.layers.survival.GameScreenSurvivalHUD;

public class GameScreenSurvival extends GdxScene {
	
	private static final String LOG = "Survival";
	
	private GameScreenSurvivalBackground bg;
	private GameScreenSurvivalArena arena;
	private GameScreenSurvivalHUD hud;

	public GameScreenSurvival() {
		
		super();
		
		super.setSceneName("Survival");

	}
	
	@Override
	public void init() {

		clear();

		bg = new GameScreenSurvivalBackground();
		bg.setParentScene(this);
		addActor(bg);

		arena = new GameScreenSurvivalArena();
		arena.setParentScene(this);
		addActor(arena);
		
		hud = new GameScreenSurvivalHUD();
		hud.setParentScene(this);
		addActor(hud);
		
		super.init();

	}

	@Override
	public void start() {

		bg.start();
		arena.start();
		hud.start();
		
		Utils.logDebug(LOG, "started");
		
	}
	
	@Override
	public void update(float deltaTime) {

		super.update(deltaTime);

	}
	
	@Override
	public void stop() {
		
		super.stop();

		bg.clear();
		bg = null;
	
	}
	
}
