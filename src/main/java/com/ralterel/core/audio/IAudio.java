/*
 * Asset that also carries its own playback volume.
 */
package com.ralterel.core.audio;

import com.ralterel.core.IAsset;

public interface IAudio extends IAsset {
	public float getVolume();
}
