/*
 * Builds the bathroom game's heads-up display: a current-floor label, a record label, a settings
 * button that shows a Settings layer, and an exit button that switches to the "Menu" scene. init
 * creates the Settings layer before the base init. start clears the layer and rebuilds every
 * widget, so repeated starts do not stack actors. setFloor and setMaxFloor only rewrite label
 * text, and they need start to have run, because lang and both labels are assigned there.
 */
package com.ralterel.wcgames.screens.layers.bathroom;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.LanguagesManager;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.screens.layers.Settings;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class GameScreenBathroomHUD extends GdxLayer   {
	
	private static final String 	BT_SETTINGS = "settings_button";
	private static final String		BT_EXIT  = "exit_button";
	
	private LanguagesManager 	lang;
	private Label				lbFloor;
	private Label				lbMaxFloor;
	private ImageButton			btSettings;
	private ImageButton			btExit;
	private Settings			settings;
	

	public GameScreenBathroomHUD() {
		super.addAsset(Param.ObgBitmapFonts.NORMAL85BLACK);
		super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);		
		super.addAsset(Param.ObgTextureAtlas.GENERAL);
		super.addAsset(Param.ObgSkin.UI_SKIN_JSON);
	}

	@Override
	public void init() {
		// Settings is created here, once, so the settings button listener built in start always
		// refers to the same instance. It gets its parent scene before the base init runs.
		settings = new Settings();
		settings.setParentScene(this.getParentScene());
		super.init();
	}
	
	@Override
	public void start() {
		// Removes the labels, buttons and settings added by a previous start before they are added
		// again.
		this.clear();
		lang = LanguagesManager.getInstance();
		Label.LabelStyle lblStyle = Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);
		Label.LabelStyle lblStyleRecord = Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);
		Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.GENERAL));

		
		// Starts empty; its text is filled in by setFloor.
		lbFloor= Utils.tempLabel("lbFloor", "", 400f, 400f, lblStyle);

		lbFloor.setPosition( 20f, 24f);	

		addActor(lbFloor);
		
		lbMaxFloor= Utils.tempLabel("lbMaxFloor", "", 400f, 400f, lblStyleRecord);

		lbMaxFloor.setPosition( 240f, 24f);	

		addActor(lbMaxFloor);
		
		btSettings = new ImageButton(skin.getDrawable(BT_SETTINGS));
		btSettings.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {							
				settings.show();				
			}
		});
		    
		// Both buttons sit on the bottom edge, settings at x 560 and exit at x 680.
		btSettings.setPosition(560f, 0f);
		addActor(btSettings); 
		
		btExit = new ImageButton(skin.getDrawable(BT_EXIT));
		btExit.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {							
				// Leaves this screen for the scene registered as "Menu", using the transition
				// named "blackTransition".
				GdxDirector.instance().setCurrentScene("Menu", "blackTransition");				
			}
		});
		

		btExit.setPosition(680f, 0f);
		addActor(btExit); 
		
		// Added last, so Settings is drawn above the labels and buttons.
		this.addActor(settings);
		settings.start();
	}

	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {	
		super.draw(spriteBatch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	public void setFloor( int floor){
		// Appends the number to the translated "floor" text, so floor 7 shows that text followed
		// by "7".
		lbFloor.setText(lang.getString("floor")+String.valueOf(floor));
	}
	
	public void setMaxFloor(int floor) {
		// Unlike the floor label, the record prefix is a fixed string and is not translated.
		lbMaxFloor.setText("Record :"+String.valueOf(floor));
	}

}
