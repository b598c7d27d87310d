/*
 * Draws the blind-spot backdrop and turns the whole layer into a touch target. Any touch down on
 * it calls discover on the parent scene. start loads the sprite, sizes the layer to the full
 * virtual screen and installs the listener, so it must run before drawing or touching.
 */
package com.ralterel.wcgames.screens.layers.blindspot;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.screens.GameScreenBlindSpot;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameScreenBlindSpotBackground extends GdxLayer   {
	
	private static final String BACKGROUND      = "blindspot_background";
	TextureAtlas atlas;
	Sprite backGround;
	Skin skin;


	@SuppressWarnings("deprecation")
	public GameScreenBlindSpotBackground() {
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_BLINDSPOT);
	}
	

	
	@Override
	public void start() {
		// start can run again. Clearing first keeps the touch listener from being added twice.
		clear();
		
		atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_BLINDSPOT);
		skin = new Skin(atlas);
		backGround =  new Sprite(skin.getRegion(BACKGROUND));
		
		// A group only receives hits inside its bounds. Covering the whole virtual screen lets a
		// touch anywhere reach the listener.
		setBounds( 0, 0,  Param.VIRTUAL_WIDTH, Param.VIRTUAL_HEIGHT);
		addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Utils.logDebug("SHOT:", "you turn ligths on!!");	
				((GameScreenBlindSpot) getParentScene()).discover();
				// Returning true claims the touch, so later events of the same gesture go to this
				// listener.
				return true;
			}			
		});
		
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {		

		backGround.draw(spriteBatch);
		
		super.draw(spriteBatch, parentAlpha);
	}
	
}
