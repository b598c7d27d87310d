/*
 * Draws the main menu's background sprite beneath the layer's actors. The constructor registers
 * the menu atlas, the NORMAL48BLACK font and the MENUMOVEMENT sound with the layer, while start
 * itself reads only the atlas through Assets and cuts the background region from it.
 */
package com.ralterel.wcgames.screens.layers.mainmenu;

import com.ralterel.Assets;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class MainMenuBackground extends GdxLayer {

    private static final String BACKGROUND = "background";

    TextureAtlas atlas;
    Skin skin;
    Sprite backGround;

    public MainMenuBackground() {
        super.addAsset(Param.ObgTextureAtlas.MAIN_MENU);
        super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);
        super.addSoundAsset(Param.ObgSounds.MENUMOVEMENT);
    }

    @Override
    public void start() {
        atlas = Assets.getTextureAtlas(Param.ObgTextureAtlas.MAIN_MENU);

        skin = new Skin(atlas);
        backGround = new Sprite(skin.getRegion(BACKGROUND));
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // The sprite is drawn first and the children after it, so menu actors render over the
        // background.
        backGround.draw(batch);
        super.draw(batch, parentAlpha);
    }
}
