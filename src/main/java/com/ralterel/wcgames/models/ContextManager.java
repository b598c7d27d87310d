/*
 * Process-wide key/value store plus a lazily loaded GameProgress, reached through one lazily
 * created instance. On first request the progress is read from the local JSON file, or from the
 * bundled JSON when no local file exists, and is then cached. saveGameProgress writes the cached
 * object back to the local file. resetGameProgress drops the cache so that the next read reloads
 * it.
 */
package com.ralterel.wcgames.models;

import com.ralterel.Assets;
import com.ralterel.wcgames.Param;
import com.ralterel.wcgames.models.data.GameProgress;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

import java.util.HashMap;
import java.util.Map;

public class ContextManager {

    private static ContextManager instance;
    private Map<String, Object> map;
    private GameProgress gameProgress;

    private ContextManager() {
    }

    public static ContextManager getInstance() {
        if (instance == null)
            instance = new ContextManager();
        return instance;
    }

    public void put(String key, Object value) {
        if (map == null)
            map = new HashMap<String, Object>();

        map.put(key, value);
    }

    public GameProgress getGameProgress() {
        if (gameProgress == null) {
            String strJson;
            if (Assets.getLocalJson(Param.ObgJsons.GAME_PROGRESS).exists()) {
                strJson = Assets.getLocalJson(Param.ObgJsons.GAME_PROGRESS).readString();
            } else {
                strJson = Assets.getJson(Param.ObgJsons.GAME_PROGRESS).readString();
            }
            Json json = new Json();

            gameProgress = json.fromJson(GameProgress.class, strJson);
        }
        return gameProgress;
    }

    public void resetGameProgress() {
        gameProgress = null;
    }

    /**
     * Overwrites the local file (append is false) with the cached progress, so getGameProgress
     * must have loaded it first.
     */
    public void saveGameProgress() {

        // define how we read and write to JSON
        Json json = new Json();

        // choose where to save it to
        FileHandle fileJson = Assets.getLocalJson(Param.ObgJsons.GAME_PROGRESS);

        // write it to JSON:
        fileJson.writeString(json.prettyPrint(gameProgress), false);
    }

    /**
     * get and remove need a prior put, since the map is only created there; containsKey is the one
     * lookup that tolerates an absent map.
     */
    public Object get(String key) {
        return map.get(key);
    }

    public boolean containsKey(String key) {
        return map != null ? map.containsKey(key) : false;
    }

    public void remove(String key) {
        map.remove(key);
    }
}
