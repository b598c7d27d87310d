/*
 * Shows one status label for the blind-spot game. start rebuilds the label and setStatus replaces
 * its text, so setStatus only works after start.
 */
package com.ralterel.wcgames.screens.layers.blindspot;

import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

public class GameScreenBlindSpotHUD extends GdxLayer   {
	

	private Label				lbResult;
	

	public GameScreenBlindSpotHUD() {
		super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);
	}


	@Override
	public void start() {
		// start can run again. Clearing first keeps the status label from being added twice.
		clear();
		Label.LabelStyle lblStyle = Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);

		
		lbResult= Utils.tempLabel("lbPointsRes", "", 400f, 240f, lblStyle);
		// Center alignment keeps the status text centered within the label's width, whatever the
		// length of the text.
		lbResult.setAlignment(Align.center);
		addActor(lbResult);

		
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {	
		super.draw(spriteBatch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	public void setStatus(String status) {
		lbResult.setText(status);
		
	}
	
	

}
