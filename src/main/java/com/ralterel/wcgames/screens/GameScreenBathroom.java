/*
 * Builds a scene from a background, an arena and a HUD layer, each linked back to this scene. On
 * start it fills the HUD with the current and highest floor from the shared game progress.
 */
package com.ralterel.wcgames.screens;

import com.ralterel.Utils;
import com.ralterel.scenes.GdxScene;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.data.GameProgress;
import com.ralterel.wcgames.screens.layers.bathroom.GameScreenBathroomArena;
import com.ralterel.wcgames.screens.layers.bathroom.GameScreenBathroomBackground;
import com.ralterel.wcgames.screens.layers.bathroom.GameScreenBathroomHUD;

public class GameScreenBathroom extends GdxScene {
	private static final String LOG = "Bathroom";
	private GameScreenBathroomBackground bg;
	private GameScreenBathroomArena arena;
	private GameScreenBathroomHUD hud;

	public GameScreenBathroom() {
		super.setSceneName("Bathroom");
	}
	
	@Override
	public void init() {
		// Removing existing children first keeps a repeated init from stacking a second set of
		// layers.
		this.clear();//safety clear
		this.bg = new GameScreenBathroomBackground();
		bg.setParentScene(this);
		addActor(bg);
		
		this.arena = new GameScreenBathroomArena();
		arena.setParentScene(this);
		addActor(arena);
		
		this.hud = new GameScreenBathroomHUD();
		hud.setParentScene(this);
		addActor(hud);

		super.init();
	}
	
	@Override
	public void start() {
		// Progress is read at start rather than init, so each start shows the floors as they are
		// at that moment.
		GameProgress game = ContextManager.getInstance().getGameProgress();
		
		bg.start();
		arena.start();
		hud.start();
		
		hud.setFloor(game.getFloor());
		hud.setMaxFloor(game.getMaxFloor());
		
		Utils.logDebug(LOG, "floor " + game.getFloor());
	}
	
	@Override
	public void stop() {
		super.stop();
		// Only the background is released here; arena and hud stay referenced until the next init
		// replaces them.
		bg.clear();
		bg = null;
	}
}
