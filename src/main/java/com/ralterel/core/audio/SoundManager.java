/*
 * Plays short sounds through libGDX Sound objects, which are fetched through Assets on first use
 * and kept in an LRUCache keyed by each sound's key. The manager registers itself as the cache's
 * removal listener, so a sound that is evicted, unloaded or dropped on dispose is stopped and
 * disposed in notification. play and loop load on demand and scale the sound's own volume by the
 * manager volume. The stop methods touch only sounds that are already cached. Disabling blocks new
 * loads and playback but leaves cached sounds in place.
 */
package com.ralterel.core.audio;

import com.ralterel.Assets;
import com.ralterel.Config;
import com.ralterel.Utils;
import com.ralterel.assets.AssetSound;
import com.ralterel.assets.IAssetHolder;
import com.ralterel.core.INotificationListener;
import com.ralterel.core.LRUCache;
import com.badlogic.gdx.audio.Sound;

import java.util.Collection;

public class SoundManager implements INotificationListener<String, Sound>, ISoundManager {

	
	private float volume = 1f;
	private boolean isEnabled = true;
	/**
	 * Holds loaded sounds by ISound key and is null after dispose.
	 */
	private LRUCache<String, Sound> soundCache;

	public SoundManager(int cacheSize) {
		// Passing this as the listener routes every cache removal into notification.
		soundCache = new LRUCache<String, Sound>(cacheSize, this);
	}
	
	public SoundManager() {
		// The default cache bound comes from Config.DEFAULT_CACHE_ENTRIES.
		this(Config.DEFAULT_CACHE_ENTRIES);
	}

	/* (non-Javadoc)
	 * @see com.ralterel.core.audio.ISoundManager#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		return isEnabled;
	}

	/* (non-Javadoc)
	 * @see com.ralterel.core.audio.ISoundManager#getVolume()
	 */
	@Override
	public float getVolume() {
		return isEnabled() ? this.volume : 0f;
	}

	
	/* (non-Javadoc)
	 * @see com.ralterel.core.audio.ISoundManager#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean enabled) {

		long initTime = Utils.beginAction("Sound Manager", "setEnabled");
		if (enabled != isEnabled()) {			
			isEnabled = enabled;
			Utils.endAction("Sound Manager", "setEnabled", initTime);
		}

	}

	/* (non-Javadoc)
	 * @see com.ralterel.core.audio.ISoundManager#setVolume(float)
	 */
	@Override
	public void setVolume(float volume) {
		// Clamps the volume to the range 0 to 1, so 1.5 is stored as 1 and -0.2 as 0.
		if (volume < 0) {
			volume = 0f;
		} else {
			if (volume > 1) {
				volume = 1f;
			}
		}
		this.volume = volume;
	}

	/**
	 * Returns the cached Sound for the key, or else loads it through Assets and caches it when the
	 * result is non-null. It returns null when the manager is disabled, when the sound is null or
	 * when loading yields nothing. Adding a sound to the cache may evict the least recently used
	 * one.
	 */
	private Sound _load(ISound sound) {

		Sound soundLoaded = null;

		if (isEnabled() && sound != null) {
			// This lookup also marks the entry as most recently used in the access-ordered cache.
			soundLoaded = soundCache.get(sound.getKey()); 
			if (soundLoaded == null) {
					soundLoaded = Assets.getSound(sound);
					if (soundLoaded != null) {
						soundCache.add(sound.getKey(), soundLoaded);
					}
			}
		}
		return soundLoaded;
	}

	/* (non-Javadoc)
	 * @see com.ralterel.core.audio.ISoundManager#load(ISound)
	 */
	@Override
	public void load(ISound sound) {		

		long initTime = Utils.beginAction("Sound Manager", "load");
		// The result is discarded; the call only fills the cache ahead of playback.
		_load(sound);
		Utils.endAction("Sound Manager", "load", initTime);

	}
	
	/* (non-Javadoc)
	 * @see com.ralterel.core.audio.ISoundManager#load(IAssetHolder)
	 */
	@Override
	public void load(IAssetHolder<AssetSound> sound) {		
	}

