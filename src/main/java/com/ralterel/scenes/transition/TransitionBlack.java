package com.ralterel.scenes.transition;

import com.ralterel.Assets;
import com.ralterel.assets.AssetSound;
import com.ralterel.assets.IAssetHolder;
import com.ralterel.core.audio.ISound;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.GdxScene;
import com.ralterel.scenes.layers.GdxLayerBlack;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Black cover scene used for a scene change. Mode 1 fades in, mode 2 waits for asset loading, mode
 * 3 fades out, and each reports its end to the director with its mode number.
 */
public class TransitionBlack extends GdxScene {
	
	/**
	 * Layer that is part of the scene. It is responsible
	 * for drawing the layer in black from the current layer
	 * being terminated and the start of the new layer
	 */
	GdxLayerBlack bg = new GdxLayerBlack();
	
	/**
	 * Transition sound effect
	 */
	ISound effect;
	
	/**
	 * Duration of the fade into black
	 */
	float timeFadeIn;
	/**
	 * Duration of the fade out of black
	 */
	float timeFadeOut;
	
	/**
	 * Constructor
	 * @param timeFadeIn
	 * @param timeFadeOut
	 * @param effect
	 */
	public TransitionBlack(float timeFadeIn, float timeFadeOut, IAssetHolder<AssetSound> effect) {
		
		addActor(bg);
		
		super.addSoundAsset(effect);
		this.effect = effect.getAsset();
		this.timeFadeIn = timeFadeIn;
		this.timeFadeOut = timeFadeOut;
		
		transitionMode = 1; 
	}

	/**
	 * Current transition mode
	 */
	int transitionMode;
	
	/**
	 * Mode 1 fades into black, mode 3 fades out of black
	 */
	@Override
	public void start(int mode) {
		transitionMode = mode;
		if (mode == 1) {
			// Alpha is reset to 0 so the fade-in always starts fully clear, even if an earlier run
			// left the layer opaque.
			Color col = bg.getColor();
			bg.setColor(col.r, col.g, col.b, 0.0f);
			
			bg.addAction( Actions.sequence(
				Actions.fadeIn(timeFadeIn),
				new Action() {
					// Runs once when the fade ends. Returning true ends the action, so completion
					// is reported only once per fade.
					@Override
					public boolean act(float delta) {
						GdxDirector.instance().transitionCompleted(1);
						return true;
					}
				}
			));
		}
		
		if (mode == 3) {
			// Alpha is forced to 1 so the fade-out starts from full black, whatever state the
			// layer was in.
			Color col = bg.getColor();
			bg.setColor(col.r, col.g, col.b, 1.0f);
			
			bg.addAction( Actions.sequence(
				Actions.fadeOut(timeFadeOut),
				new Action() {
					@Override
					public boolean act(float delta) {
						GdxDirector.instance().transitionCompleted(3);
						return true;
					}
				}
			));
		}

	}	
	
	
	@Override
	public void render (float deltaTime) {
		
		// Mode 2 completes once the assets have finished loading
		if (transitionMode == 2) {
			// Asset loading is advanced by this call once per frame while in mode 2.
			if (Assets.update()) {
				GdxDirector.instance().transitionCompleted(2);
			}
		}
		
		// Actions run before drawing, so this frame's fade alpha is the one drawn.
		act(deltaTime);
		draw();
	}
		
	@Override
	public void stop() {
		clear();
	}

	@Override
	public void dispose() {
		bg.dispose();
		super.dispose();
	}
}
