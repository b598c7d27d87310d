/*
 * Shows the pre-game panel on the sliding paper: a title, a level or record line, a wrapped
 * description and a play button that calls begin() on the parent scene. start() creates the
 * widgets and the language manager, so it must run before any setter. act() keeps each widget at a
 * fixed offset from the paper on every frame, so the widgets move with the paper's slide
 * animation.
 */
package com.ralterel.wcgames.screens.layers;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.wcgames.LanguagesManager;
import com.ralterel.wcgames.Param.ObgBitmapFonts;
import com.ralterel.wcgames.Param.ObgTextureAtlas;
import com.ralterel.wcgames.models.IGameScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

public class GameStart extends ToiletPaper {
	
	public static final String BT_PLAY = "play_button";
	/**
	 * The play button sits at (360, 24) from the paper's position.
	 */
	public static final int BT_Y_OFFSET = 24;
	public static final int BT_PLAY_X_OFFSET = 15*24;
	public static final int BT_CLOSE_X_OFFSET = 25*24;
	
	private static final float LB_TITLE_X_OFFSET = 80;
	/**
	 * With the paper slid in to (40, 24), the title sits at (120, 360), the level line at (120,
	 * 312) and the description at (120, 216).
	 */
	private static final float LB_TITLE_Y_OFFSET = 14*24;
	private static final float LB_LVL_X_OFFSET = 80;
	private static final float LB_LVL_Y_OFFSET = 12*24;
	private static final float LB_DESC_X_OFFSET = 80;
	private static final float LB_DESC_Y_OFFSET = 8*24;
	
	// Member variables
	private ImageButton btPlay = null;
	private Label lbTitle;
	private Label lbLvl;
	private Label lbDescription;
	private LanguagesManager lang;
	private String title;
	private String lvl;
	private String description;
	private String record;
	
	//constructor
	public GameStart() {
		super.addAsset(ObgTextureAtlas.GENERAL);
		super.addAsset(ObgBitmapFonts.NORMAL85BLACK);
		super.addAsset(ObgBitmapFonts.NORMAL48BLACK);
	}
	
	@Override
	public void start() {
		super.start();
		
		lang= LanguagesManager.getInstance();
		LabelStyle lblStyleTitle = Utils.tempLabelStyle(ObgBitmapFonts.NORMAL85BLACK, Color.BLACK);
		LabelStyle lblStyle = Utils.tempLabelStyle(ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);
		Skin skin = new Skin(Assets.getTextureAtlas(ObgTextureAtlas.GENERAL));
		
		btPlay = new ImageButton(skin.getDrawable(BT_PLAY));
		// The parent scene must implement IGameScreen, or the cast throws when the button is
		// pressed.
		btPlay.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				Utils.logDebug("SHOT:", "you began the game");
				((IGameScreen)getParentScene()).begin();
				
			}
		});
		addActor(btPlay);
		
		// All three labels start at (-800, -800) with empty text until act() and the setters place
		// and fill them.
		lbTitle = Utils.tempLabel("lbMedal", "", -800, -800, lblStyleTitle);
		addActor(lbTitle);
		lbLvl = Utils.tempLabel("lbLvl", "", -800, -800, lblStyle);
		addActor(lbLvl);
		lbDescription = Utils.tempLabel("lbDescription", "", -800, -800, lblStyle);
		// Wrapping needs a set width, so the description breaks its lines at 600 units.
		lbDescription.setWrap(true);
		lbDescription.setWidth(600);
		addActor(lbDescription);
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		float x = super.getToiletPaperXPos();
		float y = super.getToiletPaperYPos();
		
		btPlay.setX(BT_PLAY_X_OFFSET + x);
		btPlay.setY(BT_Y_OFFSET + y);
		lbTitle.setX(LB_TITLE_X_OFFSET + x);
		lbTitle.setY(LB_TITLE_Y_OFFSET + y);
		lbLvl.setX(LB_LVL_X_OFFSET + x);
		lbLvl.setY(LB_LVL_Y_OFFSET + y);
		lbDescription.setX(LB_DESC_X_OFFSET + x);
		lbDescription.setY(LB_DESC_Y_OFFSET + y);
	}
	
	public void setTitle(String title) {
		this.title=title;
		lbTitle.setText(this.title);	
	}
	/**
	 * Prepends the localized "level" text, so 3 becomes that text followed by "3".
	 */
	public void setLvl(int lvl) {
		this.lvl=lang.getString("level")+String.valueOf(lvl);
		lbLvl.setText(this.lvl);
	}
	public void setDescription(String description) {
		this.description=description;
		lbDescription.setText(this.description);
	}
	/**
	 * Both record setters write into the level label and replace any text from setLvl, so the last
	 * call wins. The record string holds the "Record :" prefix, the value and the localized unit.
	 */
	public void setHitRecord(int record) {
		this.record="Record :" +String.valueOf(record)+lang.getString("hits");
		lbLvl.setText(this.record);
	}
	public void setTimeRecord(int record) {
		this.record="Record :" + String.valueOf(record)+lang.getString("seconds");
		lbLvl.setText(this.record);
	}
	
	
	
}
