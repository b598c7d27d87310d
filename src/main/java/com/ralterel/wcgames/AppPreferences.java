/*
 * Stores the game's settings in Android SharedPreferences under the name IPreferences.APP_NAME,
 * behind the libGDX Preferences interface. The typed setters pass through the generic put methods,
 * which stage the value in a single shared editor and then commit it at once; the getters read
 * straight from the SharedPreferences object. When a key is absent, defaults apply: volumes 1,
 * music and sound on, control 3, hand 1 and survival false. Changes staged by remove or clear
 * reach storage only at the next flush, which every put call also triggers.
 */
package com.ralterel.wcgames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class AppPreferences implements IPreferences {
	
	private Context context; // init at construction
	private SharedPreferences pref; // init at construction
	/**
	 * Created once and reused for every write, so edits staged by any method build up in this
	 * editor until the next commit.
	 */
	private SharedPreferences.Editor editor; // init at construction
	   	
    /**
     * Storage key for the survival flag, kept here rather than with the other keys in
     * IPreferences.
     */
    public static final String SURVIVAL = "Survival";
	
	public AppPreferences(Context newContext) {
		context = newContext;
		pref = context.getSharedPreferences(IPreferences.APP_NAME, Context.MODE_PRIVATE);
	    editor = pref.edit();
	}
	
	@Override
    public void setSurvival(boolean value) {
        // putBoolean already commits, so the value is stored once that call returns.
        putBoolean(SURVIVAL, value);
        flush();
    }
	
	@Override
    public boolean getSurvival() {
        return getBoolean(SURVIVAL, false);
    }
	
	@Override
	public void setMusicVolume(float value) {
		// Volume is stored as given, with no range check; reads fall back to 1 only when the key
		// has never been written.
		putFloat(IPreferences.MUSIC_VOLUME_KEY, value); 
	}
	
	@Override
	public void setSoundVolume(float value) {
		putFloat(IPreferences.SOUND_VOLUME_KEY, value); 
	}
	
	@Override
	public void setMusicOnOff(boolean value) {
		putBoolean(IPreferences.MUSIC_ON_OFF_KEY, value); 
	}
	
	@Override
	public void setSoundOnOff(boolean value) {
		putBoolean(IPreferences.SOUND_ON_OFF_KEY, value); 
	}
	
	@Override
	public void setControl(int value) {
		putInteger(IPreferences.CONTROL_KEY, value); 
		flush();
	}

	@Override
	public void setHand(int value) {
		putInteger(IPreferences.HAND_KEY, value); 
		flush();
	}
	
	@Override
	public float getMusicVolume() {
		return getFloat(IPreferences.MUSIC_VOLUME_KEY, 1f);  
	}
	
	@Override
	public float getSoundVolume() {
		return getFloat(IPreferences.SOUND_VOLUME_KEY, 1f);  
	}
	
	@Override
	public boolean getMusicOnOff() {
		return getBoolean(IPreferences.MUSIC_ON_OFF_KEY, true);  
	}
	
	@Override
	public boolean getSoundOnOff() {
		return getBoolean(IPreferences.SOUND_ON_OFF_KEY, true);  
	}
	
	@Override
	public int getControl() {
		// An unset control setting reads as 3 and an unset hand as 1, so code that checks these
		// values must accept those numbers.
		return getInteger(IPreferences.CONTROL_KEY, 3);
	}

	@Override
	public int getHand() {
		return getInteger(IPreferences.HAND_KEY, 1);
	}
	
	@Override
	public void putBoolean(String key, boolean val) {
	    // Each typed put stages one value and commits straight away, so a caller never needs to
	    // call flush itself.
	    this.editor.putBoolean(key, val);
	    this.flush();
	}
	
	@Override
	public void putInteger(String key, int val) {
	    this.editor.putInt(key, val);
	    this.flush();
	}

	@Override
	public void putLong(String key, long val) {
	    this.editor.putLong(key, val);
	    this.flush();
	}

	@Override
	public void putFloat(String key, float val) {
	    this.editor.putFloat(key, val);
	    this.flush();
	}

	@Override
	public void putString(String key, String val) {
	    this.editor.putString(key, val);
	    this.flush();
	}

	@Override
	public void put(Map<String, ?> vals) {
	 
	}

	@Override
	public boolean getBoolean(String key, boolean defValue) {
	    return pref.getBoolean(key, defValue);
	}

	@Override
	public long getLong(String key, long defValue) {
	    return pref.getLong(key, defValue);
	}

	@Override
	public float getFloat(String key, float defValue) {
	    return pref.getFloat(key, defValue);
	}

	@Override
	public String getString(String key, String defValue) {
	    return pref.getString(key, defValue);
	}
	

	@Override
	public boolean contains(String key) {
	    return pref.contains(key);
	}
	
	@Override
	public int getInteger(String key, int defValue) {
	    return pref.getInt(key, defValue);
	}
	
	/**
	 * The lint annotation suppresses the API-level check for getStringSet, which only newer
	 * Android releases provide.
	 */
	@SuppressLint("NewApi")
	public Set<String> getStringSet(String key, Set<String> defValue) {
	    return pref.getStringSet(key, defValue);
	}

	@Override
	public boolean getBoolean(String key) {
	    // The default Boolean.FALSE is unboxed, so a missing key reads as false.
	    return pref.getBoolean(key, Boolean.FALSE);
	}

	@Override
	public int getInteger(String key) {
	    return pref.getInt(key, 0);
	}

	@Override
	public long getLong(String key) {
	    return pref.getLong(key, 0);
	}

	@Override
	public float getFloat(String key) {
	    return pref.getFloat(key, 0);
	}

	@Override
	public String getString(String key) {
	    // Unlike the other one-argument getters, this returns null rather than a zero value when
	    // the key is absent.
	    return pref.getString(key, null);
	}

	@Override
	public Map<String, ?> get() {
	    return pref.getAll();
	}

	@Override
	public void clear() {
	    // Only marks every key for removal in the editor; stored values remain until the next
	    // flush or put commits the editor.
	    this.editor.clear();
	}

	@Override
	public void flush() {
	    // commit writes synchronously on the calling thread and returns a success flag, which is
	    // ignored here.
	    this.editor.commit();
	}

	@Override
	public void remove(String key) {
	    // Removal is staged only and takes effect at the next commit.
	    this.editor.remove(key);
	}


}
