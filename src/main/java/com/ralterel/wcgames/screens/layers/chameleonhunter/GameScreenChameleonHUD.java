/*
 * Shows a single black status line at the centre of the chameleon hunt screen. The label is
 * created in start, and setStatus rewrites it.
 */
package com.ralterel.wcgames.screens.layers.chameleonhunter;

import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

public class GameScreenChameleonHUD extends GdxLayer {

    private Label lbResult;

    public GameScreenChameleonHUD() {
        super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);
    }

    @Override
    public void start() {
        Label.LabelStyle lblStyle = Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);
        lbResult = Utils.tempLabel("lbPointsRes", "", 400.0f, 240.0f, lblStyle);
        lbResult.setAlignment(Align.center);
        addActor(lbResult);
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
     * Works only after start, since that is where lbResult is created.
     */
    public void setStatus(String status) {
        lbResult.setText(status);
    }
}
