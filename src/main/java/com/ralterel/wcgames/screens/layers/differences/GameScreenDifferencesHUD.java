/*
 * Shows a centered status label and a timer over the differences game. The constructor registers
 * the font and atlases, and start builds the label and timer. setStatus and setTime forward to
 * them, so both need start to have run first.
 */
package com.ralterel.wcgames.screens.layers.differences;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.WCTimer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

public class GameScreenDifferencesHUD extends GdxLayer {
	
	
	TextureAtlas atlas;
	Skin skin;
	// Puntuación
	private Label lbResult;
	
	Slider sldTime;
	private WCTimer timer;
	
	public GameScreenDifferencesHUD() {
		super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_PUZZLE);
		super.addAsset(Param.ObgTextureAtlas.GENERAL);
		
	}

	public void start() {
		Label.LabelStyle lblStyle= Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);
		// The label starts empty; setStatus fills it later.
		lbResult = Utils.tempLabel("lbPointsRes", "",400 ,400  , lblStyle);
		lbResult.setAlignment(Align.center);
		this.addActor(lbResult);
		
		atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_PUZZLE);
		skin= new Skin(atlas);
		
		timer = new WCTimer(0f, 0.4f, 56, 340);
		// The timer takes the layer's parent scene before being added as an actor, anchored at the
		// layer origin.
		timer.setParentScene(getParentScene());
		
		timer.setPosition(0, 0);
		addActor(timer);
	}
		
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	public void setStatus(String status)
	{
		// Replaces the whole text; calling this before start fails on the null lbResult.
		lbResult.setText(status);
	}
	
	public void setTime(float time)
	{
		timer.setTime(time);
	}
}
