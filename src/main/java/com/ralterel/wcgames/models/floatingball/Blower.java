/*
 * Game layer for the floating-ball mini game. start builds the ball, pipe and two limit-marker
 * sprites from the floating-ball atlas and creates a BlowControl, so it must run before act, draw
 * or the limit setters. Each act frame advances the physics, copies its height into the ball's Y
 * and advances this layer's tweens. blow forwards taps to BlowControl as pulses, and isInMargin
 * checks the ball against the limits set by the caller.
 */
package com.ralterel.wcgames.models.floatingball;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.tweens.SpriteAccessor;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * model class for floating ball mini game
 */
public class Blower extends GdxLayer {
	private static final String MIN_SKIN = "min";
	private static final String BALL_SKIN = "ball";
	private static final String MAX_SKIN = "max";
	private static final String PIPE = "pipe";
	private Sprite pipe;
	private float lowLimit;
	private float highLimit;
	private Sprite spLowLimit;
	private Sprite spHighLimit;
	private Sprite ball;

    private BlowControl blowControl;
	
	private final TweenManager tweenManager = new TweenManager();

	public Blower() {
		super();
	    super.addAsset(Param.ObgTextureAtlas.BACKGROUND_FLOATINGBALL);
	}

	@Override
	public void start() {
		Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_FLOATINGBALL));
        ball = new Sprite(skin.getSprite(BALL_SKIN));
        ball.setPosition(400f, 0);

        pipe = new Sprite(skin.getSprite(PIPE));
        pipe.setPosition(347.8260869565217f, 0);

		spHighLimit = new Sprite(skin.getSprite(MAX_SKIN));
		spHighLimit.setX(280f);

		spLowLimit = new Sprite(skin.getSprite(MIN_SKIN));
		spLowLimit.setX(280f);
		
		blowControl = new BlowControl();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		blowControl.act(delta);
	    // The physics height overwrites the ball's Y every frame, so a value from setBallHeight
	    // lasts only until the next act.
	    ball.setY(blowControl.getCurrentHeight());
		this.tweenManager.update(delta);
	}

	@Override
	public void draw(final SpriteBatch batch, final float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		// draw spLowLimit
		this.spLowLimit.draw(batch);
		
		// draw spHighLimit
		this.spHighLimit.draw(batch);
		
		// draw floating ball
		ball.draw(batch);

		// draw pipe
		pipe.draw(batch);
	}

	/**
	 * Rotates the ball to 180 degrees over half of the given time; it advances only while act
	 * updates the tween manager.
	 */
	public void hitAnimation(float time) {
		Timeline.createSequence().beginSequence()
			.push(Tween.to(ball, SpriteAccessor.ROTATION, time/2f).target(180))
			.end().start(this.tweenManager);			
	}

	public void setBallHeight(float height) {
		this.ball.setY(height);
	}

	/**
	 * Stores the value for getLowLimit and moves the marker sprite to it; the sprite exists only
	 * after start.
	 */
	public void setLowLimit(float height) {
		this.lowLimit = height;		
		spLowLimit.setY(height);
	}

	public void setHighLimit(float height) {
		this.highLimit = height;		
		spHighLimit.setY(height);
	}

	
	public float getBallHeight() {
		return this.ball.getY();		
	}

	public float getLowLimit() {
		return this.lowLimit;
	}

	public float getHighLimit() {
		return this.highLimit;
	}
	
	public boolean isInMargin() {
		// True only when the ball's bottom is strictly above the low limit and its top strictly
		// below the high limit; with limits 100 and 300 and a 64-pixel ball, Y 200 gives top 264
		// and passes, while Y 250 gives top 314 and fails.
		return getBallHeight() > getLowLimit() && (getBallHeight() + this.ball.getHeight()) < this.highLimit;
	}

	public void blow() {
	    blowControl.pulse();
	}
}
