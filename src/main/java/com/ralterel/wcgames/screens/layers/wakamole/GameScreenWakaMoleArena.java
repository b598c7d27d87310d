/*
 * Holds one Mole actor for the play area. init creates it, links it to this layer's parent scene
 * and adds it before the base init runs. start starts the base layer first, then the mole.
 */
package com.ralterel.wcgames.screens.layers.wakamole;

import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.models.wakamole.Mole;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class GameScreenWakaMoleArena extends GdxLayer {
	
	TextureAtlas atlas;
	
	private Mole mole;	
	
	@Override
	public void init() {
		mole = new Mole();
		mole.setParentScene(getParentScene());
		addActor(mole);
		super.init();
	}
	
	@Override
	public void start() {
		super.start();
		mole.start();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	
	
	

	public Mole getMole(){
		return mole;
	}
	
	/**
	 * Only valid after init, because mole is null until init creates it.
	 */
	public void setShotEnabled(boolean shotEnabled){
		mole.setShotEnabled(shotEnabled);
	}

}
