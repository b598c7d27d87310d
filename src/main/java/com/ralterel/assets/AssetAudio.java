/*
 * An audio asset stored with type MUSIC. It adds a volume in the range 0 to 1 and counts as
 * disabled at zero volume.
 */
package com.ralterel.assets;

import com.ralterel.Assets;
import com.ralterel.core.audio.IAudio;

public class AssetAudio extends Asset implements IAudio {

    private float volume = 1.0f;  // 0f to 1f

    public AssetAudio(String fileName) {
        // With one argument, the file name also serves as the key.
        super(fileName,fileName, Assets.AssetTypes.MUSIC);
    }

    public AssetAudio(String key, String fileName) {
        super(key, fileName, Assets.AssetTypes.MUSIC);
    }

    public AssetAudio(String key, String fileName, float volume) {
        super(key, fileName, Assets.AssetTypes.MUSIC);
        setVolume(volume);
    }

    @Override
    public float getVolume() {
        return volume;
    }

    /**
     * Out-of-range values are clamped rather than rejected: 1.5 is stored as 1 and -0.2 as 0.
     */
    public void setVolume(float volume) {
        if (volume > 1f) {
            volume = 1f;
        } else if (volume < 0f) {
            volume = 0f;
        }

        this.volume = volume;
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled() && volume!=0f;
    }
}
