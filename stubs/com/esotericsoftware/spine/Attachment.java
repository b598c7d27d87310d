// Stand-in for the 2013 Spine runtime (com.esotericsoftware.spine), written for this
// project's callers; it does the real work (reading, posing, animating, drawing) in a plain way.

package com.esotericsoftware.spine;

/** Something a slot can show; only region attachments exist here. */
public abstract class Attachment {
	final String name;

	Attachment (String name) {
		if (name == null) throw new IllegalArgumentException("name cannot be null.");
		this.name = name;
	}

	public String getName () {
		return name;
	}
}
