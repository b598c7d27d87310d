/*
 * Base class for assets that hold a value of type T, an AssetTypes type and a key. The constructor
 * puts a type-specific code in front of the given key, so one name used for both a font and a
 * texture yields two different keys. The code is chosen through getType(), which subclasses may
 * override, so an override decides the prefix even when the stored type field differs. Every field
 * is final and is set once in the constructor.
 */
package com.ralterel.assets;

import com.ralterel.Assets;
import com.ralterel.Utils;

public abstract class AssetBase<T> {
    private static String PREFIX_BITMAPFONT = "bmf";
    private static String PREFIX_MUSIC = "mus";
    private static String PREFIX_SOUND = "snd";
    private static String PREFIX_TEXTUREATLAS = "tat";
    private static String PREFIX_SKIN = "skn";
    private static String PREFIX_TEXTURE = "ttr";
    private static String PREFIX_SKELETONDATA = "ska";
    private static String PREFIX_ANIMATION = "anm";
    private static String PREFIX_PARTICLEEFFECT = "pef";
    private static String PREFIX_JSON = "";
    private static String PREFIX_PIXMAP = "pxm";
    private static String PREFIX_TILEATLAS = "tla";
    private static String PREFIX_TILEDMAPRENDERER = "tmr";
    private static String PREFIX_UNKNOWN = "XXX";

    protected final T value;
    protected final Assets.AssetTypes type;
    protected final String key;

    public AssetBase(String key, T value, Assets.AssetTypes type) {
        this.value=value;
        this.type=type;

        // getType() is called from the constructor, so an override runs before the subclass's own
        // fields are set. For example, AssetSound returns SOUND, so its key gets snd even though
        // its type field holds MUSIC.
        switch (getType()) {
            case BITMAPFONT:
                // For example, key font with type BITMAPFONT becomes bmffont.
                this.key = PREFIX_BITMAPFONT + key;
                break;
            case MUSIC:
                this.key = PREFIX_MUSIC + key;
                break;
            case SOUND:
                this.key = PREFIX_SOUND + key;
                break;
            case TEXTUREATLAS:
                this.key = PREFIX_TEXTUREATLAS + key;
                break;
            case SKIN:
                this.key = PREFIX_SKIN + key;
                break;
            case TEXTURE:
                this.key = PREFIX_TEXTURE + key;
                break;
            case SKELETONDATA:
                this.key = PREFIX_SKELETONDATA + key;
                break;
            case ANIMATION:
                this.key = PREFIX_ANIMATION + key;
                break;
            case PARTICLEEFFECT:
                this.key = PREFIX_PARTICLEEFFECT + key;
                break;
            case JSON:
                this.key = PREFIX_JSON + key;
                break;
            case PIXMAP:
                this.key = PREFIX_PIXMAP + key;
                break;
            case TILEATLAS:
                this.key = PREFIX_TILEATLAS + key;
                break;
            case TILEDMAPRENDERER:
                this.key = PREFIX_TILEDMAPRENDERER + key;
                break;
            default:
                this.key = PREFIX_UNKNOWN + key;
                break;
        }

        // Logs the type name under tag pr, and only in debug mode.
        Utils.logDebug("pr",getType().name());
    }

    public String getKey() {
        return key;
    }

    protected T getValue() {
        return this.value;
    }

    public boolean isEnabled() {
        return this.key!=null && this.value!=null;
    }

    public Assets.AssetTypes getType(){
        return  this.type;
    }
}
