/*
 * Pairs a texture region with the three vectors a parallax layer reads to place and repeat it. The
 * constructor stores the vectors it is given rather than copies, and they stay public, so whoever
 * holds them can change this texture while it scrolls.
 */
package com.ralterel.scenes.layers;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * One tiled texture of a GdxLayerParallax: how fast it follows the scroll, where it starts and
 * the gap left between its tiles.
 */
public class ParallaxTexture {

	public Vector2 parallaxRatio;
	public Vector2 startPosition;
	public Vector2 padding;

	private TextureRegion region;

	public ParallaxTexture(TextureRegion region, Vector2 parallaxRatio, Vector2 startPosition, Vector2 padding) {
		this.region = region;
		this.parallaxRatio = parallaxRatio;
		this.startPosition = startPosition;
		this.padding = padding;
	}

	/**
	 * Width and height are the region's size in pixels, widened from int to float.
	 */
	public float getWidth() { return region.getRegionWidth(); }

	public float getHeight() { return region.getRegionHeight(); }

	public TextureRegion getTexture() { return region; }
}
