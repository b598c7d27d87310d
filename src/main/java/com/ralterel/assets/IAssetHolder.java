package com.ralterel.assets;

import com.ralterel.core.IAsset;

/**
 * Interface representing an asset holded into Scene
 * @param <T> Asset or one of its children
 */
public interface IAssetHolder<T extends IAsset> {
    /**
     * The key the holder exposes. Utils.tempLabelStyle reads a font through a holder.
     */
    String getKey();
    T getAsset();
}
