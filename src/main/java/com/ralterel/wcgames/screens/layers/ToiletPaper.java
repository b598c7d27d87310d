/*
 * Base layer that owns a horizontally sliding paper sprite and the tween manager that animates it.
 * start() places the sprite at x = VIRTUAL_WIDTH, y = 24. show() tweens it to x = 40 over one
 * second, and hide() tweens it back to VIRTUAL_WIDTH over one second. Subclasses call
 * super.start() first and read the getters every frame to anchor their widgets, so start() must
 * run before show(), hide() or the getters.
 */
package com.ralterel.wcgames.screens.layers;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.tweens.SpriteAccessor;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.Param.ObgTextureAtlas;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ToiletPaper extends GdxLayer {
	
	private static final String TOILET_PAPER_KEY = "toilet_paper";
	
	// Member variables
	private Sprite toiletPaper;
	
	private final TweenManager tweenManager = new TweenManager();

	// Constructor
	public ToiletPaper () {
		super.addAsset(ObgTextureAtlas.GENERAL);
	}
	
	@Override
	public void start() {
		
		Skin skin = new Skin(Assets.getTextureAtlas(ObgTextureAtlas.GENERAL));
		toiletPaper = new Sprite(skin.getRegion(TOILET_PAPER_KEY));
		toiletPaper.setPosition(Param.VIRTUAL_WIDTH, 24);
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// Tweens advance only when act() is called, and each call moves them on by that frame's
		// delta in seconds.
		tweenManager.update(delta);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		// only drawn while at least partly on screen
		if (toiletPaper.getX() < Param.VIRTUAL_WIDTH) {
			toiletPaper.draw(batch);
		}
		
		super.draw(batch, parentAlpha);
	}
	
	public void show () {
		Timeline.createSequence()
			.beginSequence()
				.push(Tween.to(toiletPaper, SpriteAccessor.POSITION_XY, 1.0f).target(40, toiletPaper.getY()))
			.end()
			.start(tweenManager);
	}
	
	public void hide () {
		Timeline.createSequence()
		.beginSequence()
			.push(Tween.to(toiletPaper, SpriteAccessor.POSITION_XY, 1.0f).target(Param.VIRTUAL_WIDTH, toiletPaper.getY()))
		.end()
		.start(tweenManager);
	}
		
	public float getToiletPaperXPos () {
		return toiletPaper.getX();
	}
	public float getToiletPaperYPos () {
		return toiletPaper.getY();
	}
	
}
