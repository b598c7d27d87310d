// Stand-in for the 2013 Spine runtime (com.esotericsoftware.spine), written for this
// project's callers; it does the real work (reading, posing, animating, drawing) in a plain way.

package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

/** Everything read from one skeleton JSON file, shared by the skeletons built from it. */
public class SkeletonData {
	final Array<BoneData> bones = new Array<BoneData>();
	final Array<SlotData> slots = new Array<SlotData>();
	final Array<Animation> animations = new Array<Animation>();

	/** @return null if there is no animation with that name. */
	public Animation findAnimation (String name) {
		// A null name gives null here, unlike Spine, which throws.
		for (int i = 0; i < animations.size; i++)
			if (animations.get(i).name.equals(name)) return animations.get(i);
		return null;
	}
}
