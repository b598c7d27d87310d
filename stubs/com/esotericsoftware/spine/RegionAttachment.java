// Stand-in for the 2013 Spine runtime (com.esotericsoftware.spine), written for this
// project's callers; it does the real work (reading, posing, animating, drawing) in a plain way.

package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A texture region drawn centred on an offset from its bone. */
public class RegionAttachment extends Attachment {
	final TextureRegion region;
	float x, y, rotation, scaleX = 1, scaleY = 1, width, height;

	RegionAttachment (String name, TextureRegion region) {
		super(name);
		this.region = region;
	}
}
