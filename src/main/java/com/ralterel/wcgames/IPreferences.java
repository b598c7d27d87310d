/*
 * Adds typed accessors for the game's settings to the libGDX Preferences interface, along with the
 * keys they are stored under. APP_NAME names the whole preference store, and each other constant
 * is the storage key for one setting. Renaming a key or the store name leaves previously saved
 * values unreachable, so readers then get the defaults instead.
 */
package com.ralterel.wcgames;

import com.badlogic.gdx.Preferences;

public interface IPreferences extends Preferences {
	
	public static final String APP_NAME = "MyGame";
	public static final String MUSIC_VOLUME_KEY = "MVolume";
	public static final String SOUND_VOLUME_KEY = "SVolume";
	public static final String MUSIC_ON_OFF_KEY = "Music";
	public static final String SOUND_ON_OFF_KEY = "Sound";
	public static final String CONTROL_KEY = "Control";
	public static final String HAND_KEY = "Hand";
	
	public abstract void setSurvival(boolean value);

	public abstract boolean getSurvival();

	public abstract void setMusicVolume(float value);
	
	public abstract void setSoundVolume(float value);
	
	public abstract void setMusicOnOff(boolean value);
	
	public abstract void setSoundOnOff(boolean value);
	
	public abstract void setControl(int value);
	
	public abstract void setHand(int value);

	public abstract float getMusicVolume();
	
	public abstract float getSoundVolume();

	public abstract boolean getMusicOnOff();
	
	public abstract boolean getSoundOnOff();

	public abstract int getControl();
	
	public abstract int getHand();

}
