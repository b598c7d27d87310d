/*
 * Survival background layer that paints two atlas regions as sprites under its actors. The
 * constructor registers the atlas and a sound asset for loading. start builds both sprites from
 * the loaded atlas.
 */
package com.ralterel.wcgames.screens.layers.survival;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameScreenSurvivalBackground extends GdxLayer {

	private static final String BACKGROUND = "background";
	private static final String BACKGROUND2 = "background2";
	Sprite backGround;
	Sprite backGround2;
	TextureAtlas atlas;
	Skin skin;
	
	public GameScreenSurvivalBackground(){
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_SURVIVAL);
		super.addSoundAsset(Param.ObgSounds.MENUMOVEMENT);
	}
	@Override
	public void start(){
		atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_SURVIVAL);
		skin = new Skin(atlas);
		backGround = new Sprite(skin.getRegion(BACKGROUND));
		backGround2 = new Sprite(skin.getRegion(BACKGROUND2));
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		// Order matters: background2 is drawn after background, so it covers it where they
		// overlap. Both sit under the children that super.draw paints, and both are null until
		// start runs.
		backGround.draw(batch);
		backGround2.draw(batch);
		super.draw(batch, parentAlpha);
	}

}
