/*
 * Lets the Universal Tween Engine read and write four properties of a libgdx Sprite, chosen by the
 * tween type. getValues fills the engine's buffer and returns how many slots it used (2 for
 * position and scale, 1 for rotation and alpha). setValues writes the interpolated numbers back in
 * the same slot order.
 */
package com.ralterel.tweens;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Tween accessor for sprites. Tween types: 1 = x,y position, 3 = x,y scale, 4 = rotation,
 * 5 = alpha (the colour is kept).
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {

	/**
	 * The values are the tween type ids that callers pass to Tween; 2 is not taken.
	 */
	public static final int POSITION_XY = 1;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int ALPHA = 5;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POSITION_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		case ALPHA:
			returnValues[0] = target.getColor().a;
			return 1;
		default:
			// An unknown type fails here only when assertions are enabled; otherwise -1 comes back
			// as the slot count.
			assert false;
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POSITION_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ROTATION:
			target.setRotation(newValues[0]);
			break;
		case ALPHA:
			// Red, green and blue are read back and written unchanged, so a tinted sprite fades
			// without losing its tint.
			Color c = target.getColor();
			target.setColor(c.r, c.g, c.b, newValues[0]);
			break;
		default:
			assert false;
		}
	}
}
