// Stand-in for the 2013 Spine runtime (com.esotericsoftware.spine), written for this
// project's callers; it does the real work (reading, posing, animating, drawing) in a plain way.

package com.esotericsoftware.spine;

/** A bone's bind pose as read from the JSON. */
class BoneData {
	final String name;
	final BoneData parent;
	float length, x, y, rotation, scaleX = 1, scaleY = 1;

	/**
	 * A null name is accepted here, unlike Spine, which throws.
	 */
	BoneData (String name, BoneData parent) {
		this.name = name;
		this.parent = parent;
	}
}
