/*
 * Helpers that wire scene2d widgets. One attaches a touch listener to a label that switches the
 * GdxDirector's current scene when the touch is released. The other builds an ImageButton from a
 * 2x2 texture registered as an atlas region named "square", sized to the requested bounds. Neither
 * keeps state between calls.
 */
package com.ralterel.wcgames;

import com.ralterel.Utils;
import com.ralterel.scenes.GdxDirector;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class WCUtils {

    /**
     * sceneName is the scene switched to on release, with the transition named transitionName.
     * event only appears in the log text.
     */
    public static boolean tempLabelAddSceneListener(Label label, final String event, final String sceneName, final String LOG, final String transitionName) {

        // The label's name is read once here for the touchDown log, and the method returns the
        // result of Actor.addListener.
        final String labelName = label.getName();

        //añadir listeners
        return label.addListener(new InputListener() {

            // Returning true claims the touch, which scene2d requires before it delivers the
            // matching touchUp that switches scenes.
            @Override
            public boolean touchDown(InputEvent evt, float x, float y, int pointer, int button) {
                Utils.logDebug(LOG, labelName + " - TouchDown");
                return true;
            }

            @Override
            public void touchUp(InputEvent evt, float x, float y, int pointer, int button) {
                Utils.logDebug(LOG, event + " - TouchUp");
                // Go to next scene
                GdxDirector.instance().setCurrentScene(sceneName, transitionName);
            }
        });
    }

    public static ImageButton InvisibleSquareButton(int width, int height) {
        TextureAtlas.TextureAtlasData.Region region = new TextureAtlas.TextureAtlasData.Region();
        region.width = width;
        region.height = height;
        Texture texture = new Texture(2, 2, Pixmap.Format.RGBA4444);
        TextureAtlas atlas = new TextureAtlas();
        atlas.addRegion("square", texture, 0, 0, 2, 2);
        Skin skin = new Skin(atlas);
        ImageButton sqButton = new ImageButton(skin.getDrawable("square"));
        // Size comes from the arguments, not from the 2x2 texture behind the drawable.
        sqButton.setBounds(0, 0, width, height);
        return sqButton;
    }
}
