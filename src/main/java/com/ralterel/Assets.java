/*
 * Static facade over one libGDX AssetManager and lazily built music and sound managers. Factory
 * methods build Asset descriptors whose paths come from Config prefixes and extensions. Load
 * methods queue those file names with their libGDX or Spine class, update or finishLoading does
 * the reading, and get methods return the finished objects. Loading, lookup and unloading all key
 * on the file name, not on the asset key. JSON descriptors bypass the AssetManager and are read
 * through Gdx.files, and clear nulls the shared managers so the next call builds new ones.
 */
package com.ralterel;

import com.ralterel.assets.Asset;
import com.ralterel.assets.AssetAudio;
import com.ralterel.assets.AssetSound;
import com.ralterel.assets.IAssetHolder;
import com.ralterel.core.IAsset;
import com.ralterel.core.audio.IAudio;
import com.ralterel.core.audio.IMusicManager;
import com.ralterel.core.audio.ISound;
import com.ralterel.core.audio.ISoundManager;
import com.ralterel.core.audio.MusicManager;
import com.ralterel.core.audio.SoundManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.tiled.TileAtlas;
import com.badlogic.gdx.graphics.g2d.tiled.TileMapRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.SkeletonData;

public class Assets {
    /**
     * Created on first use by _getAssetManager and again after clear; every load, get, isLoaded
     * and unload call goes through it.
     */
    private static AssetManager assetManager        = null;

    /**
     * Held as concrete types, while the getters hand out only the interfaces.
     */
    private static MusicManager musicManager        = null;
    private static SoundManager soundManager        = null;

    /**
     * Kinds an Asset can describe. Each kind except JSON has a load and get pair below that maps
     * it to a class for the AssetManager; JSON is read through a file handle instead.
     */
    public enum AssetTypes  {
        BITMAPFONT, MUSIC, SOUND, TEXTUREATLAS, SKIN, TEXTURE, SKELETONDATA, ANIMATION, PARTICLEEFFECT, JSON, PIXMAP, TILEATLAS, TILEDMAPRENDERER
    }

    /**
     * Disposes both audio managers and the AssetManager, which unloads everything and ends its
     * loader thread. The fields are nulled so the next access builds fresh instances. A manager
     * that was never created is built here only to be disposed.
     */
    public static void clear(){
        getMusicManager().dispose();
        musicManager = null;

        getSoundManager().dispose();
        soundManager = null;

        if (assetManager != null) { assetManager.dispose(); }
        assetManager = null;
    }

    /**
     * Every AssetManager access goes through here rather than the field, so no call sees null,
     * including the first call after clear.
     */
    private static AssetManager _getAssetManager() {
        if (assetManager == null)  { assetManager = new AssetManager(); }
        return assetManager;
    }

    /**
     * Builds the music manager on first call, and again after clear has nulled it; getSoundManager
     * works the same way.
     */
    public static IMusicManager getMusicManager() {
        if (musicManager == null) { musicManager = new MusicManager(); }
        return musicManager;
    }

    public static ISoundManager getSoundManager() {
        if (soundManager == null) { soundManager = new SoundManager(); }
        return soundManager;
    }


    /**
     * Advances the queued loading by one step and returns true once nothing is left in the queue,
     * so a caller runs it each frame until it returns true.
     */
    public static boolean update() { return _getAssetManager().update(); }
    /**
     * Keyed on the file name, so two descriptors that share a file name report the same state, and
     * a file that is queued but unfinished reports false.
     */
    public static boolean isLoaded(String fileName) { return _getAssetManager().isLoaded(fileName); }
    /**
     * Blocks the calling thread until every queued file is loaded.
     */
    public static void finishLoading() { _getAssetManager().finishLoading(); }


    /**
     * Used by the generic factories only; AssetAudio and AssetSound descriptors are built directly
     * instead.
     */
    private static Asset _AssetFactory(String key, String fileName, AssetTypes type) {
        return new Asset(key, fileName, type);
    }

    /**
     * The two-argument factories use fileName as the complete path and add nothing to it.
     */
    public static Asset bitMapFontFactory(String key, String fileName) {
        return _AssetFactory(key, fileName, AssetTypes.BITMAPFONT);
    }

    /**
     * Derives the path from the key: key "title" gives Config.BITMAPFONT_DEFAULT_PATH + "title" +
     * Config.BITMAPFONT_EXTENSION. The other one-argument factories below follow the same pattern
     * with their own Config constants.
     */
    public static Asset bitMapFontFactory(String key) {
        return bitMapFontFactory(key, Config.BITMAPFONT_DEFAULT_PATH + key + Config.BITMAPFONT_EXTENSION);
    }

