/*
 * Holds the two chameleon actors, thief and cop, of the chameleon hunt screen. init creates both,
 * links them to the parent scene and adds them to the layer. start forwards to both after the
 * layer starts, and setShotEnabled switches shooting on or off for both together.
 */
package com.ralterel.wcgames.screens.layers.chameleonhunter;

import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.models.chameleonhunter.CopChameleon;
import com.ralterel.wcgames.models.chameleonhunter.ThiefChameleon;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class GameScreenChameleonArena extends GdxLayer{
	
	TextureAtlas atlas;
	private ThiefChameleon thiefChameleon;
	private CopChameleon copChameleon;
	
	@Override
	public void init() {
		thiefChameleon = new ThiefChameleon();
		thiefChameleon.setParentScene(getParentScene());
		
		copChameleon = new CopChameleon();
		copChameleon.setParentScene(getParentScene());
		
		// Scene2d draws children in the order they were added, so the thief is drawn over the cop.
		addActor(copChameleon);
		addActor(thiefChameleon);
		super.init();
	}
	
	@Override
	public void start() {
		super.start();
		thiefChameleon.start();
		copChameleon.start();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	public ThiefChameleon getThiefChameleon() {
		return thiefChameleon;
	}
	public CopChameleon getCopChameleon() {
		return copChameleon;
	}
	public void setShotEnabled(boolean shotEnabled) {
		thiefChameleon.setShotEnabled(shotEnabled);
		copChameleon.setShotEnabled(shotEnabled);
	}

}
