/*
 * Wraps a single Blower actor in a full-screen layer: init creates and attaches it, start starts
 * it and turns a touch on the layer into a blow, and the remaining methods pass limits and ball
 * queries through to it.
 */
package com.ralterel.wcgames.screens.layers.floatingball;

import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.floatingball.Blower;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class GameScreenFloatingBallArena extends GdxLayer {
    TextureAtlas atlas;
    private Blower blower;

    @Override
    public void init() {
        // The blower exists only once init has run, so the limit setters and ball queries below
        // must not be called before init.
        blower = new Blower();
        blower.setParentScene(this.getParentScene());
        addActor(blower);
        super.init();
    }

    @Override
    public void start() {
        super.start();
        blower.start();
        // The bounds span the whole virtual screen so that a touch anywhere on it can reach this
        // layer's listener.
        this.setBounds(0, 0, Param.VIRTUAL_WIDTH, Param.VIRTUAL_HEIGHT);
        this.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                blower.blow();
                // Returning true claims the touch in scene2d, so this listener also receives the
                // matching touchUp and drag events.
                return true;
            }

        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void setLowLimit(float lowLimit) {
        blower.setLowLimit(lowLimit);
    }

    public void setHighLimit(float highLimit) {
        blower.setHighLimit(highLimit);
    }

    public float getBallHeight() {
        return blower.getBallHeight();
    }

    public boolean isInMargin() {
        return blower.isInMargin();
    }
}
