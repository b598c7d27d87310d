/*
 * Contract for a single-track music player with an enable switch, a volume, loading by audio or by
 * asset holder, and playback controls.
 */
package com.ralterel.core.audio;

import com.ralterel.assets.AssetAudio;
import com.ralterel.assets.IAssetHolder;
import com.badlogic.gdx.utils.Disposable;

public interface IMusicManager extends Disposable {
	
	/**
	 * LOAD_STOPPED leaves loaded music stopped, LOAD_PLAYING plays it, and LOAD_LOOPING plays it
	 * repeatedly.
	 */
	public static enum MusicLoadMode { LOAD_STOPPED, LOAD_PLAYING, LOAD_LOOPING }
	
	public boolean isEnabled();
	public void setIsEnabled(boolean enabled);
	public float getVolume();
	public void setVolume(float volume);
	
	public void load(IAudio audio);
	public void load(IAudio audio, MusicLoadMode loadMode);
	public void load(IAssetHolder<AssetAudio> audioAsset);
	public void load(IAssetHolder<AssetAudio> audioAsset, MusicLoadMode loadMode);

	public void play();
	public void pause();
	public void stop();
}
