/*
 * Draws a building from four regions of the building atlas: a base, a marker, an unlit piece and a
 * lit piece. start() creates the sprites and must run before act or draw. Only the lit piece is
 * moved; the others stay at the sprite origin.
 */
package com.ralterel.wcgames.models.building;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Building extends GdxLayer {

	private static final String LIGHT_OFF = "light_off";

	private static final String HOUSE_END = "house3";

	private static final String HOUSE_START = "house1";

	private static final String WINDOW = "house2";

	private Sprite houseStart;

	private Sprite houseEnd;

	private Sprite window;

	private Sprite lightOff;

	private boolean housePlaced;

	private int windowSize;

	public static final int HOUSE_START_X_POS = 0;

	public static final int WINDOW_START_X_POS = 600;

	public static final int HOUSE_FLOOR_HEIGHT = 0;

	private Sprite lightOn;

	public Building() {

		super.addAsset(Param.ObgTextureAtlas.BACKGROUND_BUILDING);

	}

	@Override
	public void start() {

		Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_BUILDING));
		houseStart = new Sprite(skin.getRegion("base"));
		window = new Sprite(skin.getRegion("marcador"));
		lightOff = new Sprite(skin.getRegion("off"));

		lightOn = new Sprite(skin.getRegion("on"));
		
	}

	@Override
	public void act(float delta) {

		super.act(delta);
		
		// Set again on every frame: y equals the base height so the lit piece sits on top of the
		// base, with both left edges at x 0.
		lightOn.setPosition(0, houseStart.getHeight());
		
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		super.draw(batch, parentAlpha);
		// The draw order sets the layering, and each later sprite covers the earlier ones where
		// they overlap, so the marker ends up on top.
		houseStart.draw(batch);
		lightOn.draw(batch);
		lightOff.draw(batch);
		window.draw(batch);

	}

	public void setWindowSize(int size) {
		windowSize = size;
		housePlaced = false;
	}

}
