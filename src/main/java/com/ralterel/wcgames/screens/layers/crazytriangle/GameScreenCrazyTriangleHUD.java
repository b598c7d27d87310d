/*
 * Builds the crazy-triangle overlay: a status label at the centre and a 5 second WCTimer in the
 * top-left corner. Both are created in start, and setStatus and setTime forward to them, so
 * neither may be called before start.
 */
package com.ralterel.wcgames.screens.layers.crazytriangle;

import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.WCTimer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

public class GameScreenCrazyTriangleHUD extends GdxLayer {

    /**
     * Starting value passed to the WCTimer, in the same units that setTime uses.
     */
    private static final float TIME = 5f;
    private WCTimer timer;

    private Label lbResult;

    public GameScreenCrazyTriangleHUD() {
        super.addAsset(Param.ObgBitmapFonts.NORMAL48BLACK);
    }

    @Override
    public void start() {
        Label.LabelStyle lblStyle = Utils.tempLabelStyle(Param.ObgBitmapFonts.NORMAL48BLACK, Color.BLACK);
        lbResult = Utils.tempLabel("lbPointsRes", "", 400.0f, 240.0f, lblStyle);
        lbResult.setAlignment(Align.center);
        addActor(lbResult);

        timer = new WCTimer(TIME);
        timer.setParentScene(getParentScene());
        // A y of 456 places the timer near the top of the 480 high layout.
        timer.setPosition(40, 456);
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

    public void setStatus(String status) {
        lbResult.setText(status);
    }

    public void setTime(float time) {
        timer.setTime(time);
    }

}
