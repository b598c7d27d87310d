// Stand-in for the 2013 Spine runtime (com.esotericsoftware.spine), written for this
// project's callers; it does the real work (reading, posing, animating, drawing) in a plain way.

package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

/** The posable instance of a SkeletonData; bones start in the bind pose. */
public class Skeleton {
	final Array<Bone> bones = new Array<Bone>();
	final Array<Slot> slots = new Array<Slot>();
	float time;

	public Skeleton (SkeletonData data) {
		// Parents come before children, so each parent Bone already exists.
		for (int i = 0; i < data.bones.size; i++) {
			BoneData boneData = data.bones.get(i);
			Bone parent = boneData.parent == null ? null : bones.get(data.bones.indexOf(boneData.parent, true));
			bones.add(new Bone(boneData, parent));
		}
		for (int i = 0; i < data.slots.size; i++) {
			SlotData slotData = data.slots.get(i);
			slots.add(new Slot(bones.get(data.bones.indexOf(slotData.bone, true)), slotData.attachment));
		}
	}

	public void setBonesToBindPose () {
		for (int i = 0; i < bones.size; i++)
			bones.get(i).setToBindPose();
	}

	/** Bones are in parent-first order, so one pass updates every world transform. */
	public void updateWorldTransform () {
		for (int i = 0; i < bones.size; i++)
			bones.get(i).updateWorldTransform();
	}

	public void update (float delta) {
		time += delta;
	}

	/** Draws each slot's region centred on its offset from the bone, in the bone's world transform. */
	public void draw (SpriteBatch batch) {
		// Draws in slot order with no tint, unlike Spine, whose skeleton keeps a separate draw
		// order and applies slot and skeleton colour.
		for (int i = 0; i < slots.size; i++) {
			Slot slot = slots.get(i);
			if (!(slot.attachment instanceof RegionAttachment)) continue;
			RegionAttachment region = (RegionAttachment)slot.attachment;
			Bone bone = slot.bone;
			float cos = (float)Math.cos(Math.toRadians(bone.worldRotation));
			float sin = (float)Math.sin(Math.toRadians(bone.worldRotation));
			float lx = region.x * bone.worldScaleX, ly = region.y * bone.worldScaleY;
			float x = bone.worldX + lx * cos - ly * sin;
			float y = bone.worldY + lx * sin + ly * cos;
			float width = region.width, height = region.height;
			batch.draw(region.region, x - width / 2, y - height / 2, width / 2, height / 2, width, height,
				bone.worldScaleX * region.scaleX, bone.worldScaleY * region.scaleY, bone.worldRotation + region.rotation);
		}
	}

	/** @return null if the skeleton has no bones. */
	public Bone getRootBone () {
		return bones.size == 0 ? null : bones.first();
	}

	/** @return null if there is no bone with that name. */
	public Bone findBone (String name) {
		for (int i = 0; i < bones.size; i++)
			if (bones.get(i).data.name.equals(name)) return bones.get(i);
		return null;
	}

	public Array<Slot> getSlots () {
		return slots;
	}
}
