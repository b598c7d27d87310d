/*
 * Survival HUD layer with a floor label, a settings button that opens a Settings overlay, and an
 * exit button that switches the director to the "Menu" scene. Settings is created once in init.
 * start then clears the layer and rebuilds every widget, re-adding the settings overlay last.
 * setFloor updates the label and needs start to have run.
 */
package com.ralterel.wcgames.screens.layers.survival;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.screens.layers.Settings;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class GameScreenSurvivalHUD extends GdxLayer {

	private static final String BT_SETTINGS = "settings_button";
	private static final String BT_EXIT = "exit_button";

	private Settings settings;

	private Label lbFloor;
	private ImageButton btSettings;
	private ImageButton btExit;
	
	public GameScreenSurvivalHUD(){
		super.addAsset(Param.ObgBitmapFonts.NORMAL85BLACK);
		super.addAsset(Param.ObgTextureAtlas.GENERAL);
	}
	@Override
	public void init() {
		// Created once here and kept across start calls, unlike the widgets that start rebuilds.
		settings = new Settings(); 
		settings.setParentScene(getParentScene());
		super.init();
	}
	@Override
	public void start(){
		// Clearing first removes the actors of an earlier start, settings included, so a repeated
		// start does not stack duplicates.
		clear();
		final Label.LabelStyle lblStyle = Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL85BLACK, Color.BLACK);
		final Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.GENERAL));

		lbFloor = Utils.tempLabel("lbFloor", "", 400, 400, lblStyle);
		// This overrides the 400,400 position given to tempLabel.
		lbFloor.setPosition(20, 24);
		// centered alignment
		lbFloor.setAlignment(Align.center);
		addActor(lbFloor);
		btSettings = new ImageButton(skin.getDrawable(BT_SETTINGS));
		btSettings.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				settings.show();
			}
		});
		btSettings.setPosition(560, 0);
		addActor(btSettings);
		btExit = new ImageButton(skin.getDrawable(BT_EXIT));
		btExit.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				GdxDirector.instance().setCurrentScene("Menu");
			}
		});
		btExit.setPosition(680, 0);
		addActor(btExit);
		// Added last so the overlay is drawn above the label and buttons, and started only once it
		// is attached.
		addActor(settings);
		settings.start();
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
	}
	@Override
	public void act(float delta) {
		super.act(delta);

	}

	public void setFloor(int floor) {
		// For floor 3 the label reads "Floor 3".
		lbFloor.setText("Floor " + String.valueOf(floor));
	}
}
