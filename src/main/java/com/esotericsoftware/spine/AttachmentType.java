/*
 * Lists the two attachment kinds, region and regionSequence, that AttachmentLoader.newAttachment
 * accepts.
 */
package com.esotericsoftware.spine;

public enum AttachmentType {
	region, regionSequence,
}
