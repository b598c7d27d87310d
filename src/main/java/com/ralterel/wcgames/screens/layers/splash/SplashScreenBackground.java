/*
 * Splash background layer: the constructor registers the splash atlas for loading, and start turns
 * its "background" region into a sprite. draw paints that sprite each frame.
 */
package com.ralterel.wcgames.screens.layers.splash;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class SplashScreenBackground extends GdxLayer {
	private static final String BACKGROUND = "background";
	Sprite backGround;
	TextureAtlas atlas;
	Skin skin;

	public SplashScreenBackground(){
		super.addAsset(Param.ObgTextureAtlas.SPLASH);
	}
	@Override
	public void start(){
		atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.SPLASH);
		skin = new Skin(atlas);
		backGround = new Sprite(skin.getRegion(BACKGROUND));
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		// Drawn before super.draw so child actors appear over the splash image; start must have
		// run first or backGround is null.
		backGround.draw(batch);
		super.draw(batch, parentAlpha);
	}

}
