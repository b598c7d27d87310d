/*
 * Extends libGDX Preferences with typed getters and setters for audio, hand and control settings
 * that persist between game sessions. The string constants name the stored keys, so any code that
 * reads or writes these settings must use the same names.
 */
package com.ralterel;

import com.badlogic.gdx.Preferences;

/**
 * Preferences funcionality for the game, it stores data
 * between game sessions
 *
 */

public interface IPreferences extends Preferences {
    /**
     * Fields in an interface are implicitly public, static and final, so every implementer shares
     * these exact key strings.
     */
    public static final String APP_NAME = "MyGame";

    public static final String MUSIC_ON_OFF_KEY = "Music";
    public static final String MUSIC_VOLUME_KEY = "MVolume";
    public static final String SOUND_ON_OFF_KEY = "Sound";
    public static final String SOUND_VOLUME_KEY = "SVolume";
    public static final String HAND_KEY = "Hand";
    public static final String CONTROL_KEY = "Control";

    void setHand(int hand);

    int getHand();

    void setControl(int control);

    int getControl();

    void setSoundVolume(float volume);

    float getSoundVolume();

    void setMusicVolume(float volume);

    float getMusicVolume();

    void setMusicOnOff(boolean state);

    boolean getMusicOnOff();

    void setSoundOnOff(boolean state);

    boolean getSoundOnOff();
}
