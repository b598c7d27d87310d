package com.ralterel.core.audio;

import com.ralterel.Assets;
import com.ralterel.Utils;
import com.ralterel.assets.AssetAudio;
import com.ralterel.assets.IAssetHolder;
import com.badlogic.gdx.audio.Music;

/**
 * Holds one track. The player volume is the manager volume times the track volume, e.g. 0.5 × 0.8
 * = 0.4.
 */
public class MusicManager implements IMusicManager {
	
	private Music gdxMusic = null;
	private IAudio songBeingPlayed = null;
	private float volume = 1f;
	private boolean isEnabled = true;
	/**
	 * Set by load(IAudio) when the requested track has the same file name as the current one. load
	 * with a mode then keeps that track's playback going.
	 */
	private boolean lastSongEquals = false;
	
	/**
	 * Checks if music is enabled.
	 * @return True if music is enabled, else false.
	 */
	public boolean isEnabled() {
		return this.isEnabled;
	}
	
	/**
	 * Gets the music volume.
	 * @return Music volume, or 0 when disabled.
	 */
	public float getVolume() {
		return this.isEnabled() ? this.volume : 0f;
	}
	
	public boolean isPlaying() {
		return (gdxMusic != null) ? gdxMusic.isPlaying() : false;
	}
	
	public boolean isLooping() {
		return (gdxMusic != null) ? gdxMusic.isLooping() : false;
	}
	
	public float getPosition() {
		return (gdxMusic != null) ? gdxMusic.getPosition() : 0f;
	}
	
	/**
	 * Sets/clears the enabled flag. Setting it to 'false' will stop the
	 * music currently playing.
	 * @param enabled Enabled state (enabled = true, disabled = false)
	 */
	public void setIsEnabled(boolean enabled) {

		long initTime = Utils.beginAction("Music Manager", "setEnabled");
		
		// Setting the same state does nothing, and only a real change is timed.
		if (enabled != isEnabled()) {			
			if (enabled) {
				// Re-enabling reloads the remembered track and sets its volume, but does not play
				// it.
				gdxMusic = (songBeingPlayed != null) ? Assets.getMusic(songBeingPlayed) : null;
				if (gdxMusic != null) {
					gdxMusic.setVolume(volume * songBeingPlayed.getVolume());
				}
			}
			else
			{
				if (gdxMusic != null) {
					gdxMusic.stop();
				}
				// The player is dropped but songBeingPlayed is kept, so enabling again can restore
				// the track.
				gdxMusic = null;
			}
			isEnabled = enabled;
			Utils.endAction("Music Manager", "setEnabled", initTime);
		}
	}
	
	public void setLooping(boolean isLooping) {

		long initTime = Utils.beginAction("Music Manager", "setLooping");		
		if (isEnabled() && gdxMusic != null) {
			gdxMusic.setLooping(isLooping);
		}
		Utils.endAction("Music Manager", "isLooping", initTime);
		
	}
	
	
	
	/**
	 * Sets the music volume.
	 * @param volume Volume.
	 */
	public void setVolume(float volume) {
		// Clamped to the range 0 to 1, e.g. 1.5 becomes 1 and -2 becomes 0.
		if (volume < 0) {
			volume = 0f;
		} else {
			if (volume > 1)
			{
				volume = 1f;
			}
		}
		this.volume = volume;
		if (isEnabled() && gdxMusic != null) {
			gdxMusic.setVolume(songBeingPlayed.getVolume() * volume);
		}
	}
	
	/**
	 * Loads the music.
	 * @param audio Music to load, or null to unload the current one.
	 */
	public void load(IAudio audio) {
		
		lastSongEquals = false;
		if (audio == null) {
			songBeingPlayed = null;
			if (gdxMusic != null) {
				gdxMusic.stop();
			}
			gdxMusic = null;
		} 
		else {
			// Checks if music is the same as the last music.
			if (songBeingPlayed != null && (audio.getFileName() == songBeingPlayed.getFileName()
					|| (audio.getFileName() != null && audio.getFileName().equals(songBeingPlayed.getFileName())))) {
				lastSongEquals = true;
				// For the same file only the volume is updated. The player is not restarted, so
				// playback continues.
				if (audio.getVolume() != songBeingPlayed.getVolume()) {
					songBeingPlayed = audio;
					if (isEnabled()) {
						gdxMusic.setVolume(volume * audio.getVolume());
					}
				}
			}
			// Change the music.
			if (!lastSongEquals) {
				songBeingPlayed = audio;
				if (isEnabled()) {
					if (gdxMusic != null) {
						gdxMusic.stop();
					}
					// A new track stops the old player before replacing it. When disabled, the
					// track is only remembered.
					gdxMusic = Assets.getMusic(audio);
					gdxMusic.setVolume(volume * audio.getVolume());
				}
			}

		}
	}
	
	/**
	 * Loads the music.
	 * @param audio Music to load.
	 * @param loadMode Whether the music is left stopped, playing or looping.
	 */
	public void load(IAudio audio, MusicLoadMode loadMode) {
		
		load(audio);
		if (isEnabled() && gdxMusic != null) {
			if (loadMode != MusicLoadMode.LOAD_STOPPED) {
				// Skipped when the track is already playing, so reloading the same track keeps it
				// going.
				if (!gdxMusic.isPlaying()) {
					gdxMusic.play();
				}
				// For the same track, looping is only ever switched on, so a looping track stays
				// looping under LOAD_PLAYING.
				if (lastSongEquals) {
					if (loadMode == MusicLoadMode.LOAD_LOOPING && !gdxMusic.isLooping()) {
						gdxMusic.setLooping(true);
					};
				}
				else {
					gdxMusic.setLooping(loadMode == MusicLoadMode.LOAD_LOOPING);
				}
			}
			else
			{
				gdxMusic.stop();
			}
		}
	}

	@Override
	public void load(IAssetHolder<AssetAudio> audioAsset) {
		load(audioAsset.getAsset());
	}

	@Override
	public void load(IAssetHolder<AssetAudio> audioAsset, MusicLoadMode loadMode) {
		load (audioAsset.getAsset(), loadMode);
	}
	
	/**
	 * Releases the references to the current music.
	 */
	public void dispose()
	{
		// Drops the references without stopping or disposing the player.
		songBeingPlayed = null;
		gdxMusic = null;
	}
	
	/**
	 * Plays the music, should be previously loaded.
	 */
	public void play() {
		long initTime = Utils.beginAction("Music Manager", "play");
		if (isEnabled() && gdxMusic != null) {
			gdxMusic.play();
		}
		Utils.endAction("Music Manager", "play", initTime);
	}
	
	/**
	 * Pauses the music.
	 */
	public void pause() {
		
		long initTime = Utils.beginAction("Music Manager", "pause");		
		if (isEnabled() && gdxMusic != null) {
			gdxMusic.pause();
		}
		Utils.endAction("Music Manager", "pause", initTime);
	}
	
	public void stop() {
		
		long initTime = Utils.beginAction("Music Manager", "stop");		
		// Unlike play and pause, this works even while disabled.
		if (gdxMusic != null) {
			gdxMusic.stop();
		}
		Utils.endAction("Music Manager", "stop", initTime);
		
	}
	
	

}
