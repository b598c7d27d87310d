/*
 * Shows a centred yellow status label and a WCTimer over the floating-ball game. Both are built in
 * start, so setStatus and setTime only work once start has run.
 */
package com.ralterel.wcgames.screens.layers.floatingball;

import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.WCTimer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

public class GameScreenFloatingBallHUD extends GdxLayer {
    private Label lbResult;
    private WCTimer timer;

    public GameScreenFloatingBallHUD() {
        super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);
    }

    @Override
    public void start() {
        Label.LabelStyle lblStyle = Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL48BLACK, Color.YELLOW);

        // The label named lbPointsRes sits at (400, 240) and stays empty until setStatus fills it.
        lbResult = Utils.tempLabel("lbPointsRes", "", 400f, 240f, lblStyle);
        lbResult.setAlignment(Align.center);
        addActor(lbResult);

        // The timer is added as a child of this layer, so it acts and draws with the layer;
        // setTime passes later values straight to it.
        timer = new WCTimer(9f);
        timer.setParentScene(getParentScene());
        timer.setPosition(40, 144);

        addActor(timer);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void setStatus(String msg) {
        lbResult.setText(msg);
    }

    public void setTime(float time) { timer.setTime(time); }
}
