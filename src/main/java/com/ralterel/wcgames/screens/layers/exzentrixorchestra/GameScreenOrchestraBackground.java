/*
 * Draws the orchestra background. The constructor registers the atlas, and start builds a sprite
 * from its "orchestra_background" region. draw paints that sprite, so start must run before draw,
 * or backGround is null.
 */
package com.ralterel.wcgames.screens.layers.exzentrixorchestra;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameScreenOrchestraBackground extends GdxLayer {
	private static final String BACKGROUND = "orchestra_background";
	
	TextureAtlas atlas;
	Sprite 		 backGround;
	Skin 		 skin;
	
	// --------------------------------------------------
	
	public GameScreenOrchestraBackground() {
		super.addAsset( Param.ObgTextureAtlas.BACKGROUND_ORCHESTRA);
	}

	// --------------------------------------------------
	
	public void start() 
	{
		atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_ORCHESTRA);
		skin = new Skin(atlas);
		backGround= new Sprite( skin.getRegion(BACKGROUND));
	}

	// --------------------------------------------------
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Painted before the layer's own actors, so anything added to this layer appears over the
		// background.
		backGround.draw(batch);
		
		super.draw(batch, parentAlpha);
	}
}
