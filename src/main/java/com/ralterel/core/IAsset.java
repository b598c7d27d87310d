/*
 * Describes a loadable asset by its file name and lookup key.
 */
package com.ralterel.core;

public interface IAsset {
	public String getFileName();
	public String getKey();
}
