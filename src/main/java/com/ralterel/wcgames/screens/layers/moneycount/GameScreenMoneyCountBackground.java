/*
 * Paints the background-money region of the BACKGROUND_MONEY atlas beneath the layer's children.
 * The atlas is registered in the constructor and fetched through Assets once start runs.
 */
package com.ralterel.wcgames.screens.layers.moneycount;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameScreenMoneyCountBackground extends GdxLayer {

    private static final String BACKGROUND = "background-money";

    TextureAtlas atlas;
    Skin skin;
    Sprite backGround;

    public GameScreenMoneyCountBackground() {
        super.addAsset(Param.ObgTextureAtlas.BACKGROUND_MONEY);
    }

    @Override
    public void start() {
        atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_MONEY);

        skin = new Skin(atlas);
        // This region is named background-money, unlike the other background layers, which use
        // background.
        backGround = new Sprite(skin.getRegion(BACKGROUND));
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        backGround.draw(batch);
        super.draw(batch, parentAlpha);
    }
}
