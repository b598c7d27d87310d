/*
 * Audio asset that adds pan and pitch for playback.
 */
package com.ralterel.core.audio;

public interface ISound extends IAudio {
	public float getPan();
	public float getPitch();
}
