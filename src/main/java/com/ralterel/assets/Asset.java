/*
 * An asset whose value is a file name string, which getFileName returns.
 */
package com.ralterel.assets;

import com.ralterel.Assets;
import com.ralterel.core.IAsset;

public class Asset extends AssetBase<String> implements IAsset {

    public Asset(String key, String fileName, Assets.AssetTypes type) {
        super(key, fileName, type);
    }

    @Override
    public String getFileName() {
        return super.getValue();
    }
}
