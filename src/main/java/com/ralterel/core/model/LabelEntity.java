/*
 * Draws a text label with a bitmap font and scrolls it sideways by the same distance rule as
 * Entity, but keeps its own x and y instead of a sprite; it must override draw and setDistance
 * because the inherited versions use the sprite, which this class never sets.
 */
package com.ralterel.core.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class LabelEntity extends Entity
{

    private BitmapFont label;
    private float x, y;
    private String labelTitle;

    public LabelEntity()
    {

    }

    public LabelEntity(String label, float x, float y)
    {
        this.label = new BitmapFont(Gdx.files.internal("fonts/wayoshi45.fnt"), Gdx.files.internal("fonts/wayoshi45.png"), false);
        this.labelTitle = label;
        this.x = x;
        this.y = y;
        // totalDistance is in pixels, so x = 3 gives 300.
        totalDistance = pxPerCM * x;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha)
    {
        label.setColor(1.f, 1.f, 1.f, 1.f);
        label.draw(batch, labelTitle, x, y);
    }

    /**
     * Sets a new distance to this entity's label.
     * 
     * @param distance the entity's distance
     */
    @Override
    public void setDistance(float distance)
    {
        // Worked example: totalDistance 300 and distance 1 give x = -100 + 300 = 200.
        x = -distance * pxPerCM + totalDistance;
    }

}
