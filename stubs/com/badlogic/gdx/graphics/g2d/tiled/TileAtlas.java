package com.badlogic.gdx.graphics.g2d.tiled;

/**
 * Stand-in for libGDX 0.9.8's TileAtlas, which 0.9.9 no longer has. The project only names it as
 * an asset type in Assets; no loader is registered for it, so nothing ever creates one.
 */
public class TileAtlas {
}
