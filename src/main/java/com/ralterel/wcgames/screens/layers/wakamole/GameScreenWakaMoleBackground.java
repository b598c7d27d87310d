/*
 * Draws a full-screen background sprite and passes touches on it to the parent screen as a shot
 * with false. The constructor hands the atlas key to addAsset. start loads that atlas from Assets,
 * builds the sprite, sizes the layer and adds the touch listener. draw then paints the sprite
 * under the child actors.
 */
package com.ralterel.wcgames.screens.layers.wakamole;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.screens.GameScreenWakaMole;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameScreenWakaMoleBackground extends GdxLayer {
	
	TextureAtlas atlas;
	Skin skin;
	
	Sprite backGround;
	
	private static final String BACKGROUND = "wakamole_background";


	public GameScreenWakaMoleBackground() {
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_WAKAMOLE);
	}

	@Override
	public void start() {
		// start can run again. Clearing first keeps the touch listener from being added twice.
		clear();
		
		atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_WAKAMOLE);
		skin = new Skin(atlas);
		
		backGround = new Sprite(skin.getRegion(BACKGROUND));
		
		
		// Sizing the layer to the virtual screen lets touches anywhere in that area reach the
		// listener below.
		setBounds(0, 0, Param.VIRTUAL_WIDTH, Param.VIRTUAL_HEIGHT);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Utils.logDebug("SHOT:","you shot the air!!");
				((GameScreenWakaMole) getParentScene()).shot(false);
				return true;
			}
		});
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The sprite is drawn before super.draw so that child actors appear on top of it.
		backGround.draw(batch);
		super.draw(batch, parentAlpha);
	}
	
}
