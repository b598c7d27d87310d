package com.ralterel.core.model;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.ralterel.Config;
import com.ralterel.scenes.layers.GdxLayer;
import com.ralterel.tweens.SpriteAccessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Entity extends GdxLayer
{
    private Sprite entity;
    /**
     * Scales the x given to the constructors and to setDistance into pixels: x = 3 places the
     * sprite at 300.
     */
    protected final float pxPerCM = 100f;
    protected float totalDistance;
    private boolean collisioned;
    private TweenManager manager = new TweenManager();

    public Entity()
    {
        // Do nothing
    }

    /**
     * Constructor that sets a sprite to this entity.
     * 
     * @param sprite    the Sprite
     * @param x         the x position of the entity
     * @param y         the y position of the entity
     */
    public Entity(Sprite sprite, float x, float y)
    {
        // Copies the sprite so moving this entity never moves the caller's sprite.
        entity = new Sprite(sprite);
        entity.setPosition(x * pxPerCM, y);
        // Starting pixel x, kept so that setDistance scrolls relative to it.
        totalDistance = x * pxPerCM;
    }

    /**
     * Constructor that creates a sprite by taking a
     * region name from the given {@link TextureAtlas}.
     * 
     * @param atlas     the TextureAtlas containing the region
     * @param region    the region's name
     * @param x         the x position of the entity
     * @param y         the y position of the entity
     */
    public Entity(TextureAtlas atlas, String region, float x, float y)
    {
        Skin skin = new Skin(atlas);
        TextureRegion entityRegion = skin.getRegion(region);
        entity = new Sprite(entityRegion);
        entity.setPosition(x * pxPerCM, y);
        totalDistance = x * pxPerCM;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha)
    {
        // Same on-screen bounds as AnimatedEntity: x in (-width, VIRTUAL_WIDTH).
        if (entity.getX() > (0 - entity.getWidth()) && entity.getX() < Config.VIRTUAL_WIDTH)
        {
            entity.draw(batch); // only draw while on screen
        }
    }

    @Override
    public void act(float delta)
    {
        // Tweens advance only while collisioned is true, so the timeline started in setCollisioned
        // stops when the flag goes back to false.
        if (collisioned)
        {
            manager.update(delta);
        }
    }

    /**
     * Sets a new distance to this entity.
     * 
     * @param distance the entity's distance
     */
    public void setDistance(float distance)
    {
        // With totalDistance 300 (x = 3), distance 1 puts the sprite at 200 and distance 3 puts it
        // at 0.
        entity.setX(-distance * pxPerCM + totalDistance);
    }

    public Vector2 getPosition()
    {
        return new Vector2(entity.getX(), entity.getY());
    }

    public Sprite getSprite()
    {
        return entity;
    }

    public float getTotalDistance()
    {
        return totalDistance;
    }

    /**
     * Sets a new collisioned state to this entity.
     * 
     * @param collisioned whether the entity has collided
     */
    public void setCollisioned(boolean collisioned)
    {
        // A timeline starts only when the state changes, so repeated calls with the same value
        // never stack tweens. Both tweens run in parallel for 1 second.
        if (this.collisioned != collisioned)
        {
            Timeline.createSequence()
                    .beginParallel()
                    .push(Tween.to(entity, SpriteAccessor.ROTATION, 1.f).target(-90))
                    .push(Tween.to(entity, SpriteAccessor.POSITION_XY, 1.f).target(Config.VIRTUAL_HEIGHT / 2 + 20, 20.f))
                    .end().start(manager);
        }
        this.collisioned = collisioned;
    }
}
