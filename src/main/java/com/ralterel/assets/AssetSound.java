/*
 * A sound-effect asset that adds pan and pitch to the inherited volume. getType always reports
 * SOUND, which also makes the inherited constructor prefix its key with snd, while the type field
 * stays MUSIC. The setters clamp pan to -1..1 and pitch to 0.5..2.
 */
package com.ralterel.assets;

import com.ralterel.Assets;
import com.ralterel.core.audio.ISound;

public class AssetSound extends AssetAudio implements ISound {
    private float pan = 0f;    // -1f[left] to 1f[right]
    private float pitch = 1f;  // 0.5f[half] to 2f[double]

    public AssetSound(String fileName) {
        super(fileName, fileName);
    }

    public AssetSound(String key, String fileName) {
        super(key, fileName);
    }

    public AssetSound(String key, String fileName, float volume) {
        super(key, fileName, volume);
    }

    /**
     * Pan and pitch are stored exactly as given here, without the clamping the setters apply,
     * while volume still goes through setVolume.
     */
    public AssetSound(String key, String fileName, float volume, float pan, float pitch) {
        super(key, fileName, volume);
        this.pan = pan;
        this.pitch = pitch;
    }

    @Override
    public float getPan() {
        return pan;
    }

    @Override
    public float getPitch() {
        return pitch;
    }

    public void setPan(float pan) {
        if (pan < -1f) {
            pan = -1f;
        } else if (pan > 1f) {
            pan = 1f;
        }

        this.pan = pan;
    }

    public void setPitch(float pitch) {
        // For example, 0.3 becomes 0.5 and 3 becomes 2.
        if (pitch < 0.5f) {
            pitch = 0.5f;
        } else if (pitch > 2f) {
            pitch = 2f;
        }
        this.pitch = pitch;
    }

    @Override
    public Assets.AssetTypes getType() {
        return Assets.AssetTypes.SOUND;
    }
}
