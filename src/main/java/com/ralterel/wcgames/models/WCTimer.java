/*
 * Layer that draws a timer sprite from the general atlas with the remaining time printed beside
 * it. The value is not counted down here: the owner updates it through setTime. Each frame, act
 * turns the value into the label text, and draw paints the sprite and then the label. The three
 * constructors differ only in font, scale and placement.
 */
package com.ralterel.wcgames.models;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class WCTimer extends GdxLayer {
    private static final String TIMER = "timer";
    private static final float LB_X_OFFSET = 56;
    private static final float LB_Y_OFFSET = 60;
    private static final float TIMER_X_POS = 680;
    private static final float TIMER_Y_POS = 312;

    private Sprite timer;
    private Label timeRemaining;
    private float time;

    /**
     * Fixed placement at 0.6 scale with the NORMAL85BLACK font; the label sits at 680+56, 312+60,
     * that is 736, 372.
     */
    public WCTimer(float time) {
        this.time = time;

        Skin timerSkin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.GENERAL));

        Label.LabelStyle lblStyle = Utils.tempLabelStyle(
                Param.ObgBitmapFonts.NORMAL85BLACK,
                Color.BLACK);

        //SPRITES
        this.timer = new Sprite(timerSkin.getRegion(TIMER));

        timer.setScale(0.6f);
        timer.setPosition(TIMER_X_POS, TIMER_Y_POS);

        //LABELS
        timeRemaining = Utils.tempLabel(
                "timeRemaining",
                "",
                timer.getX() + LB_X_OFFSET,
                timer.getY() + LB_Y_OFFSET,
                lblStyle);
    }

    /**
     * Same fixed position with a caller-chosen scale and the NORMAL48BLACK font; the label's x
     * offset shrinks by 17 to 39.
     */
    public WCTimer(float time, float size) {
        this.time = time;

        Skin timerSkin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.GENERAL));

        Label.LabelStyle lblStyle = Utils.tempLabelStyle(
                Param.ObgBitmapFonts.NORMAL48BLACK,
                Color.BLACK);

        //SPRITES
        this.timer = new Sprite(timerSkin.getRegion(TIMER));

        timer.setScale(size);
        timer.setPosition(TIMER_X_POS, TIMER_Y_POS);

        //LABELS
        timeRemaining = Utils.tempLabel(
                "timeRemaining",
                "",
                timer.getX() + LB_X_OFFSET - 17,
                timer.getY() + LB_Y_OFFSET,
                lblStyle);
    }

    /**
     * Caller-chosen scale and position; the label lands 49 to the right of and 65 above the given
     * point.
     */
    public WCTimer(float time, float size, float xPos, float yPos) {
        this.time = time;

        Skin timerSkin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.GENERAL));

        Label.LabelStyle lblStyle = Utils.tempLabelStyle(
                Param.ObgBitmapFonts.NORMAL48BLACK,
                Color.BLACK);

        //SPRITES
        this.timer = new Sprite(timerSkin.getRegion(TIMER));

        timer.setScale(size);
        timer.setPosition(xPos, yPos);

        //LABELS
        timeRemaining = Utils.tempLabel(
                "timeRemaining",
                "",
                timer.getX() + LB_X_OFFSET - 7,
                timer.getY() + LB_Y_OFFSET + 5,
                lblStyle);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Shows whole units rounded down, so 4.7 displays 4, and blanks the label once time
        // reaches zero or below.
        if (time > 0) {
            timeRemaining.setText(String.valueOf((int) Math.floor(time)));
        } else
            timeRemaining.setText("");
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        timer.draw(batch);
        // Drawn after the sprite so the number appears on top of it.
        timeRemaining.draw(batch, parentAlpha);
    }

    public void setTime(float time) {
        this.time = time;
    }
}
