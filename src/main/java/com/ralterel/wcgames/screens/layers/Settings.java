/*
 * Settings panel on the sliding paper with a sound on/off toggle, a volume slider and a close
 * button. start() seeds the widgets from the "MyGame" preferences and the sound manager. It then
 * attaches listeners that push each change both to the sound manager and back into the
 * preferences. The close button plays a menu sound and slides the paper out. show() and hide()
 * also resize the layer, to the full virtual screen or to zero, together with the slide.
 */
package com.ralterel.wcgames.screens.layers;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.core.audio.ISound;
import com.ralterel.wcgames.IPreferences;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.Param.ObgBitmapFonts;
import com.ralterel.wcgames.Param.ObgSkin;
import com.ralterel.wcgames.Param.ObgSounds;
import com.ralterel.wcgames.Param.ObgTextureAtlas;
import com.ralterel.wcgames.models.ContextManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

public class Settings extends ToiletPaper {
	
	public static final String BT_EXIT = "exit_button";
	
	private static final String BT_SPEAKER_DOWN = "volume_button_off";
	private static final String BT_SPEAKER_UP = "volume_button_off";
	private static final String BT_SPEAKER_CHECKED = "volume_button_on";
	
	private static final float LB_TITLE_X_OFFSET = 200;
	private static final float LB_TITLE_Y_OFFSET = 15*24;
	
	public static final int BT_CLOSE_Y_OFFSET = 2*24;
	public static final int BT_CLOSE_X_OFFSET = 25*24;

	public static int BTSOUND_X_OFFSET = 80;
	public static int BTSOUND_Y_OFFSET = 216;
	public static int SLDSOUND_X_OFFSET = 240;
	public static int SLDSOUND_Y_OFFSET = 240;
	
	
	private ImageButton btClose = null;
	
	ImageButton btSound; 
	Slider sldSound;
	Label lbTitle;
	private ISound menuMovement;

	public Settings() {
		super.addAsset(ObgTextureAtlas.GENERAL);
		super.addAsset(ObgBitmapFonts.NORMAL85BLACK);
		super.addAsset(ObgSkin.UI_SKIN_JSON);
		super.addSoundAsset(ObgSounds.MENUMOVEMENT);
	}
	
	public void start() {
		super.start();
		
		Skin skin = new Skin(Assets.getTextureAtlas(ObgTextureAtlas.GENERAL));
		Skin uiSkin = Assets.getSkin(ObgSkin.UI_SKIN_JSON);
		menuMovement=ObgSounds.MENUMOVEMENT.getAsset();
		LabelStyle lblStyleTitle = Utils.tempLabelStyle(ObgBitmapFonts.NORMAL85BLACK, Color.BLACK);
		final IPreferences prefs = (IPreferences)ContextManager.getInstance().get("MyGame");
		
		// The title is the literal "Settings" and is not looked up through the language manager.
		lbTitle = Utils.tempLabel("lbTitle", "Settings", -800, -800, lblStyleTitle);
		addActor(lbTitle);
		
		btClose = new ImageButton(skin.getDrawable(BT_EXIT));
		btClose.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				Assets.getSoundManager().play(menuMovement);
				// This calls this class's hide(), so the paper slides out and the layer's size
				// drops to zero.
				hide();
			}
		});
		addActor(btClose);
		
		
		// Checked means sound is enabled, and the checked drawable shows the speaker on.
		btSound=new ImageButton(skin.getDrawable(BT_SPEAKER_DOWN), skin.getDrawable(BT_SPEAKER_UP) ,skin.getDrawable(BT_SPEAKER_CHECKED));
		btSound.setPosition(-800, -800);
		// The initial values are set before the listeners are added because setChecked and
		// setValue fire change events; listeners attached earlier would write the unchanged values
		// back into the preferences at startup.
		btSound.setChecked(prefs.getSoundOnOff());
		
		addActor(btSound);
		
		// The volume runs from 0 to 1 in steps of 0.1, and the listener passes the value unchanged
		// to setVolume and setSoundVolume.
		sldSound=new Slider(0.0f, 1.0f, 0.1f, false, uiSkin);
		sldSound.setWidth(400f);
		sldSound.setValue(Assets.getSoundManager().getVolume());
		addActor(sldSound);
		
		btSound.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				boolean currentValue = ((ImageButton) actor).isChecked();
				Assets.getSoundManager().setEnabled(currentValue);
				prefs.setSoundOnOff(currentValue);
			}
		});
		
		sldSound.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				float value = ((Slider)actor).getValue();
				Assets.getSoundManager().setVolume(value);
				prefs.setSoundVolume(value);
			}
		});
	}

	public void act(float delta) {
		super.act(delta);
		float x = super.getToiletPaperXPos();
		float y = super.getToiletPaperYPos();
		
		btClose.setX(BT_CLOSE_X_OFFSET + x);
		btClose.setY(BT_CLOSE_Y_OFFSET + y);
		
		// With the paper shown at (40, 24), the toggle sits at (120, 240), the slider at (280,
		// 264), the close button at (640, 72) and the title at (240, 384).
		btSound.setX(BTSOUND_X_OFFSET + x);
		btSound.setY(BTSOUND_Y_OFFSET + y);
		sldSound.setX(SLDSOUND_X_OFFSET + x);
		sldSound.setY(SLDSOUND_Y_OFFSET + y);
		lbTitle.setX(LB_TITLE_X_OFFSET + x);
		lbTitle.setY(LB_TITLE_Y_OFFSET + y);
	}

	public void show() {
		super.show();
		// The size change runs alongside the slide tween, so the layer is full size while the
		// paper is still moving in.
		setWidth(Param.VIRTUAL_WIDTH);
		setHeight(Param.VIRTUAL_HEIGHT);
	}
	
	public void hide() {
		super.hide();
		setWidth(0);
		setHeight(0);
	}
}
