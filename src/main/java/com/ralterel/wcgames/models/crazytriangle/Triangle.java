/*
 * Shows one numbered triangle picture and a hidden tap target for the crazy-triangle game. The
 * constructor loads the sprite from an atlas and parks it off-screen. show() then animates it into
 * a grid position with a random spin and puts an invisible square button at that spot. Tapping the
 * button tells the parent scene, cast to GameScreenCrazyTriangle, whether this triangle was
 * flagged original. setCell must run before show, or the target stays at (-1, -1). Tweens only
 * advance through this layer's own manager in act.
 */
package com.ralterel.wcgames.models.crazytriangle;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.tweens.SpriteAccessor;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.WCUtils;
import com.ralterel.wcgames.screens.GameScreenCrazyTriangle;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.Random;

public class Triangle extends GdxLayer {

    private static final String TRIANGLE_KEY = "triangle";
    private static final int ARENA_HEIGHT = 384;

    private final TweenManager tweenManager = new TweenManager();
    /**
     * Chooses whether a tap reports discover(true) or discover(false); set only through
     * setOriginal.
     */
    private boolean isOriginal = false;
    /**
     * Once setCell has run these hold pixel coordinates, not cell indices; -1 marks that no cell
     * was assigned yet.
     */
    private int xCell;
    private int yCell;
    private int totalXCells;
    private int totalYCells;
    private int triangleNumber;
    private Sprite triangle;
    private ImageButton btTriangle;


    public Triangle(int triangle) {
        triangleNumber = triangle;
        xCell = -1;
        yCell = -1;
        totalXCells = 4;
        totalYCells = 3;
        Skin skin = new Skin(Assets.getTextureAtlas(Param.ObgTextureAtlas.BACKGROUND_TRIANGLE));
        // The atlas region name is the key followed by the number, e.g. triangle 3 looks up
        // "triangle3".
        this.triangle = new Sprite(skin.getRegion(TRIANGLE_KEY + String.valueOf(triangleNumber)));
        // Parks the sprite at negative virtual width and height, fully off-screen, until show
        // moves it.
        this.triangle.setPosition(-Param.VIRTUAL_WIDTH, -Param.VIRTUAL_HEIGHT);

        // The button is 200 wide and a third of the 384 arena height (128), the height of one row
        // in the three-row grid used by setCell.
        btTriangle = WCUtils.InvisibleSquareButton(200, ARENA_HEIGHT/3);
        // Alpha 0 keeps the button invisible while it still takes taps.
        btTriangle.setColor(1,1,1,0);
        btTriangle.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (isOriginal) {
                    ((GameScreenCrazyTriangle)getParentScene()).discover(true);
                    Utils.logDebug(TRIANGLE_KEY, "you discover the original!!");
                } else {
                    ((GameScreenCrazyTriangle)getParentScene()).discover(false);
                    Utils.logDebug(TRIANGLE_KEY, "you loose");
                }
            }
        });

        addActor(btTriangle);

    }

    public void setCell(int x, int y) {
        // The double cast avoids integer division, which would give 0. With 4 columns, x = 2 gives
        // floor(2 / 4 * VIRTUAL_WIDTH), half the width; y = 1 gives floor(1 / 3 * 384) = 128.
        xCell = (int) Math.floor((double)x/totalXCells*Param.VIRTUAL_WIDTH);
        yCell = (int) Math.floor((double)y/totalYCells*ARENA_HEIGHT);
        // Only the sprite is scaled down to 0.8; the button keeps its full size.
        triangle.setScale(.8f);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Drives this layer's tweens; without it the show() animation would never move the sprite.
        tweenManager.update(delta);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The sprite is drawn after the child actors, so it covers the invisible button.
        triangle.draw(batch);
    }

    /**
     * Only makes the sprite transparent; its position and the button are left unchanged.
     */
    public void hide(float hideTime) {
        triangle.setColor(1,1,1,0);
    }

    public void show() {
        triangle.setColor(1,1,1,1);
        // Resetting to the off-screen start makes every show fly in from the same corner, even if
        // the triangle was shown before.
        triangle.setPosition(-Param.VIRTUAL_WIDTH, -Param.VIRTUAL_HEIGHT);
        // tween type 4 rotates the sprite, type 1 moves it to the cell position
        Timeline.createSequence()
                .beginParallel()
                .push(Tween.to(triangle, SpriteAccessor.ROTATION, 2f).target(new Random().nextInt(1000)))
                .push(Tween.to(triangle, SpriteAccessor.POSITION_XY, 1.5f).target(xCell, yCell))
                .end()
                .start(tweenManager);

        // The button jumps straight to the target, so it can be tapped while the sprite is still
        // flying in.
        btTriangle.setPosition(xCell, yCell);
    }

    /**
     * Puts the sprite at a fixed point (400, 240) at double scale with no tween; the button is not
     * moved.
     */
    public void specialView() {
        triangle.setX(400);
        triangle.setY(240);
        triangle.setScale(2);
        triangle.setColor(1,1,1,1);
    }

    public void specialHide() {
        triangle.setColor(1,1,1,0);
        triangle.setPosition(-Param.VIRTUAL_WIDTH, -Param.VIRTUAL_HEIGHT);
    }


    public void setDiscoverEnabled(boolean discoverEnabled) {
        // Hiding the button also stops it receiving taps, so no discover call can happen.
        btTriangle.setVisible(discoverEnabled);
    }

    public void setOriginal(boolean isOriginal) {
        this.isOriginal = isOriginal;
    }

    public int getTriangleNumber() {
        return triangleNumber;
    }
}
