/*
 * Runs the building game as a scene of four layers (background, arena, HUD and start panel) and
 * feeds the arena its vertical geometry. init must run before start: start starts each layer,
 * hands the stored heights to the arena and shows the localized start panel, and begin hides that
 * panel. Each update copies the background's y position into the arena so the two layers move
 * together.
 */
package com.ralterel.wcgames.screens;

import com.ralterel.scenes.GdxScene;
import com.ralterel.wcgames.LanguagesManager;
import com.ralterel.wcgames.models.IGameScreen;
import com.ralterel.wcgames.models.data.GameProgress;
import com.ralterel.wcgames.screens.layers.GameStart;
import com.ralterel.wcgames.screens.layers.building.GameScreenBuildingArena;
import com.ralterel.wcgames.screens.layers.building.GameScreenBuildingBackground;
import com.ralterel.wcgames.screens.layers.building.GameScreenBuildingHUD;

public class GameScreenBuilding extends GdxScene implements IGameScreen {
	//INIT DATA
	private float numFloor=5;
	/**
	 * Both counts are passed to the background layer only when init builds it, so a change takes
	 * effect on the next init.
	 */
	private float numPersonal=3;
	
	private GameScreenBuildingArena arena;
	private GameScreenBuildingBackground bg;
	private GameScreenBuildingHUD hud;
	private GameStart gameStart;
	private GameProgress gameProgress;
	private LanguagesManager lang;
	private float ybaseHeight;
	private float yFloorHeight;
	

	public GameScreenBuilding() {
		super();
		super.setSceneName("Building");
	}
	

	@Override
	public void init() {
		// Starts from an empty scene so the layers built below are the only ones present.
		this.clear();
		bg=new GameScreenBuildingBackground(numFloor,numPersonal);
		bg.setParentScene(this);
		this.addActor(bg);
		arena=new GameScreenBuildingArena();
		arena.setParentScene(this);
		this.addActor(arena);
		hud=new GameScreenBuildingHUD();
		hud.setParentScene(this);
		this.addActor(hud);
		gameStart=new GameStart();
		gameStart.setParentScene(this);
		this.addActor(gameStart);
		super.init();
	}
	
	@Override
	public void start() {
		lang=LanguagesManager.getInstance();
		bg.start();
		arena.start();
		// The heights are copied once here, so setBaseHeight and setFloorHeight must be called
		// before start or the arena keeps the old values until the next start.
		arena.setyBaseHeight(ybaseHeight);
		arena.setyFloorHeight(yFloorHeight);
		hud.start();
		gameStart.start();
		gameStart.setTitle("");
		gameStart.setDescription(lang.getString("Building description"));
		showGameStart();
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		// This is pushed every frame so the arena follows any movement of the background. It needs
		// bg and arena, so update must not run after stop has nulled them.
		arena.setBuildingYPos(bg.getPosition().y);
	}
	
	
	
	@Override
	public void stop() {
		super.stop();
		
		bg.clear();
		bg=null;
		arena.clear();
		arena=null;
		hud.clear();
		hud=null;
	}
	
	@Override
	public void begin() {
		hideGameStart();
	}
	
	@Override
	public int getMaxRounds() {
		return 3;
	}
	
	public void setBaseHeight(float ybase){
		ybaseHeight=ybase;
	}
	
	public void setFloorHeight(float ylightOn){
		yFloorHeight=ylightOn;
	}
	
	public void hideGameStart(){
		if(gameStart!=null)
			gameStart.hide();
	}
	
	public void showGameStart(){
		if(gameStart!=null)
			gameStart.show();
	}
}
