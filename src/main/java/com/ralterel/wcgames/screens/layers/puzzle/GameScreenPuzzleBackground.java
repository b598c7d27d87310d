/*
 * Puzzle background layer: the constructor registers the puzzle atlas for loading, start builds a
 * sprite from its "puzzle_background1" region, and draw paints that sprite before the layer's
 * children so they appear on top.
 */
package com.ralterel.wcgames.screens.layers.puzzle;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameScreenPuzzleBackground extends GdxLayer {

	private static final String BACKGROUND = "puzzle_background1";
	Sprite backGround;
	TextureAtlas atlas;
	Skin skin;

	public GameScreenPuzzleBackground(){
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_PUZZLE);
	}

	@Override
	public void start(){
		atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_PUZZLE);
		skin = new Skin(atlas);
		backGround = new Sprite(skin.getRegion(BACKGROUND));
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		// backGround stays null until start runs, so start must come before the first draw.
		backGround.draw(batch);
		super.draw(batch, parentAlpha);
	}

}
