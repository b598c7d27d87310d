/*
 * Shows the end-of-game panel on the sliding paper. start() builds a play button and two result
 * labels, and act() re-anchors them to the paper's current position on every frame. show() slides
 * the paper in and plays a fail or victory sound, chosen by the stored result. Callers fill the
 * labels through setStatus, setHits or setTimeScore, and start() must run first because it creates
 * the labels and the language manager. The survival flag in the "MyGame" preferences is read at
 * each use and decides the return scene, the height of the main label and whether the floor line
 * is written.
 */
package com.ralterel.wcgames.screens.layers;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.core.audio.ISound;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.wcgames.IPreferences;
import com.ralterel.wcgames.LanguagesManager;
import com.ralterel.wcgames.Param.ObgBitmapFonts;
import com.ralterel.wcgames.Param.ObgSounds;
import com.ralterel.wcgames.Param.ObgTextureAtlas;
import com.ralterel.wcgames.models.ContextManager;
import com.ralterel.wcgames.models.data.GameProgress;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

public class GameFinished extends ToiletPaper {
	
	public static final String BT_PLAY = "play_button";
	public static final int BT_Y_OFFSET = 3*16;
	public static final int BT_PLAY_X_OFFSET = 15*24;
	public static final int LB_RES_X_OFFSET = 140;
	public static final int LB_RES_Y_OFFSET = 13*24;
	public static final int LB2_RES_X_OFFSET = 140;
	public static final int LB2_RES_Y_OFFSET = 216;
	
	// Member variables
	private ImageButton btPlay = null;
	private Label lbRes;
	private Label lbRes2;
	private LanguagesManager lang;
	/**
	 * A value of 0 plays the fail sound on show() and 1 plays the victory sound; any other value
	 * plays none, so set it before show().
	 */
	private int result = 0;
	private ISound fail;
	private ISound victory;
	
	//constructor
	public GameFinished() {
		super.addAsset(ObgTextureAtlas.GENERAL);
		super.addAsset(ObgBitmapFonts.NORMAL120BLACK);
		super.addSoundAsset(ObgSounds.FAIL);
		super.addSoundAsset(ObgSounds.VICTORY);
	}
	
	@Override
	public void start() {
		super.start();
		
		lang= LanguagesManager.getInstance();
		LabelStyle lblStyle = Utils.tempLabelStyle(ObgBitmapFonts.NORMAL120BLACK, Color.BLACK);
		LabelStyle lblStyle2 = Utils.tempLabelStyle(ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);
		Skin skin = new Skin(Assets.getTextureAtlas(ObgTextureAtlas.GENERAL));
		fail= ObgSounds.FAIL.getAsset();
		victory=ObgSounds.VICTORY.getAsset();
		
		
		// The preferences are looked up when the button is clicked, so the survival flag in effect
		// at that moment picks between the "Survival" and "Bathroom" scenes.
		btPlay = new ImageButton(skin.getDrawable(BT_PLAY));
		btPlay.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				IPreferences pref= (IPreferences)ContextManager.getInstance().get("MyGame");
				if(pref.getSurvival()){
					GdxDirector.instance().setCurrentScene("Survival");
				}
				else{
					GdxDirector.instance().setCurrentScene("Bathroom");
				}
			}
		});
		addActor(btPlay);
		// Both labels start at (-800, -800) with empty text, and act() moves them onto the paper
		// on the next frame.
		lbRes = Utils.tempLabel("lbRes", "", -800, -800, lblStyle);
		addActor(lbRes);
		lbRes2 = Utils.tempLabel("lbRes2", "", -800, -800, lblStyle2);
		addActor(lbRes2);
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		IPreferences pref= (IPreferences)ContextManager.getInstance().get("MyGame");
		float x = super.getToiletPaperXPos();
		float y = super.getToiletPaperYPos();
		
		// With the paper slid in to (40, 24), the button lands at (400, 72).
		btPlay.setX(BT_PLAY_X_OFFSET + x);
		btPlay.setY(BT_Y_OFFSET + y);
		
		// In survival mode the main label moves down: 312 / 1.3 = 240, so with the paper at y = 24
		// it sits at y = 264 instead of 336.
		if(pref.getSurvival()){
			lbRes.setX(LB_RES_X_OFFSET + x);
			lbRes.setY(LB_RES_Y_OFFSET/1.3f + y);
		}
		else{
			lbRes.setX(LB_RES_X_OFFSET + x);
			lbRes.setY(LB_RES_Y_OFFSET + y);
		}
		// lbRes2 is placed at the same spot in both modes, at (180, 240) once the paper is in.
		lbRes2.setX(LB2_RES_X_OFFSET + x);
		lbRes2.setY(LB2_RES_Y_OFFSET + y);
	}
	@Override
	public void show(){
		super.show();
		// The sound is chosen when show() runs, so setResult must be called before it.
		if(result==0){
		Assets.getSoundManager().play(fail);
		}
		else if(result==1){
		Assets.getSoundManager().play(victory);	
		}
	}
	public void setStatus(String status,boolean succes) {
		lbRes.setText(status);
		IPreferences pref= (IPreferences)ContextManager.getInstance().get("MyGame");
		// The floor line is written only outside survival mode; in survival, lbRes2 keeps whatever
		// text it had before.
		if(!pref.getSurvival()){
		GameProgress game= ContextManager.getInstance().getGameProgress();
		// The localized "down" or "up" prefix follows succes and is followed by the current floor
		// number from the game progress.
		if(!succes){
		lbRes2.setText(lang.getString("down") + String.valueOf(game.getFloor()));
		}
		else{
			lbRes2.setText(lang.getString("up") + String.valueOf(game.getFloor()));
		}
		}
	}
	/**
	 * setHits and setTimeScore overwrite the same label as setStatus, so the last call wins.
	 */
	public void setHits(int hits) {
		lbRes.setText(String.valueOf(hits)+lang.getString("hits"));
	}
	public void setTimeScore(int timeScore) {
		lbRes.setText(String.valueOf(timeScore)+lang.getString("seconds"));
	}
	public void setResult(int result){
		this.result=result;	
	}
	
}
