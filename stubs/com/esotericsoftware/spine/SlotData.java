// Stand-in for the 2013 Spine runtime (com.esotericsoftware.spine), written for this
// project's callers; it does the real work (reading, posing, animating, drawing) in a plain way.

package com.esotericsoftware.spine;

/** A slot's bone and the attachment it shows (may be null). */
class SlotData {
	final BoneData bone;
	/**
	 * Holds the attachment itself, where Spine's SlotData keeps only the attachment's name.
	 */
	final Attachment attachment;

	SlotData (BoneData bone, Attachment attachment) {
		this.bone = bone;
		this.attachment = attachment;
	}
}
