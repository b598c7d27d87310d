/*
 * Draws the bathroom backdrop sprite beneath the layer's own children. The constructor registers
 * the atlas and a sound asset. start builds the sprite from the atlas region named by BACKGROUND,
 * so it must run before the first draw.
 */
package com.ralterel.wcgames.screens.layers.bathroom;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameScreenBathroomBackground extends GdxLayer   {
	
	private static final String BACKGROUND      = "background";
	TextureAtlas atlas;
	Sprite backGround;
	Skin skin;


	@SuppressWarnings("deprecation")
	public GameScreenBathroomBackground() {
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_BATHROOM);
		super.addSoundAsset(Param.ObgSounds.MENUMOVEMENT);
	}
	

	
	@Override
	public void start() {
		
		atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_BATHROOM);
		skin = new Skin(atlas);
		backGround =  new Sprite(skin.getRegion(BACKGROUND));
		
		
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {		

		// The backdrop is painted before super.draw so the layer's children appear on top of it.
		backGround.draw(spriteBatch);
		
		super.draw(spriteBatch, parentAlpha);
	}
	
}
