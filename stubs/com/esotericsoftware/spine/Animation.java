// Stand-in for the 2013 Spine runtime (com.esotericsoftware.spine), written for this
// project's callers; it does the real work (reading, posing, animating, drawing) in a plain way.

package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

/** Bone timelines that pose a skeleton relative to its bind pose. */
public class Animation {
	final String name;
	final Array<Timeline> timelines = new Array<Timeline>();
	float duration;

	Animation (String name) {
		this.name = name;
	}

	/** Poses only the bones and properties that have timelines; everything else keeps its value. */
	public void apply (Skeleton skeleton, float time, boolean loop) {
		if (loop && duration > 0) {
			time %= duration;
			if (time < 0) time += duration;
		}
		for (int i = 0; i < timelines.size; i++) {
			Timeline timeline = timelines.get(i);
			timeline.apply(skeleton.bones.get(timeline.boneIndex), time);
		}
	}

	/** Keys of one kind for one bone: times[i] with values[i * 2] (x or angle) and values[i * 2 + 1] (y). */
	static class Timeline {
		static final int TRANSLATE = 0, ROTATE = 1, SCALE = 2;

		final int boneIndex, type;
		final float[] times, values;

		Timeline (int boneIndex, int type, int keyCount) {
			this.boneIndex = boneIndex;
			this.type = type;
			times = new float[keyCount];
			values = new float[keyCount * 2];
		}

		void apply (Bone bone, float time) {
			int last = times.length - 1;
			float a, b;
			if (time <= times[0]) {
				a = values[0];
				b = values[1];
			} else if (time >= times[last]) {
				a = values[last * 2];
				b = values[last * 2 + 1];
			} else {
				int i = 0;
				while (time >= times[i + 1])
					i++;
				float t = (time - times[i]) / (times[i + 1] - times[i]);
				// Angles interpolate straight between keys, unlike Spine, which turns the short
				// way, so keys at 350 and 10 sweep 340 degrees here instead of 20.
				a = values[i * 2] + (values[i * 2 + 2] - values[i * 2]) * t;
				b = values[i * 2 + 1] + (values[i * 2 + 3] - values[i * 2 + 1]) * t;
			}
			BoneData data = bone.data;
			switch (type) {
			case TRANSLATE:
				bone.x = data.x + a;
				bone.y = data.y + b;
				break;
			case ROTATE:
				bone.rotation = data.rotation + a;
				break;
			case SCALE:
				bone.scaleX = data.scaleX * a;
				bone.scaleY = data.scaleY * b;
				break;
			}
		}
	}
}
