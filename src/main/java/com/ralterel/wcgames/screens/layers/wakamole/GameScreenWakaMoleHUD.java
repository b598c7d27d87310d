/*
 * Shows one centered black status label. The constructor requests the NORMAL48BLACK font through
 * addAsset, start builds the empty label at (400, 240) and adds it, and setStatus replaces its
 * text.
 */
package com.ralterel.wcgames.screens.layers.wakamole;

import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

public class GameScreenWakaMoleHUD extends GdxLayer {
	
	private Label lbResult;
	

	public GameScreenWakaMoleHUD() {
		super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);
	}

	@Override
	public void start() {
		Label.LabelStyle lblStyle = Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);
		lbResult = Utils.tempLabel("lbPointsRes", "", 400,240, lblStyle);		
		lbResult.setAlignment(Align.center);
		addActor(lbResult);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	/**
	 * Only valid after start, because lbResult is created there and is null before.
	 */
	public void setStatus(String status){
		lbResult.setText(status);
	}

}
