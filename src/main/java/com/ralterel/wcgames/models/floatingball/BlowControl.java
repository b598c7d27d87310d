/*
 * Simulates a ball's height under a constant downward pull and an upward blow power that decays
 * each frame; pulse adds a boost that shrinks as the ball rises, and act advances one frame.
 */
package com.ralterel.wcgames.models.floatingball;

public class BlowControl {
	private static final float GRAVITY = 160; // pixels/sec
	private static final float MAX_HEIGHT = 512 - 128; // pixels
	private static final float MAX_BLOW_POWER = 80;
	
	private float currentHeight = 0;
	private float blowPower;
	private boolean blowControlDisabled = false;
	private float alfa = 1 / MAX_HEIGHT;
	private float accFactor = 1f;
	
	public void pulse() {
		if (!blowControlDisabled) {
			blowPower += MAX_BLOW_POWER * accFactor;
		}
	}

	public float getCurrentHeight() {
		return this.currentHeight;
	}

	public void act(final float delta) {
		// Boost scale falls linearly with the previous height: 1 at 0, 0.5 at 192, 0 at 384
		// pixels.
		this.accFactor = 1 - currentHeight * alfa;
		currentHeight -= GRAVITY * delta;
		currentHeight += this.blowPower * delta;
		if (blowPower > 0) {
			blowPower -= (blowPower * delta); 
		}
		else {
			blowPower = 0;
		}
		
		if (currentHeight < 0) {
			currentHeight = 0; 
		}
	}
}
