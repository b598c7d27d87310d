/*
 * Contract for a sound effects player with an enable switch, a volume, loading and unloading
 * single sounds, one-shot or looping playback, and stopping one sound or all of them.
 */
package com.ralterel.core.audio;

import com.ralterel.assets.AssetSound;
import com.ralterel.assets.IAssetHolder;
import com.badlogic.gdx.utils.Disposable;

public interface ISoundManager extends Disposable {
	
	public boolean isEnabled();
	public void setEnabled(boolean isEnabled);
	public float getVolume();
	public void setVolume(float volume);
	
	public void load(IAssetHolder<AssetSound> sound);
	public void load(ISound sound);
	public void unload(ISound sound);
	
	public void play(ISound sound);
	public void loop(ISound sound);
	public void stop();
	public void stop(ISound sound);

}