    /**
     * Unlike the generic factories, the music and sound factories put Config.MUSIC_PATH or
     * Config.SOUND_PATH in front of fileName, so fileName here is relative to that folder.
     */
    public static AssetAudio musicFactory(String key, String fileName) { return new AssetAudio(key, Config.MUSIC_PATH + fileName); }
    public static AssetAudio musicFactory(String key, String fileName, float volume) { return new AssetAudio(key, Config.MUSIC_PATH + fileName, volume); }

    public static AssetSound soundFactory(String key, String fileName) { return new AssetSound(key, Config.SOUND_PATH + fileName); }
    public static AssetSound soundFactory(String key, String fileName, float volume) { return new AssetSound(key, Config.SOUND_PATH + fileName, volume); }
    /**
     * This overload passes fileName through without Config.SOUND_PATH, so the caller supplies the
     * full path.
     */
    public static AssetSound soundFactory(String key, String fileName, float volume, float pan, float pitch) { return new AssetSound(key, fileName, volume, pan, pitch); }

    public static Asset textureAtlasFactory(String key, String fileName) {
        return _AssetFactory(key, fileName, AssetTypes.TEXTUREATLAS);
    }

    public static Asset textureAtlasFactory(String key) {
        return textureAtlasFactory(key, Config.TEXTUREATLAS_DEFAULT_PATH + key + Config.TEXTUREATLAS_EXTENSION);
    }

    public static Asset skinFactory(String key, String fileName) {
        return _AssetFactory(key, fileName, AssetTypes.SKIN);
    }

    public static Asset skinFactory(String key) {
        return skinFactory(key, Config.SKIN_DEFAULT_PATH + key + Config.SKIN_EXTENSION);
    }

    /**
     * Builds a skin descriptor on the atlas's own key and file name. Any other asset type throws
     * GdxRuntimeException before a descriptor is made.
     */
    public static Asset skinFactory(Asset textureAtlasAsset) {
        if (textureAtlasAsset.getType() != AssetTypes.TEXTUREATLAS) {
            throw new GdxRuntimeException("TextureAtlas Type Object expected.");
        }
        return skinFactory(textureAtlasAsset.getKey(), textureAtlasAsset.getFileName());
    }

    public static Asset textureFactory(String key, String fileName) {
        return _AssetFactory(key, fileName, AssetTypes.TEXTURE);
    }

    public static Asset textureFactory(String key) {
        return textureFactory(key, Config.TEXTURE_DEFAULT_PATH + key + Config.TEXTURE_EXTENSION);
    }

    public static Asset skeletonDataFactory(String key, String fileName) {
        return _AssetFactory(key, fileName, AssetTypes.SKELETONDATA);
    }

    public static Asset skeletonDataFactory(String key) {
        return skeletonDataFactory(key, Config.SKELETONDATA_DEFAULT_PATH + key + Config.SKELETONDATA_EXTENSION);
    }

    public static Asset animationFactory(String key, String fileName) {
        return _AssetFactory(key, fileName, AssetTypes.ANIMATION);
    }

    public static Asset animationFactory(String key) {
        return animationFactory(key, Config.ANIMATION_DEFAULT_PATH + key + Config.ANIMATION_EXTENSION);
    }

    public static Asset particleEffectFactory(String key, String fileName) {
        return _AssetFactory(key, fileName, AssetTypes.PARTICLEEFFECT);
    }

    public static Asset particleEffectFactory(String key) {
        return particleEffectFactory(key, Config.PARTICLEEFFECT_DEFAULT_PATH + key + Config.PARTICLEEFFECT_EXTENSION);
    }

    /**
     * JSON descriptors are never queued; getJson and getLocalJson read them directly from storage.
     */
    public static Asset jsonFactory(String key, String fileName) {
        return _AssetFactory(key, fileName, AssetTypes.JSON);
    }

    public static Asset jsonFactory(String key) {
        return jsonFactory(key, Config.JSON_DEFAULT_PATH + key + Config.JSON_EXTENSION);
    }

    public static Asset pixmapFactory(String key, String fileName) {
        return _AssetFactory(key, fileName, AssetTypes.PIXMAP);
    }

    public static Asset pixmapFactory(String key) {
        return pixmapFactory(key, Config.PIXMAP_DEFAULT_PATH + key + Config.PIXMAP_EXTENSION);
    }

    public static Asset tileAtlasFactory(String key, String fileName) {
        return _AssetFactory(key, fileName, AssetTypes.TILEATLAS);
    }

    public static Asset tileAtlasFactory(String key) {
        return tileAtlasFactory(key, Config.TILEATLAS_DEFAULT_PATH + key + Config.TILEATLAS_EXTENSION);
    }

    public static Asset tiledMapRendererFactory(String key, String fileName) {
        return _AssetFactory(key, fileName, AssetTypes.TILEDMAPRENDERER);
    }

