/*
 * Tracks which scenes need which assets and turns those needs into load and unload requests on the
 * static Assets facade. addAsset and removeAsset keep a list of scene names for each asset in
 * assetCounter, and they move an asset with no remaining scenes into unloadList. loadAssets then
 * applies the pending changes in one pass: it first unloads everything in unloadList, then queues
 * each still-registered asset that is not loaded yet. The actual reading happens later, when
 * Assets.update or Assets.finishLoading runs.
 */
package com.ralterel;

import com.ralterel.assets.Asset;
import com.ralterel.assets.AssetAudio;
import com.ralterel.assets.AssetSound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AssetWarehouse {
	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static AssetWarehouse assetWarehouse = null;

	/**
	 * Maps each asset to the names of the scenes that requested it; an asset stays in the map only
	 * while this list is non-empty.
	 */
	HashMap<Asset, ArrayList<String>> assetCounter = new HashMap<Asset, ArrayList<String>>();

	/**
	 * Assets whose last scene released them while they were loaded; discardAssets empties it.
	 */
	ArrayList<Asset> unloadList = new ArrayList<Asset>();

	public static AssetWarehouse getInstance() {
		if (assetWarehouse == null) {
			assetWarehouse = new AssetWarehouse();
		}
		return assetWarehouse;
	}

	public void addAsset(Asset asset, String scene) {
		ArrayList<String> sceneList = new ArrayList<String>();
		boolean included = false;

		// check whether this scene already asked for the asset
		if (assetCounter.containsKey(asset)) {
			sceneList = assetCounter.get(asset);
			if (sceneList.contains(scene)) {
				included = true;
			}
		}
		if (!included) {
			sceneList.add(scene);

			// Requesting the asset again cancels a pending unload, so a scene switch that releases
			// and then re-adds the same asset keeps it loaded.
			if (unloadList.contains(asset)) {
				unloadList.remove(asset);
			}
			assetCounter.put(asset, sceneList);
		}
	}

	public void removeAsset(Asset asset, String scene) {
		ArrayList<String> sceneList = new ArrayList<String>();

		if (assetCounter.containsKey(asset)) {
			Utils.logDebug("AssetWarehouse:", String.format("unloading asset: %s", asset.getKey()));
			sceneList = assetCounter.get(asset);
			if (sceneList.contains(scene)) {
				sceneList.remove(scene);
				// no scene uses it anymore, so queue it for unloading
				if (sceneList.size() == 0) {
					if (Assets.isLoaded(asset.getFileName())) {
						unloadList.add(asset);
					}
					assetCounter.remove(asset);
				}
			}
			Utils.logDebug("AssetWarehouse:", String.format("Asset unloaded: %s", asset.getKey()));
		}
	}

	// unloads unused assets and queues the missing ones for loading
	public void loadAssets() {
		discardAssets();

		// An asset that is queued but has not finished loading still reports not loaded, so it is
		// passed to launchAsset again on every call until loading completes.
		for (Map.Entry<Asset, ArrayList<String>> entrySet : assetCounter.entrySet()) {
			Asset asset = entrySet.getKey();
			if (!Assets.isLoaded(asset.getFileName())) {
				launchAsset(asset);
			}
		}
	}

	// unloads the assets no scene uses anymore
	private void discardAssets() {
		for (Asset asset : unloadList) {
			if (Assets.isLoaded(asset.getFileName())) {
				Assets.unloadAsset(asset);
			}
		}
		unloadList.clear();
	}

	private void launchAsset(Asset asset) {
		Utils.logDebug("AssetWarehouse:", String.format("Loading asset: %s", asset.getKey()));
		// MUSIC and SOUND assets must be AssetAudio and AssetSound instances, or the cast throws
		// ClassCastException. JSON has no case, so it reaches the default branch and nothing is
		// queued.
		switch (asset.getType()) {
		case BITMAPFONT:
			Assets.loadBitMapFont(asset);
			break;
		case MUSIC:
			Assets.loadMusic((AssetAudio) asset);
			break;
		case SOUND:
			Assets.loadSound((AssetSound) asset);
			break;
		case TEXTUREATLAS:
			Assets.loadTextureAtlas(asset);
			break;
		case SKIN:
			Assets.loadSkin(asset);
			break;
		case TEXTURE:
			Assets.loadTexture(asset);
			break;
		case SKELETONDATA:
			Assets.loadSkeletonData(asset);
			break;
		case ANIMATION:
			Assets.loadAnimation(asset);
			break;
		case PARTICLEEFFECT:
			Assets.loadParticleEffect(asset);
			break;
		case PIXMAP:
			Assets.loadPixmap(asset);
			break;
		case TILEATLAS:
			Assets.loadTileAtlas(asset);
			break;
		case TILEDMAPRENDERER:
			Assets.loadTileMapRenderer(asset);
			break;
		default:
			Utils.logDebug("AssetWarehouse:", String.format("Not a AssetType: %s", asset.getKey()));
		}
		Utils.logDebug("AssetWarehouse:", String.format("Asset loaded: %s", asset.getKey()));
	}
}
