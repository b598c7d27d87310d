// Stand-in for the 2013 Spine runtime (com.esotericsoftware.spine), written for this
// project's callers; it does the real work (reading, posing, animating, drawing) in a plain way.

package com.esotericsoftware.spine;

public class Bone {
	final BoneData data;
	final Bone parent;
	float x, y, rotation, scaleX, scaleY;
	float worldX, worldY, worldRotation, worldScaleX, worldScaleY;

	Bone (BoneData data, Bone parent) {
		this.data = data;
		this.parent = parent;
		setToBindPose();
	}

	/** Computes the world transform from the parent's (which must already be up to date). */
	void updateWorldTransform () {
		// Takes no flip arguments, unlike Spine's Bone, whose world transform mirrors for a
		// flipped skeleton.
		if (parent == null) {
			worldX = x;
			worldY = y;
			worldRotation = rotation;
			worldScaleX = scaleX;
			worldScaleY = scaleY;
			return;
		}
		float cos = (float)Math.cos(Math.toRadians(parent.worldRotation));
		float sin = (float)Math.sin(Math.toRadians(parent.worldRotation));
		float lx = x * parent.worldScaleX, ly = y * parent.worldScaleY;
		worldX = parent.worldX + lx * cos - ly * sin;
		worldY = parent.worldY + lx * sin + ly * cos;
		worldRotation = parent.worldRotation + rotation;
		worldScaleX = parent.worldScaleX * scaleX;
		worldScaleY = parent.worldScaleY * scaleY;
	}

	public void setToBindPose () {
		x = data.x;
		y = data.y;
		rotation = data.rotation;
		scaleX = data.scaleX;
		scaleY = data.scaleY;
	}

	public float getX () {
		return x;
	}

	public void setX (float x) {
		this.x = x;
	}

	public float getY () {
		return y;
	}

	public void setY (float y) {
		this.y = y;
	}

	public float getScaleX () {
		return scaleX;
	}

	public void setScaleX (float scaleX) {
		this.scaleX = scaleX;
	}

	public float getScaleY () {
		return scaleY;
	}

	public void setScaleY (float scaleY) {
		this.scaleY = scaleY;
	}

	public float getRotation () {
		return rotation;
	}

	public void setRotation (float rotation) {
		this.rotation = rotation;
	}

	public float getWorldX () {
		return worldX;
	}

	public float getWorldY () {
		return worldY;
	}

	public float getWorldRotation () {
		return worldRotation;
	}

	public float getWorldScaleX () {
		return worldScaleX;
	}

	public float getWorldScaleY () {
		return worldScaleY;
	}
}