    public static Asset tiledMapRendererFactory(String key) {
        return tiledMapRendererFactory(key, Config.TILEDMAPRENDERER_DEFAULT_PATH + key + Config.TILEDMAPRENDERER_EXTENSION);
    }




    /**
     * Only queues the file; nothing is read until update or finishLoading runs. Each load method
     * passes the class that tells the AssetManager which loader to use and under which type to
     * store the result.
     */
    public static void loadBitMapFont(IAsset bitMapFontAsset) {
        _getAssetManager().load(bitMapFontAsset.getFileName(), BitmapFont.class);
    }
    /**
     * The holder overloads unwrap getAsset and delegate, here and in each load and get pair below.
     */
    public static void loadBitMapFont(IAssetHolder<Asset> bitMapFontAsset) {
        loadBitMapFont(bitMapFontAsset.getAsset());
    }

    /**
     * Takes IAudio rather than IAsset, so music is queued under the path musicFactory built with
     * Config.MUSIC_PATH in front.
     */
    public static void loadMusic(IAudio musicAsset) { _getAssetManager().load(musicAsset.getFileName(), Music.class); }
    public static void loadMusic(IAssetHolder<AssetAudio> musicAsset) { loadMusic(musicAsset.getAsset()); }

    public static void loadSound(ISound soundAsset) { _getAssetManager().load(soundAsset.getFileName(), Sound.class); }
    public static void loadSound(IAssetHolder<AssetSound> soundAsset) { loadSound(soundAsset.getAsset()); }

    public static void loadTextureAtlas(IAsset textureAtlasAsset) {
        _getAssetManager().load(textureAtlasAsset.getFileName(), TextureAtlas.class);
    }
    public static void loadTextureAtlas(IAssetHolder<Asset> textureAtlasAsset) {
        loadTextureAtlas(textureAtlasAsset.getAsset());
    }

    public static void loadSkin(IAsset skinAsset) {	_getAssetManager().load(skinAsset.getFileName(), Skin.class); }
    public static void loadSkin(IAssetHolder<Asset> skinAsset) {	loadSkin(skinAsset.getAsset()); }

    public static void loadTexture(IAsset textureAsset) {
        _getAssetManager().load(textureAsset.getFileName(), Texture.class);
    }
    public static void loadTexture(IAssetHolder<Asset> textureAsset) {
        loadTexture(textureAsset.getAsset());
    }

    public static void loadSkeletonData(IAsset skeletonDataAsset) {
        _getAssetManager().load(skeletonDataAsset.getFileName(), SkeletonData.class);
    }
    public static void loadSkeletonData(IAssetHolder<Asset> skeletonDataAsset) {
        loadSkeletonData(skeletonDataAsset.getAsset());
    }

    public static void loadAnimation(IAsset animationAsset) {
        _getAssetManager().load(animationAsset.getFileName(), Animation.class);
    }
    public static void loadAnimation(IAssetHolder<Asset> animationAsset) {
        loadAnimation(animationAsset.getAsset());
    }

    public static void loadParticleEffect(IAsset particleEffectAsset) {
        _getAssetManager().load(particleEffectAsset.getFileName(), ParticleEffect.class);
    }
    public static void loadParticleEffect(IAssetHolder<Asset> particleEffectAsset) {
        loadParticleEffect(particleEffectAsset.getAsset());
    }

    public static void loadPixmap(IAsset pixmapAsset) {
        _getAssetManager().load(pixmapAsset.getFileName(), Pixmap.class);
    }
    public static void loadPixmap(IAssetHolder<Asset> pixmapAsset) {
        loadPixmap(pixmapAsset.getAsset());
    }

    public static void loadTileAtlas(IAsset tileAtlasAsset) {
        _getAssetManager().load(tileAtlasAsset.getFileName(), TileAtlas.class);
    }
    public static void loadTileAtlas(IAssetHolder<Asset> tileAtlasAsset) {
        loadTileAtlas(tileAtlasAsset.getAsset());
    }

    public static void loadTileMapRenderer(IAsset tileMapRendererAsset) {
        _getAssetManager().load(tileMapRendererAsset.getFileName(), TileMapRenderer.class);
    }
    public static void loadTileMapRenderer(IAssetHolder<Asset> tileMapRendererAsset) {
        loadTileMapRenderer(tileMapRendererAsset.getAsset());
    }



    /**
     * Returns the object loaded under this file name. AssetManager.get throws GdxRuntimeException
     * while the file has not finished loading, so call it only after update returns true or after
     * finishLoading.
     */
    public static BitmapFont getBitMapFont(IAsset bitMapFontAsset) {
        return _getAssetManager().get(bitMapFontAsset.getFileName(), BitmapFont.class);
    }
    public static BitmapFont getBitMapFont(IAssetHolder<Asset> bitMapFontAsset) {
        return getBitMapFont(bitMapFontAsset.getAsset());
    }

