/*
 * Draws a tappable creature on a 4 by 3 grid over an arena that is VIRTUAL_WIDTH wide and 384
 * high. A subclass passes in a region name and a listener before start. start builds the sprite
 * and adds an invisible button that carries the listener. setCell picks a cell, and each act moves
 * the sprite and the button there and advances the tweens. hide fades the sprite out, show
 * restores it, and setShotEnabled turns the button on or off.
 */
package com.ralterel.wcgames.models.chameleonhunter;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.tweens.SpriteAccessor;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.WCUtils;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Chameleon extends GdxLayer {

	private Sprite chameleon;
	private ImageButton btChameleon;

	private float xCell;
	private float yCell;
	/**
	 * Floats, so the divisions in setCell are done in floating point and do not truncate to zero.
	 */
	private float totalXCells = 4;
	private float totalYCells = 3;

	private static final int ARENA_HEIGHT = 384;

	/**
	 * Holds the tweens started by hide; they only advance when act updates them.
	 */
	private final TweenManager tweenManager = new TweenManager();
	
	private String region;

	private EventListener listener;
	
	public Chameleon() {

		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_CHAMELEON);
		
	}

	public Chameleon(String region) {
		
		// Calling this() registers the atlas asset before the region is stored.
		this();		
		this.region = region;
	}

	@Override
	public void start() {

		Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_CHAMELEON));

		chameleon = new Sprite(skin.getRegion(region));

		// The sprite sits off screen only until the first act, which moves it to the current cell.
		// That cell is 0,0 until setCell is called.
		chameleon.setPosition(-Param.VIRTUAL_WIDTH, -Param.VIRTUAL_HEIGHT);

		// The button is 200 wide and 384 / 3 = 128 high, which is one row of the grid.
		btChameleon = WCUtils.InvisibleSquareButton(200,
				ARENA_HEIGHT / 3);
		btChameleon.setColor(1, 1, 1, 0f);
		// The listener has to be set through setListener before start, because the button gets
		// whatever value the field holds at this point.
		btChameleon.addListener(listener);

		addActor(btChameleon);
		
	}

	public void setCell(int x, int y) {

		// x and y are cell numbers
	
		xCell = (x / totalXCells) * Param.VIRTUAL_WIDTH;
		// Example: x = 2 gives 2/4 of VIRTUAL_WIDTH, which is half the width, and y = 1 gives 1/3
		// * 384 = 128.
		yCell = (y / totalYCells) * ARENA_HEIGHT;

		chameleon.setScale(0.8f);
		
	}

	@Override
	public void act(float delta) {

		super.act(delta);

		// The sprite and the button are put in the same cell on every frame, so the tap area
		// follows the sprite.
		chameleon.setPosition(xCell, yCell);
		btChameleon.setPosition(xCell, yCell);
		
		tweenManager.update(delta);

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		
		super.draw(batch, parentAlpha);
		chameleon.draw(batch);

	}

	public void hide(float hideTime) {

		// Alpha is reset to 1 first, so the fade always starts from fully visible.
		chameleon.setColor(1, 1, 1, 1f);

		// tween type 5 fades the sprite out
		Timeline.createSequence()

		.beginSequence()										
		.push(Tween.to(chameleon, SpriteAccessor.ALPHA, hideTime).target(0))
		.end().start(tweenManager);		

	}

	public void show() {

		chameleon.setColor(1, 1, 1, 1f);

	}
	
	public void setListener(EventListener listener) {
		this.listener = listener;
	}

	public void setShotEnabled(boolean shotEnabled) {

		btChameleon.setVisible(shotEnabled);

	}

}
