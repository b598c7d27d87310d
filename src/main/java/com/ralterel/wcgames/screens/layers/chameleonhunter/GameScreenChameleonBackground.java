/*
 * Draws the full-screen chameleon background and treats any touch it receives as a missed shot.
 * start loads the atlas and builds the sprite, sizes the layer to the whole virtual screen, and
 * attaches the touch listener that reports the miss to the parent scene.
 */
package com.ralterel.wcgames.screens.layers.chameleonhunter;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.screens.GameScreenChameleon;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameScreenChameleonBackground extends GdxLayer {

    private static final String BACKGROUND = "chameleon_background";
    TextureAtlas atlas;
    Sprite backGround;
    Skin skin;

    public GameScreenChameleonBackground() {
        super.addAsset(Param.ObgTextureAtlas.BACKGROUND_CHAMELEON);
    }

    @Override
    public void start() {
        atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_CHAMELEON);
        skin = new Skin(atlas);
        backGround = new Sprite(skin.getRegion(BACKGROUND));
        // Without these bounds the layer would have no size, so it would never be hit and touches
        // would not reach its listener.
        setBounds(0, 0, Param.VIRTUAL_WIDTH, Param.VIRTUAL_HEIGHT);
        // A touch that reaches the background is a missed shot
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Utils.logDebug("SHOT:", "you shot the air!!");
                ((GameScreenChameleon) getParentScene()).shot(false);
                // Returning true marks the touch as handled in scene2d, and this listener then
                // also receives the rest of that touch.
                return true;
            }
        });
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // The sprite is drawn before the children, so any actors in this layer appear on top of
        // it.
        backGround.draw(batch);
        super.draw(batch, parentAlpha);
    }
}