    /**
     * Looks up the same file name that loadMusic queued, so the descriptor passed here must carry
     * the same prefixed path.
     */
    public static Music getMusic(IAudio musicAsset) { return _getAssetManager().get(musicAsset.getFileName(), Music.class); }
    public static Music getMusic(IAssetHolder<AssetAudio> musicAsset) { return getMusic(musicAsset.getAsset()); }


    public static Sound getSound(ISound soundAsset) { return _getAssetManager().get(soundAsset.getFileName(), Sound.class); }
    public static Sound getSound(IAssetHolder<AssetSound> soundAsset) { return getSound(soundAsset.getAsset()); }

    public static TextureAtlas getTextureAtlas(IAsset textureAtlasAsset) {
        return _getAssetManager().get(textureAtlasAsset.getFileName(), TextureAtlas.class);
    }
    public static TextureAtlas getTextureAtlas(IAssetHolder<Asset> textureAtlasAsset) {
        return getTextureAtlas(textureAtlasAsset.getAsset());
    }

    public static Skin getSkin(IAsset skinAsset) {
        return _getAssetManager().get(skinAsset.getFileName(), Skin.class);
    }
    public static Skin getSkin(IAssetHolder<Asset> skinAsset) {
        return getSkin(skinAsset.getAsset());
    }

    public static Texture getTexture(IAsset textureAsset) {
        return _getAssetManager().get(textureAsset.getFileName(), Texture.class);
    }
    public static Texture getTexture(IAssetHolder<Asset> textureAsset) {
        return getTexture(textureAsset.getAsset());
    }

    public static SkeletonData getSkeletonData(IAsset skeletonDataAsset) {
        return _getAssetManager().get(skeletonDataAsset.getFileName(), SkeletonData.class);
    }
    public static SkeletonData getSkeletonData(IAssetHolder<Asset> skeletonDataAsset) {
        return getSkeletonData(skeletonDataAsset.getAsset());
    }

    public static Animation getAnimation(IAsset animationAsset) {
        return _getAssetManager().get(animationAsset.getFileName(), Animation.class);
    }
    public static Animation getAnimation(IAssetHolder<Asset> animationAsset) {
        return getAnimation(animationAsset.getAsset());
    }

    public static ParticleEffect getParticleEffect(IAsset particleEffectAsset) {
        return _getAssetManager().get(particleEffectAsset.getFileName(), ParticleEffect.class);
    }
    public static ParticleEffect getParticleEffect(IAssetHolder<Asset> particleEffectAsset) {
        return getParticleEffect(particleEffectAsset.getAsset());
    }

    public static Pixmap getPixmap(IAsset pixmapAsset) {
        return _getAssetManager().get(pixmapAsset.getFileName(), Pixmap.class);
    }
    public static Pixmap getPixmap(IAssetHolder<Asset> pixmapAsset) {
        return getPixmap(pixmapAsset.getAsset());
    }

    public static TileAtlas getTileAtlas(IAsset tileAtlasAsset) {
        return _getAssetManager().get(tileAtlasAsset.getFileName(), TileAtlas.class);
    }
    public static TileAtlas getTileAtlas(IAssetHolder<Asset> tileAtlasAsset) {
        return getTileAtlas(tileAtlasAsset.getAsset());
    }

    public static TileMapRenderer getTileMapRenderer(IAsset tileMapRendererAsset) {
        return _getAssetManager().get(tileMapRendererAsset.getFileName(), TileMapRenderer.class);
    }
    public static TileMapRenderer getTileMapRenderer(IAssetHolder<Asset> tileMapRendererAsset) {
        return getTileMapRenderer(tileMapRendererAsset.getAsset());
    }

    /**
     * An internal handle points into the application's packaged read-only files, so there is
     * nothing to load or unload; the file is read when the caller reads the handle.
     */
    public static FileHandle getJson(IAsset assetJson) {
        return Gdx.files.internal(assetJson.getFileName());
    }

    public static FileHandle getJson(IAssetHolder<Asset> assetJson) {
        return getJson(assetJson.getAsset());
    }

    /**
     * Resolves the same file name against the application's local writable storage, so a file
     * written there can be read back.
     */
    public static FileHandle getLocalJson(IAsset assetJson) {
        return Gdx.files.local(assetJson.getFileName());
    }

    public static FileHandle getLocalJson(IAssetHolder<Asset> assetJson) {
        return getLocalJson(assetJson.getAsset());
    }


    /**
     * Unloads by file name. The AssetManager counts references, so the object is disposed only
     * once each load of that file name has been matched by an unload.
     */
    public static void unloadAsset(IAsset asset) { _getAssetManager().unload(asset.getFileName()); }
    public static void unloadAsset(IAssetHolder<Asset> assetHolder) { unloadAsset(assetHolder.getAsset()); }

}
