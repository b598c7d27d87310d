/*
 * A libGDX layer for one clickable orchestra singer that draws a relaxed sprite, or a singing
 * sprite for a fixed time after sing, and plays its voice. Construction registers the atlas and
 * sound assets. start builds the sprites and an invisible button, and must run before setOrder,
 * which places all three on one row. A click asks GameScreenExzentrixOrchestra to sing with this
 * singer's order, and act counts the singing time down and calls shutUp when it runs out.
 */
package com.ralterel.wcgames.models.exzentrixorchestra;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.assets.AssetSound;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.WCUtils;
import com.ralterel.wcgames.screens.GameScreenExzentrixOrchestra;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class OrchestraSinger extends GdxLayer implements ISinger {
	
	private String regionRelax;
	private String regionSinging;
	private static final int YPOS = 192;
	/**
	 * Kept as a float so that order / totalPositions divides as a fraction; order 2 gives half the
	 * virtual width.
	 */
	private float totalPositions = 4;
	private Sprite relax;
	private Sprite singing;
	private int order;
	private boolean isSinging;
	private static final float SINGING_TIME = 6f; 
	/**
	 * Seconds left while singing; start and shutUp reset it to SINGING_TIME.
	 */
	private float singingTime;
	private AssetSound voice;
	private ImageButton btSinger;
	
	public OrchestraSinger(Param.ObgSounds voice) {
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_ORCHESTRA);
		super.addSoundAsset(voice);
		this.voice = voice.getAsset();
	}
	
	public OrchestraSinger(String regionRelax, String regionSinging, Param.ObgSounds voice) {
		this(voice);
		this.regionRelax = regionRelax;
		this.regionSinging = regionSinging;

	}

	@Override
	public void start() {
		Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_ORCHESTRA));
		singing = new Sprite(skin.getRegion(regionSinging));
		// Parked off screen until setOrder places the sprites.
		singing.setPosition(-Param.VIRTUAL_WIDTH, -Param.VIRTUAL_HEIGHT);
		relax = new Sprite(skin.getRegion(regionRelax));
		relax.setPosition(-Param.VIRTUAL_WIDTH, -Param.VIRTUAL_HEIGHT);
		btSinger = WCUtils.InvisibleSquareButton(200, 240);
		btSinger.setColor(1f, 1f, 1f, 0f);
		btSinger.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				((GameScreenExzentrixOrchestra)getParentScene()).sing(order);
			}
		});
		addActor(btSinger);
		singingTime = SINGING_TIME;
	}
		
	@Override
	public void setOrder(int order) {
		this.order = order;
		// Order 1 puts the sprites and button at a quarter of the virtual width, at y 192.
		singing.setPosition((this.order/totalPositions)*Param.VIRTUAL_WIDTH, YPOS);
		relax.setPosition((this.order/totalPositions)*Param.VIRTUAL_WIDTH, YPOS);
		btSinger.setPosition((this.order/totalPositions)*Param.VIRTUAL_WIDTH, YPOS);
	}
	
	@Override
	public int getOrder(){
		return order;
	}
		
	@Override
	public void act(float delta) {
		super.act(delta);
		if (isSinging){
			singingTime -= delta;
			Utils.logDebug("sing time", String.valueOf(singingTime));
			// Once six seconds have passed, shutUp switches back to the relaxed sprite and refills
			// the timer.
			if (singingTime < 0f){
				shutUp();
			}
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(isSinging){
			singing.draw(batch);
		}
		else{
			relax.draw(batch);
		}
	}

	
	@Override
	public void sing(){
		// The timer is not reset here, so calling sing mid-song plays the voice again but keeps
		// the time that is left.
		Assets.getSoundManager().play(voice);
		isSinging = true;
	}
	
	@Override
	public void shutUp(){
		isSinging = false;
		singingTime = SINGING_TIME;
	}
	
	@Override
	public void setPlayEnabled(boolean playEnabled){
		if(playEnabled){
			btSinger.setTouchable(Touchable.enabled);
		}
		else{
			btSinger.setTouchable(Touchable.disabled);
		}
	}

	@Override
	public void hide(float delta) {}
	
	@Override
	public void show() {}
	

}
