/*
 * Holds the thief and house actors of the blind-spot game and exposes them to the owning scene.
 * init builds both and attaches them before the base init. start runs the base start first, then
 * the thief, then the house.
 */
package com.ralterel.wcgames.screens.layers.blindspot;

import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.models.blindspot.BlindSpotHouse;
import com.ralterel.wcgames.models.blindspot.BlindSpotThief;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class GameScreenBlindSpotArena extends GdxLayer   {

	private BlindSpotThief thief;
	private BlindSpotHouse house;
	TextureAtlas atlas;
	

	@Override
	public void init() {
		thief = new BlindSpotThief();  
		thief.setParentScene(this.getParentScene());
		addActor(thief);	
		
		house = new BlindSpotHouse();  
		house.setParentScene(this.getParentScene());
		addActor(house);
		
		super.init();	
	}

	@Override
	public void start() {
		super.start();
		thief.start();
		house.start();		
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	public BlindSpotThief getThief(){
		return thief;
	}
	
	public BlindSpotHouse getHouse(){
		return house;
	}

	/**
	 * Passes the size straight to the house, so it requires init to have run.
	 */
	public void setWindowSize(int size) {
		house.setWindowSize(size);
	}

}
