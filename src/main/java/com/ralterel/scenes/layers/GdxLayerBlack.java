/*
 * A layer that draws one large opaque black sprite, tinted with the layer's own color.
 */
package com.ralterel.scenes.layers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GdxLayerBlack extends GdxLayer {
	Sprite backGround;

	public GdxLayerBlack(){
		Pixmap blackPixMap = new Pixmap(2048, 1024, Pixmap.Format.RGBA4444);
		blackPixMap.setColor(0.0f, 0.0f, 0.0f, 1.0f);
		blackPixMap.fillRectangle(0, 0, 2048, 1024);
		// The pixmap can be disposed once the texture has been built from it.
		Texture blackTexture = new Texture(blackPixMap);
		blackPixMap.dispose();
		
		backGround = new Sprite(blackTexture);
	}
	
    @Override
    public void draw(SpriteBatch batch, float parentAlpha){
    	// The actor's color, including its alpha, tints the black sprite.
    	Color color = this.getColor();
    	backGround.setColor(color);
    	backGround.draw(batch);
    }

	public void dispose() {
		backGround.getTexture().dispose();
	}
	
}
