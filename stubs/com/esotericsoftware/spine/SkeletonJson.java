// Stand-in for the 2013 Spine runtime (com.esotericsoftware.spine), written for this
// project's callers; it does the real work (reading, posing, animating, drawing) in a plain way.

package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/** Reads the 2013 Spine JSON form: bones, slots, the default skin's region attachments and bone animations. */
public class SkeletonJson {
	private final AttachmentLoader attachmentLoader;

	/** Region attachments take the atlas region named like the attachment. */
	public SkeletonJson (final TextureAtlas atlas) {
		attachmentLoader = new AttachmentLoader() {
			public Attachment newAttachment (AttachmentType type, String name) {
				if (type != AttachmentType.region) throw new UnsupportedOperationException("Unsupported attachment type: " + type);
				TextureRegion region = atlas.findRegion(name);
				if (region == null) throw new RuntimeException("Region not found in atlas: " + name);
				return new RegionAttachment(name, region);
			}
		};
	}

	public SkeletonData readSkeletonData (FileHandle file) {
		JsonValue root = new JsonReader().parse(file);
		SkeletonData data = new SkeletonData();

		JsonValue bones = root.get("bones");
		if (bones != null) {
			for (JsonValue map : bones) {
				String parentName = map.getString("parent", null);
				BoneData parent = null;
				if (parentName != null) {
					parent = findBone(data, parentName);
					if (parent == null) throw new RuntimeException("Parent bone not found: " + parentName);
				}
				BoneData bone = new BoneData(map.getString("name"), parent);
				bone.x = map.getFloat("x", 0);
				bone.y = map.getFloat("y", 0);
				bone.rotation = map.getFloat("rotation", 0);
				bone.scaleX = map.getFloat("scaleX", 1);
				bone.scaleY = map.getFloat("scaleY", 1);
				data.bones.add(bone);
			}
		}

		JsonValue skins = root.get("skins");
		// Only the default skin is read, unlike Spine, which reads every skin in the file.
		JsonValue skin = skins == null ? null : skins.get("default");
		JsonValue slots = root.get("slots");
		if (slots != null) {
			for (JsonValue map : slots) {
				String slotName = map.getString("name");
				String boneName = map.getString("bone");
				BoneData bone = findBone(data, boneName);
				if (bone == null) throw new RuntimeException("Slot bone not found: " + boneName);
				String attachmentName = map.getString("attachment", null);
				Attachment attachment = null;
				if (attachmentName != null) {
					JsonValue slotSkin = skin == null ? null : skin.get(slotName);
					JsonValue attachmentMap = slotSkin == null ? null : slotSkin.get(attachmentName);
					if (attachmentMap == null) throw new RuntimeException("Attachment not found in default skin: " + attachmentName);
					attachment = readAttachment(attachmentName, attachmentMap);
				}
				data.slots.add(new SlotData(bone, attachment));
			}
		}

		JsonValue animations = root.get("animations");
		if (animations != null) {
			for (JsonValue map : animations)
				data.animations.add(readAnimation(data, map.name(), map));
		}
		return data;
	}

	private Attachment readAttachment (String name, JsonValue map) {
		// Every attachment is read as a region, whatever its "type" key says; Spine's reader
		// chooses the kind by that key.
		Attachment attachment = attachmentLoader.newAttachment(AttachmentType.region, name);
		if (attachment instanceof RegionAttachment) {
			RegionAttachment region = (RegionAttachment)attachment;
			region.x = map.getFloat("x", 0);
			region.y = map.getFloat("y", 0);
			region.rotation = map.getFloat("rotation", 0);
			region.scaleX = map.getFloat("scaleX", 1);
			region.scaleY = map.getFloat("scaleY", 1);
			region.width = map.getFloat("width", 0);
			region.height = map.getFloat("height", 0);
		}
		return attachment;
	}

	private Animation readAnimation (SkeletonData data, String name, JsonValue map) {
		Animation animation = new Animation(name);
		// Only bone timelines are read; an animation's slot timelines for attachment and colour
		// are skipped, unlike in Spine.
		JsonValue bones = map.get("bones");
		if (bones == null) return animation;
		for (JsonValue boneMap : bones) {
			BoneData bone = findBone(data, boneMap.name());
			if (bone == null) throw new RuntimeException("Animated bone not found: " + boneMap.name());
			int boneIndex = data.bones.indexOf(bone, true);
			for (JsonValue keys : boneMap) {
				String kind = keys.name();
				int type;
				String a = "x", b = "y";
				float defaultValue = 0;
				if (kind.equals("translate"))
					type = Animation.Timeline.TRANSLATE;
				else if (kind.equals("scale")) {
					type = Animation.Timeline.SCALE;
					defaultValue = 1;
				} else if (kind.equals("rotate")) {
					type = Animation.Timeline.ROTATE;
					a = "angle";
				} else
					throw new RuntimeException("Unknown bone timeline: " + kind);
				if (keys.size == 0) continue;
				Animation.Timeline timeline = new Animation.Timeline(boneIndex, type, keys.size);
				int i = 0;
				for (JsonValue key : keys) {
					// A key's "curve" is never read, so every key interpolates linearly, unlike
					// Spine, which can step or ease by bezier.
					timeline.times[i] = key.getFloat("time", 0);
					timeline.values[i * 2] = key.getFloat(a, defaultValue);
					timeline.values[i * 2 + 1] = key.getFloat(b, defaultValue);
					i++;
				}
				animation.timelines.add(timeline);
				animation.duration = Math.max(animation.duration, timeline.times[keys.size - 1]);
			}
		}
		return animation;
	}

	private static BoneData findBone (SkeletonData data, String name) {
		for (int i = 0; i < data.bones.size; i++)
			if (data.bones.get(i).name.equals(name)) return data.bones.get(i);
		return null;
	}
}
