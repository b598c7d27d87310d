/*
 * Builds a house strip from four atlas regions: a start piece, a window piece that can be resized,
 * an overlay for the unlit state and an end piece. start() creates the sprites and must run before
 * act or draw. setWindowSize stores a width and clears housePlaced, so the next act lays the
 * pieces out once, left to right along the floor. turnLightsOn and turnLightOff only decide
 * whether the overlay is drawn.
 */
package com.ralterel.wcgames.models.blindspot;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class BlindSpotHouse extends GdxLayer {

	private static final String LIGHT_OFF = "light_off";

	private static final String HOUSE_END = "house3";

	private static final String HOUSE_START = "house1";

	private static final String WINDOW = "house2";

	private Sprite houseStart;

	private Sprite houseEnd;

	private Sprite window;

	private Sprite lightOff;

	/**
	 * Set once the layout for the current windowSize is done, so act does not redo it every frame.
	 */
	private boolean housePlaced;

	private int windowSize;

	public static final int HOUSE_START_X_POS = 0;

	public static final int WINDOW_START_X_POS = 600;

	public static final int HOUSE_FLOOR_HEIGHT = 0;

	private boolean lightIsOn;

	public BlindSpotHouse() {

		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_BLINDSPOT);

	}

	@Override
	public void start() {

		Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_BLINDSPOT));
		houseStart = new Sprite(skin.getRegion(HOUSE_START));
		houseEnd = new Sprite(skin.getRegion(HOUSE_END));
		window = new Sprite(skin.getRegion(WINDOW));
		lightOff = new Sprite(skin.getRegion(LIGHT_OFF));
		// Each start begins unlit, so the overlay is drawn until turnLightsOn is called.
		lightIsOn = false;
	}

	@Override
	public void act(float delta) {

		super.act(delta);

		// While windowSize is zero or negative no layout happens, and the sprites keep the sizes
		// of their regions.
		if (windowSize > 0 && !housePlaced) {
			// The start piece is WINDOW_START_X_POS + HOUSE_START_X_POS = 600 wide, so it fills
			// the space up to where the window begins.
			houseStart.setBounds(HOUSE_START_X_POS, HOUSE_FLOOR_HEIGHT,
					WINDOW_START_X_POS + HOUSE_START_X_POS, houseStart.getHeight());
			window.setBounds(WINDOW_START_X_POS, HOUSE_FLOOR_HEIGHT, windowSize,
					window.getHeight());

			lightOff.setBounds(WINDOW_START_X_POS, HOUSE_FLOOR_HEIGHT, windowSize,
					window.getHeight());

			// The end piece starts where the window ends: with windowSize 200 it is placed at x =
			// 800.
			houseEnd.setBounds(WINDOW_START_X_POS + windowSize, HOUSE_FLOOR_HEIGHT,
					houseEnd.getWidth(), houseEnd.getHeight());

			housePlaced = true;
		}

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		super.draw(batch, parentAlpha);
		
		// The overlay is drawn first, so the pieces drawn after it cover it wherever they overlap.
		if ( ! lightIsOn ) {
			lightOff.draw(batch);
		}
		
		houseStart.draw(batch);
		window.draw(batch);
		houseEnd.draw(batch);
		
	}

	public void setWindowSize(int size) {
		windowSize = size;
		// Forces a new layout on the next act, even when the size has not changed.
		housePlaced = false;
	}

	public void turnLightsOn() {
		lightIsOn = true;
	}

	public void turnLightOff() {
		lightIsOn = false;
	}
}
