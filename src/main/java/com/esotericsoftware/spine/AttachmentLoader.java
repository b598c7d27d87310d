/*
 * Declares a factory that creates an Attachment from an AttachmentType and a name.
 */
package com.esotericsoftware.spine;

public interface AttachmentLoader {
	public Attachment newAttachment (AttachmentType type, String name);
}
