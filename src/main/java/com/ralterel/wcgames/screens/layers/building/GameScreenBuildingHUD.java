/*
 * Builds the overlay for the building screen: a centred status label, a play button in the
 * bottom-right corner and ranking and achievements buttons stacked on the left edge. The
 * constructor registers the fonts, atlases and sounds the layer uses, and start then fetches them
 * from Assets and creates the actors. The play button plays a click and switches the director to
 * the "Bathroom" scene. The two left buttons open the leaderboard or the achievements when the
 * player is signed in, and otherwise start sign-in. setStatus rewrites the label, so it only works
 * once start has run.
 */
package com.ralterel.wcgames.screens.layers.building;

import com.ralterel.Assets;
import com.ralterel.IGoogleInterface;
import com.ralterel.Utils;
import com.ralterel.core.audio.ISound;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class GameScreenBuildingHUD extends GdxLayer {

    public static final String BT_PLAY = "play_button";
    public static final String BT_RANKING = "ranking";
    public static final String BT_ACHIEVEMENTS = "achievements";
    /**
     * Suffix added to a drawable name to get its pressed image, so the ranking button's pressed
     * image is "ranking_push".
     */
    public static final String BT_PUSHED = "_push";

    private ImageButton btPlay, btRanking, btAchievements = null;

    private Label lbResult;

    private ISound click;

    public GameScreenBuildingHUD() {
        super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);
        super.addAsset(Param.ObgTextureAtlas.GENERAL);
        super.addAsset(Param.ObgTextureAtlas.BACKGROUND_BUILDING);
        super.addSoundAsset(Param.ObgSounds.MENUMOVEMENT);
        super.addSoundAsset(Param.ObgSounds.CLICK);
    }

    @Override
    public void start() {
        // Two skins, one per atlas: the play image comes from the general atlas, and the ranking
        // and achievements images come from the building atlas.
        Skin generalSkin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.GENERAL)), buildingSkin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_BUILDING));

        click = Param.ObgSounds.CLICK.getAsset();

        Label.LabelStyle lblStyle = Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);
        lbResult = Utils.tempLabel("lbPointsRes", "", 400.0f, 240.0f, lblStyle);
        // Centered alignment, so with the 400, 240 position the status sits mid-screen
        // on the 800x480 layout.
        lbResult.setAlignment(Align.center);
        addActor(lbResult);

        // Only one drawable is given, so the play button shows no separate pressed image.
        btPlay = new ImageButton(generalSkin.getDrawable(BT_PLAY));
        btPlay.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Assets.getSoundManager().play(click);
                GdxDirector.instance().setCurrentScene("Bathroom");
            }
        });
        // Flush with the right edge and the bottom: x is the virtual width minus the button width.
        btPlay.setPosition(Param.VIRTUAL_WIDTH - btPlay.getWidth(), 0);
        addActor(btPlay);

        btRanking = new ImageButton(buildingSkin.getDrawable(BT_RANKING), buildingSkin.getDrawable(BT_RANKING + BT_PUSHED));
        btRanking.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
                Assets.getSoundManager().play(click);
                // When signed out, this tap only starts the login, and the leaderboard is not
                // opened by the same tap.
                if (gInterface.isSignedIn()) gInterface.showLeaderboard(Param.FLOOR_LEADERBOARD);
                else gInterface.login();
            }
        });
        // Its bottom edge sits at y 240, half of the 480 high layout.
        btRanking.setPosition(0, 240);
        addActor(btRanking);

        btAchievements = new ImageButton(buildingSkin.getDrawable(BT_ACHIEVEMENTS), buildingSkin.getDrawable(BT_ACHIEVEMENTS + BT_PUSHED));
        btAchievements.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                IGoogleInterface gInterface = GdxDirector.instance().getGoogleInterface();
                Assets.getSoundManager().play(click);
                if (gInterface.isSignedIn()) gInterface.showAchievements();
                else gInterface.login();
            }
        });
        // Stacked directly under the ranking button: with a button 80 high, y is 240 - 80 = 160.
        btAchievements.setPosition(0, btRanking.getY() - btAchievements.getHeight());
        addActor(btAchievements);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    /**
     * lbResult is only created in start, so calling this earlier throws a NullPointerException.
     */
    public void setStatus(String status) {
        lbResult.setText(status);
    }

}
