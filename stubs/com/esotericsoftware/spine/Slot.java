// Stand-in for the 2013 Spine runtime (com.esotericsoftware.spine), written for this
// project's callers; it does the real work (reading, posing, animating, drawing) in a plain way.

package com.esotericsoftware.spine;

public class Slot {
	final Bone bone;
	/**
	 * Fixed when the slot is made, unlike Spine's Slot, whose setAttachment can change it.
	 */
	final Attachment attachment;

	Slot (Bone bone, Attachment attachment) {
		this.bone = bone;
		this.attachment = attachment;
	}

	/** May be null when the slot shows nothing. */
	public Attachment getAttachment () {
		return attachment;
	}

	public Bone getBone () {
		return bone;
	}
}
