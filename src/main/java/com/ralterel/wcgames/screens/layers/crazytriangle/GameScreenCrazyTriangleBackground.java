/*
 * Draws the crazy-triangle background sprite beneath the layer's children. start loads the atlas
 * and builds the sprite, and draw renders it first on every frame.
 */
package com.ralterel.wcgames.screens.layers.crazytriangle;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameScreenCrazyTriangleBackground extends GdxLayer {

    private static final String BACKGROUND = "background";
    TextureAtlas atlas;
    Sprite backGround;
    Skin skin;

    public GameScreenCrazyTriangleBackground() {
        super.addAsset(Param.ObgTextureAtlas.BACKGROUND_TRIANGLE);
    }

    @Override
    public void start() {
        atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_TRIANGLE);
        skin = new Skin(atlas);
        backGround = new Sprite(skin.getRegion(BACKGROUND));
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // The sprite is drawn first so that the layer's children appear on top of it.
        backGround.draw(batch);
        super.draw(batch, parentAlpha);
    }

}
