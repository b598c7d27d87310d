/*
 * Bottom-right settings and exit controls for the main menu. start places one artwork sprite at
 * (560, 24) and lays two invisible 120 by 96 touch areas over it at x 560 and 700, so the artwork
 * supplies the visible buttons. A touch on either area calls a method on the parent scene, which
 * the listeners cast to MainMenu. Only the settings touch plays the click sound.
 */
package com.ralterel.wcgames.models.mainmenu;

import aurelienribon.tweenengine.TweenManager;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.core.audio.ISound;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.WCUtils;
import com.ralterel.wcgames.screens.MainMenu;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class SettingsLayer extends GdxLayer {

    private static final String LOG = "Menu";
    private static final String TOILET_PAPER_KEY = "settings-exit-buttons";

    private Sprite toiletPaper;


    private final TweenManager tweenManager = new TweenManager();

    private ImageButton btSettings;
    private ImageButton btExit;

    private ISound click;

    public SettingsLayer() {
        super();
        super.addAsset(Param.ObgTextureAtlas.MAIN_MENU);
        super.addSoundAsset(Param.ObgSounds.CLICK);
    }

    @Override
    public void start() {
        Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.MAIN_MENU));
        this.click = Param.ObgSounds.CLICK.getAsset();

        this.toiletPaper = new Sprite(skin.getRegion(TOILET_PAPER_KEY));
        this.toiletPaper.setPosition(560, 24);

        this.btSettings = WCUtils.InvisibleSquareButton(120, 96);
        // Shares the sprite's origin, so this touch area covers the artwork's left part.
        this.btSettings.setPosition(560, 24);
        this.btSettings.addListener(new InputListener() {
            @Override
            public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        		Assets.getSoundManager().play(click);
                ((MainMenu)getParentScene()).showSettings();
                Utils.logDebug(LOG, "settings touched");
                return true;
            }
        });
        addActor(this.btSettings);

        this.btExit = WCUtils.InvisibleSquareButton(120, 96);
        // 700 is 560 plus 140, so with 120-pixel widths the two touch areas leave a 20-pixel gap
        // between them.
        this.btExit.setPosition(700, 24);
        this.btExit.addListener(new InputListener() {
            @Override
            public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                ((MainMenu)getParentScene()).exitApp();
                Utils.logDebug(LOG, "exit touched");
                return true;
            }
        });
        addActor(this.btExit);
    }

    @Override
    public void act(final float delta) {
        super.act(delta);
        this.tweenManager.update(delta);
    }

    @Override
    public void draw(final SpriteBatch batch, final float parentAlpha) {
		// Drawn before super.draw so the layer's actors render after the artwork.
		this.toiletPaper.draw(batch);
        super.draw(batch, parentAlpha);
    }
}