	/* (non-Javadoc)
	 * @see com.ralterel.core.audio.ISoundManager#play(ISound)
	 */
	@Override
	public void play(ISound sound) {

		long initTime = Utils.beginAction("Sound Manager", "play");
		if (sound != null && isEnabled()) {
			Sound soundToPlay = _load(sound);
			Utils.logDebug("SoundManager [Play]", "Reproduciendo" + sound.getKey() + ": " + sound.getFileName());
			// The final volume is a product: a sound volume of 0.5 with a manager volume of 0.8
			// plays at 0.4.
			soundToPlay.play(sound.getVolume() * getVolume(), sound.getPitch(), sound.getPan());
			Utils.endAction("Sound Manager", "play", initTime);
		}	
	}
	
	/* (non-Javadoc)
	 * @see com.ralterel.core.audio.ISoundManager#loop(ISound)
	 */
	@Override
	public void loop(ISound sound) {

		long initTime = Utils.beginAction("Sound Manager", "loop");
		if (sound != null && isEnabled()) {
			Sound soundToPlay = _load(sound);
			Utils.logDebug("SoundManager [Loop]", "Reproduciendo" + sound.getKey() + ": " + sound.getFileName());
			// Same volume product as play, but libGDX repeats the sound until it is stopped.
			soundToPlay.loop(sound.getVolume() * getVolume(), sound.getPitch(), sound.getPan());
			Utils.endAction("Sound Manager", "loop", initTime);
		}	
	}
	

	
	/**
	 * Stop all sounds.
	 */
	/* (non-Javadoc)
	 * @see com.ralterel.core.audio.ISoundManager#stop()
	 */
	@Override
	public void stop() {

		long initTime = Utils.beginAction("Sound Manager", "stop");
		// Only sounds still cached are stopped here; evicted sounds were already stopped in
		// notification.
		Collection<Sound> sounds = soundCache.retrieveAllValues();
		
		for (Sound sound: sounds) {
			if (sound != null) {
				sound.stop();
			}
		}			
		Utils.endAction("Sound Manager", "stop", initTime);
			
	}

	/* (non-Javadoc)
	 * @see com.ralterel.core.audio.ISoundManager#stop(ISound)
	 */
	@Override
	public void stop(ISound sound) {

		long initTime = Utils.beginAction("Sound Manager", "stop");
		// Looks the sound up without loading it, so a sound that was never loaded is left alone.
		Sound soundToPlay = soundCache.get(sound.getKey());
		if (soundToPlay != null) {
				Utils.logDebug("SoundManager [Stop]", "Deteniendo" + sound.getKey());
				soundToPlay.stop();
		}
		Utils.endAction("Sound Manager", "stop", initTime);
	}
	
	/* (non-Javadoc)
	 * @see com.ralterel.core.audio.ISoundManager#unload(ISound)
	 */
	@Override
	public void unload(ISound effect) {
		long initTime = Utils.beginAction("Sound Manager", "unload");
		if (effect != null) {
			Sound soundLoaded = soundCache.get(effect.getKey());
			if (soundLoaded != null) {
				// Removing through the cache triggers notification, which stops and disposes the
				// sound.
				soundCache.remove(effect.getKey());
			}
			Utils.endAction("Sound Manager", "unload", initTime);
		}				
	}


	/* (non-Javadoc)
	 * @see com.ralterel.core.audio.ISoundManager#dispose()
	 */
	@Override
	public void dispose() {

		long initTime = Utils.beginAction("Sound Manager", "dispose");
		if (soundCache != null) {
			// Disposing the cache notifies this manager for each entry, so every cached sound is
			// stopped and disposed.
			soundCache.dispose();
		}
		soundCache = null;
		Utils.endAction("Sound Manager", "dispose", initTime);		
	}


	/* (non-Javadoc)
	 * @see com.ralterel.core.INotificationListener#notification(java.lang.Object, java.lang.Object)
	 */
	@Override
	public void notification(String key, Sound sound) {
		long initTime = Utils.beginAction("Sound Manager", "notification");
		// Called by the cache for every eviction, removal and dispose; stopping first halts any
		// instances still playing.
		if (sound != null) {
			sound.stop();
			sound.dispose();
			Utils.endAction("Sound Manager", "notifyEntryRemoved", initTime);
		}		
	}
}
