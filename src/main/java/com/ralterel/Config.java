/*
 * Holds app-wide settings as public static fields: a 1280x720 virtual viewport, a cache entry
 * count, and a folder and file extension for each asset kind. None of them are final, so any code
 * can reassign them at runtime, and later readers see the new value.
 */
package com.ralterel;

/**
 * General configuration of App.
 *
 */

public class Config {

    // Default viewport size
    public static int VIRTUAL_WIDTH = 1280;
    public static int VIRTUAL_HEIGHT = 720;
    // Fonts
    public static String BITMAPFONT_DEFAULT_PATH = "fonts/";
    public static String BITMAPFONT_EXTENSION = ".fnt";
    // Sounds
    public static String MUSIC_PATH = "sound/music/";
    public static String SOUND_PATH = "sound/effects/";
    // Cache
    public static int DEFAULT_CACHE_ENTRIES = 10;

    /**
     * Every non-empty path here ends in a slash, so a file name can be appended without a
     * separator, and every non-empty extension starts with a dot.
     */
    public static String TEXTUREATLAS_DEFAULT_PATH = "data/";
    public static String TEXTUREATLAS_EXTENSION = ".pack";

    public static String SKIN_DEFAULT_PATH = "skin/";
    public static String SKIN_EXTENSION = "";

    public static String TEXTURE_DEFAULT_PATH = "";
    public static String TEXTURE_EXTENSION = ".png";

    public static String SKELETONDATA_DEFAULT_PATH = "anim/";
    public static String SKELETONDATA_EXTENSION = "";

    public static String ANIMATION_DEFAULT_PATH = "anim/";
    public static String ANIMATION_EXTENSION = "";

    public static String PARTICLEEFFECT_DEFAULT_PATH = "";
    public static String PARTICLEEFFECT_EXTENSION = "";

    public static String JSON_DEFAULT_PATH = "anim/";
    public static String JSON_EXTENSION = ".json";

    public static String PIXMAP_DEFAULT_PATH = "";
    public static String PIXMAP_EXTENSION = "";

    public static String TILEATLAS_DEFAULT_PATH = "";
    public static String TILEATLAS_EXTENSION = "";

    public static String TILEDMAPRENDERER_DEFAULT_PATH = "";
    public static String TILEDMAPRENDERER_EXTENSION = "";
}
