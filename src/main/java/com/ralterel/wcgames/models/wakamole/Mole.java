/*
 * Shows a mole sprite that pops up in one cell of a 4 by 3 grid, with an invisible button over it
 * that reports hits to the parent GameScreenWakaMole. setCell stores the cell's pixel corner. act
 * repositions both sprite and button there every frame before advancing the tweens that show and
 * hitAnimation queue. start creates the sprite and button, so act, draw and setShotEnabled need it
 * to have run.
 */
package com.ralterel.wcgames.models.wakamole;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.tweens.SpriteAccessor;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.WCUtils;
import com.ralterel.wcgames.screens.GameScreenWakaMole;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class Mole extends GdxLayer {
	private static final String MOLE_SKIN = "mole";
	private static final int ARENA_HEIGHT = 384;
	private float xCell;
	private float yCell;
	private float totalXCells;
	private float totalYCells;
	private final int MOLE_OFFSET=24;

	private final TweenManager tweenManager;
	private ImageButton btMole;

	private Sprite mole;

	public Mole() {
		totalXCells = 4;
		totalYCells = 3;
		tweenManager = new TweenManager();
		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_WAKAMOLE);
	}


	@Override
	public void start() {
		Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_WAKAMOLE));
		mole = new Sprite(skin.getSprite(MOLE_SKIN));
		mole.setPosition(-Param.VIRTUAL_WIDTH, -Param.VIRTUAL_HEIGHT);

		btMole = WCUtils.InvisibleSquareButton(200, 
				ARENA_HEIGHT/3);
		btMole.setColor(1.0f, 1.0f, 1.0f, 0.0f);
		btMole.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				Utils.logDebug("SHOT:", "you beat the mole!!");
				((GameScreenWakaMole) getParentScene()).shot(true);
			}
		});

		addActor(btMole);
	}

	public void setCell(int x, int y) {
		// This uses float division across the full virtual width plus a 24 pixel offset; row 2
		// yields 2/3*384 = 256. Until setCell runs, both fields are 0.
		this.xCell = ((x / totalXCells) * Param.VIRTUAL_WIDTH) + MOLE_OFFSET;
		this.yCell = (y / totalYCells) * ARENA_HEIGHT;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Because this runs every frame, it overrides the off-screen position set in start.
		mole.setPosition(xCell, yCell);
		btMole.setPosition(xCell, yCell);
		tweenManager.update(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		mole.draw(batch);
	}

	public void hitAnimation(float time) {
		// tween type 4 rotates the mole
		Timeline.createSequence()
			.beginSequence()
				.push(Tween.to(mole, SpriteAccessor.ROTATION, time/2.0f).target(180))
			.end()
			.start(tweenManager);
	}

	public void show(float showTime) {
		// Scale and rotation are reset because a previous hitAnimation may have left the mole
		// turned. The full pop takes 2*showTime, first growing, then shrinking.
		mole.setColor(1, 1, 1, 1);
		mole.setScale(0);
		mole.setRotation(0);
		
		// tween type 3 scales the mole up and back down
		Timeline.createSequence()
			.beginSequence()
				.push(Tween.to(mole, SpriteAccessor.SCALE_XY, showTime).target(1, 1))
				.push(Tween.to(mole, SpriteAccessor.SCALE_XY, showTime).target(0, 0))
			.end()
			.start(tweenManager);
	}

	public void setShotEnabled(boolean shotEnabled) {
		btMole.setVisible(shotEnabled);
	}
}
