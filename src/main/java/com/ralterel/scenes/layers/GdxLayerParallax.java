/*
 * Draws a set of parallax textures, each one tiled across and up the layer's area.
 */
package com.ralterel.scenes.layers;

import com.ralterel.Config;
import com.ralterel.assets.Asset;
import com.ralterel.assets.IAssetHolder;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class GdxLayerParallax extends GdxLayer{
	
	private ParallaxTexture[]	layers;
	private Vector2 				size = new Vector2();
	private Vector3 				position = new Vector3();
	
	
	public GdxLayerParallax() { }
	
	public GdxLayerParallax(ParallaxTexture[] layers, float width, float height, Vector3 position) { 
		this.layers = layers;
		size = new Vector2(width, height);
		this.position.set(position);
	}
	
	public void setLayers(ParallaxTexture[] layers) { this.layers = layers; }
	
	@Override public void setSize(float width, float height) { 
		size.x = width;
		size.y = height;
	}
	public void setPosition(Vector3 position) { this.position.set(position); }
	
	public Vector3 getPosition() { return this.position; }



	@Override public void addAsset(IAssetHolder<Asset> asset) { super.addAsset(asset);}
	@Override public void act(float delta) { super.act(delta); }

	@Override public void draw(SpriteBatch batch, float parentAlpha) { 
		super.draw(batch, parentAlpha);
		
		// Draw each of the layers.
		for (ParallaxTexture layer: layers) {
			// Bound the starting positions of the textures between 0 and the width/height
			// of the textures.
			float currentX = -position.x * layer.parallaxRatio.x % (layer.getWidth() + layer.padding.x);
        	
			// Render the texture across the screen in both the X and Y directions.
            do {
            	float currentY = -position.y * layer.parallaxRatio.y % (layer.getHeight() + layer.padding.y);
                do {
                    // Drawing is centred horizontally by shifting left by half the layer width.
                    batch.draw(layer.getTexture(), -size.x/2.0f + currentX + layer.startPosition.x, layer.startPosition.y + currentY);
                    currentY += (layer.getHeight() + layer.padding.y);
                } while (currentY - (Config.VIRTUAL_HEIGHT*1.5f + layer.padding.y) < size.y);
                
                currentX += (layer.getWidth() + layer.padding.x);
            } while (currentX - (Config.VIRTUAL_WIDTH*1.5f + layer.padding.x) < size.x);
        }
	}
}
