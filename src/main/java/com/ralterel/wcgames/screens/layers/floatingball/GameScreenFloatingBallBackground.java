/*
 * Draws one background sprite, cut from the floating-ball atlas, underneath the layer's child
 * actors. The constructor registers the atlas with the layer, and start looks it up through Assets
 * under the same key.
 */
package com.ralterel.wcgames.screens.layers.floatingball;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameScreenFloatingBallBackground extends GdxLayer {

    private static final String BACKGROUND = "background";

    TextureAtlas atlas;
    Skin skin;
    Sprite backGround;

    public GameScreenFloatingBallBackground() {
        super.addAsset(Param.ObgTextureAtlas.BACKGROUND_FLOATINGBALL);
    }

    @Override
    public void start() {
        atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_FLOATINGBALL);

        skin = new Skin(atlas);
        backGround = new Sprite(skin.getRegion(BACKGROUND));
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // The sprite is drawn before super.draw so that child actors appear on top of it.
        backGround.draw(batch);
        super.draw(batch, parentAlpha);
    }
}
