/*
 * Holds the player's saved progress: current floor, best floor, and a level and a record for each
 * of nine mini-games. It implements libGDX Json.Serializable. write stores each level under the
 * game's plain key and each record under that key plus " record". read maps the same names back,
 * and saveGameProgress overwrites the local JSON file with the pretty-printed result. isUnlocked
 * bases unlocking only on records. restart resets the floor and levels but keeps the records and
 * the best floor. Setting the best floor also submits it to a leaderboard through the director's
 * Google interface.
 */
package com.ralterel.wcgames.models.data;

import com.ralterel.Assets;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.wcgames.Param;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public class GameProgress implements Json.Serializable {

    /**
     * These names are both JSON field names for levels and the mini-game identifiers that
     * isUnlocked compares against.
     */
    private static final String BLIND_SPOT_KEY = "blind spot";
    private static final String CHAMELEON_HUNTER_KEY = "chameleon hunter";
    private static final String EXZENTRIX_ORCHESTRA_KEY = "exzentrix orchestra";
    private static final String CRAZY_TRIANGLE_KEY = "crazy triangle";
    private static final String MONEY_COUNT_KEY = "money count";
    private static final String WAKA_MOLE_KEY = "waka mole";
    private static final String FLOATING_BALL_KEY = "floating ball";
    private static final String PUZZLE_KEY = "puzzle";
    private static final String DIFFERENCES_KEY = "differences";
    private static final String MAX_FLOOR_KEY = "max_floor";
    private static final String FLOOR_KEY = "floor";

    /**
     * Record keys are built by appending this suffix, e.g. "puzzle" becomes "puzzle record", so
     * each record key differs from its level key.
     */
    private static final String RECORD = " record";
    private static final String BLIND_SPOT_RECORD_KEY = BLIND_SPOT_KEY + RECORD;
    private static final String CHAMELEON_HUNTER_RECORD_KEY = CHAMELEON_HUNTER_KEY + RECORD;
    private static final String EXZENTRIX_ORCHESTRA_RECORD_KEY = EXZENTRIX_ORCHESTRA_KEY + RECORD;
    private static final String CRAZY_TRIANGLE_RECORD_KEY = CRAZY_TRIANGLE_KEY + RECORD;
    private static final String MONEY_COUNT_RECORD_KEY = MONEY_COUNT_KEY + RECORD;
    private static final String WAKA_MOLE_RECORD_KEY = WAKA_MOLE_KEY + RECORD;
    private static final String FLOATING_BALL_RECORD_KEY = FLOATING_BALL_KEY + RECORD;
    private static final String PUZZLE_RECORD_KEY = PUZZLE_KEY + RECORD;
    private static final String DIFFERENCES_RECORD_KEY = DIFFERENCES_KEY + RECORD;

    /**
     * Defaults apply to a fresh object and to any key missing from the file: floor 0, levels 1,
     * best floor 1.
     */
    private int floor = 0;
    private int chameleonHunterLvl = 1;
    private int exzentrixOrchestraLvl = 1;
    private int blindSpotLvl = 1;
    private int crazyTriangleLvl = 1;
    private int moneyCountLvl = 1;
    private int wakaMoleLvl = 1;
    private int floatingBallLvl = 1;
    private int puzzleLvl = 1;
    private int differencesLvl = 1;
    private int maxFloor = 1;
    /**
     * A record of 0 leaves that mini-game locked in isUnlocked.
     */
    private int chameleonHunterRecord = 0;
    private int exzentrixOrchestraRecord = 0;
    private int blindSpotRecord = 0;
    private int crazyTriangleRecord = 0;
    private int moneyCountRecord = 0;
    private int wakaMoleRecord = 0;
    private int floatingBallRecord = 0;
    /**
     * Starts at 200, the puzzle threshold in isUnlocked, so the puzzle stays locked until a record
     * below 200 is set.
     */
    private int puzzleRecord = 200;
    private int differencesRecord = 0;


    public int getFloor() {
        return floor;
    }

    public int getMaxFloor() {
        return maxFloor;
    }

    public int getChameleonHunterLvl() {
        return chameleonHunterLvl;
    }

    public int getExzentrixOrchestraLvl() {
        return exzentrixOrchestraLvl;
    }

    public int getBlindSpotLvl() {
        return blindSpotLvl;
    }

    public int getCrazyTriangleLvl() {
        return crazyTriangleLvl;
    }

    public int getMoneyCountLvl() {
        return moneyCountLvl;
    }

    public int getWakaMoleLvl() {
        return wakaMoleLvl;
    }

    public int getFloatingBallLvl() {
        return floatingBallLvl;
    }

    public int getPuzzleLvl() {
        return puzzleLvl;
    }

    public int getDifferencesLvl() {
        return differencesLvl;
    }

    public int getChameleonHunterRecord() {
        return chameleonHunterRecord;
    }

    public int getExzentrixOrchestraRecord() {
        return exzentrixOrchestraRecord;
    }

    public int getBlindSpotRecord() {
        return blindSpotRecord;
    }

    public int getCrazyTriangleRecord() {
        return crazyTriangleRecord;
    }

    public int getMoneyCountRecord() {
        return moneyCountRecord;
    }

    public int getWakaMoleRecord() {
        return wakaMoleRecord;
    }

    public int getFloatingBallRecord() {
        return floatingBallRecord;
    }

    public int getPuzzleRecord() {
        return puzzleRecord;
    }

    public int getDifferencesRecord() {
        return differencesRecord;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    /**
     * Stores the value as given, with no comparison to the current best, and submits it to the
     * floor leaderboard on every call.
     */
    public void setMaxFloor(int floor) {
        this.maxFloor = floor;
        GdxDirector.instance().getGoogleInterface().submitScore(Param.FLOOR_LEADERBOARD, this.maxFloor);
    }

    public void setChameleonHunterLvl(int lvl) {
        this.chameleonHunterLvl = lvl;
    }

    public void setExzentrixOrchestraLvl(int lvl) {
        this.exzentrixOrchestraLvl = lvl;
    }

    public void setBlindSpotLvl(int lvl) {
        this.blindSpotLvl = lvl;
    }

    public void setCrazyTriangleLvl(int lvl) {
        this.crazyTriangleLvl = lvl;
    }

    public void setMoneyCountLvl(int lvl) {
        this.moneyCountLvl = lvl;
    }

    public void setWakaMoleLvl(int lvl) {
        this.wakaMoleLvl = lvl;
    }

    public void setFloatingBallLvl(int lvl) {
        this.floatingBallLvl = lvl;
    }

    public void setPuzzleLvl(int lvl) {
        this.puzzleLvl = lvl;
    }

    public void setDifferencesLvl(int lvl) {
        this.differencesLvl = lvl;
    }

    public void setChameleonHunterRecord(int record) {
        this.chameleonHunterRecord = record;
    }

    public void setExzentrixOrchestraRecord(int record) {
        this.exzentrixOrchestraRecord = record;
    }

    public void setBlindSpotRecord(int record) {
        this.blindSpotRecord = record;
    }

    public void setCrazyTriangleRecord(int record) {
        this.crazyTriangleRecord = record;
    }

    public void setMoneyCountRecord(int record) {
        this.moneyCountRecord = record;
    }

    public void setWakaMoleRecord(int record) {
        this.wakaMoleRecord = record;
    }

    public void setFloatingBallRecord(int record) {
        this.floatingBallRecord = record;
    }

    public void setPuzzleRecord(int record) {
        this.puzzleRecord = record;
    }

    public void setDifferencesRecord(int record) {
        this.differencesRecord = record;
    }

    /**
     * Each clause pairs one key with its record test. For example "puzzle" with record 150 gives
     * true, "waka mole" with record 0 gives false, and an unknown name matches no clause and gives
     * false. A null name throws, since equals is called on it.
     */
    public boolean isUnlocked(String miniGame) {

        return (miniGame.equals(PUZZLE_KEY) && getPuzzleRecord() < 200)
                || (miniGame.equals(CHAMELEON_HUNTER_KEY) && getChameleonHunterRecord() > 0)
                || (miniGame.equals(BLIND_SPOT_KEY) && getBlindSpotRecord() > 0)
                || (miniGame.equals(EXZENTRIX_ORCHESTRA_KEY) && getExzentrixOrchestraRecord() > 0)
                || (miniGame.equals(CRAZY_TRIANGLE_KEY) && getCrazyTriangleRecord() > 0)
                || (miniGame.equals(FLOATING_BALL_KEY) && getFloatingBallRecord() > 0)
                || (miniGame.equals(MONEY_COUNT_KEY) && getMoneyCountRecord() > 0)
                || (miniGame.equals(WAKA_MOLE_KEY) && getWakaMoleRecord() > 0)
                || (miniGame.equals(DIFFERENCES_KEY) && getDifferencesRecord() > 0);
    }

    public void saveGameProgress() {

        // A new Json each call; prettyPrint(this) calls back into write below to build the text.
        Json json = new Json();
        FileHandle fileJson = Assets.getLocalJson(Param.ObgJsons.GAME_PROGRESS);
        // The false flag replaces the file's contents instead of appending, so each save holds one
        // complete object.
        fileJson.writeString(json.prettyPrint(this), false);
    }

    @Override
    public void write(Json json) {
        // Key names here must match those checked in read, or a value saved under one name is
        // silently skipped on load.
        json.writeValue(FLOOR_KEY, this.getFloor());
        json.writeValue(MAX_FLOOR_KEY, this.getMaxFloor());
        json.writeValue(CHAMELEON_HUNTER_KEY, this.getChameleonHunterLvl());
        json.writeValue(EXZENTRIX_ORCHESTRA_KEY, this.getExzentrixOrchestraLvl());
        json.writeValue(BLIND_SPOT_KEY, this.getBlindSpotLvl());
        json.writeValue(CRAZY_TRIANGLE_KEY, this.getCrazyTriangleLvl());
        json.writeValue(MONEY_COUNT_KEY, this.getMoneyCountLvl());
        json.writeValue(WAKA_MOLE_KEY, this.getWakaMoleLvl());
        json.writeValue(FLOATING_BALL_KEY, this.getFloatingBallLvl());
        json.writeValue(PUZZLE_KEY, this.getPuzzleLvl());
        json.writeValue(DIFFERENCES_KEY, this.getDifferencesLvl());

        // Records are written after levels under the suffixed keys; read does not depend on this
        // order.
        json.writeValue(CHAMELEON_HUNTER_RECORD_KEY, this.getChameleonHunterRecord());
        json.writeValue(EXZENTRIX_ORCHESTRA_RECORD_KEY, this.getExzentrixOrchestraRecord());
        json.writeValue(BLIND_SPOT_RECORD_KEY, this.getBlindSpotRecord());
        json.writeValue(CRAZY_TRIANGLE_RECORD_KEY, this.getCrazyTriangleRecord());
        json.writeValue(MONEY_COUNT_RECORD_KEY, this.getMoneyCountRecord());
        json.writeValue(WAKA_MOLE_RECORD_KEY, this.getWakaMoleRecord());
        json.writeValue(FLOATING_BALL_RECORD_KEY, this.getFloatingBallRecord());
        json.writeValue(PUZZLE_RECORD_KEY, this.getPuzzleRecord());
        json.writeValue(DIFFERENCES_RECORD_KEY, this.getDifferencesRecord());

    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Walks every field of the JSON object. Unrecognised names are ignored, and fields absent
        // from the file keep their current values, so an old file with fewer keys still loads.
        for (JsonValue entry = jsonData.child(); entry != null; entry = entry.next()) {
            // Each number is read as an int, so it is truncated, e.g. 3.0 gives 3. A non-numeric value
            // throws.
            if (FLOOR_KEY.equals(entry.name())) this.floor = entry.asInt();
            else if (MAX_FLOOR_KEY.equals(entry.name()))
                this.maxFloor = entry.asInt();
            else if (CHAMELEON_HUNTER_KEY.equals(entry.name()))
                this.chameleonHunterLvl = entry.asInt();
            else if (EXZENTRIX_ORCHESTRA_KEY.equals(entry.name()))
                this.exzentrixOrchestraLvl = entry.asInt();
            else if (BLIND_SPOT_KEY.equals(entry.name()))
                this.blindSpotLvl = entry.asInt();
            else if (CRAZY_TRIANGLE_KEY.equals(entry.name()))
                this.crazyTriangleLvl = entry.asInt();
            else if (MONEY_COUNT_KEY.equals(entry.name()))
                this.moneyCountLvl = entry.asInt();
            else if (WAKA_MOLE_KEY.equals(entry.name()))
                this.wakaMoleLvl = entry.asInt();
            else if (FLOATING_BALL_KEY.equals(entry.name()))
                this.floatingBallLvl = entry.asInt();
            else if (PUZZLE_KEY.equals(entry.name()))
                this.puzzleLvl = entry.asInt();
            else if (DIFFERENCES_KEY.equals(entry.name()))
                this.differencesLvl = entry.asInt();
            else if (CHAMELEON_HUNTER_RECORD_KEY.equals(entry.name()))
                this.chameleonHunterRecord = entry.asInt();
            else if (EXZENTRIX_ORCHESTRA_RECORD_KEY.equals(entry.name()))
                this.exzentrixOrchestraRecord = entry.asInt();
            else if (BLIND_SPOT_RECORD_KEY.equals(entry.name()))
                this.blindSpotRecord = entry.asInt();
            else if (CRAZY_TRIANGLE_RECORD_KEY.equals(entry.name()))
                this.crazyTriangleRecord = entry.asInt();
            else if (MONEY_COUNT_RECORD_KEY.equals(entry.name()))
                this.moneyCountRecord = entry.asInt();
            else if (WAKA_MOLE_RECORD_KEY.equals(entry.name()))
                this.wakaMoleRecord = entry.asInt();
            else if (FLOATING_BALL_RECORD_KEY.equals(entry.name()))
                this.floatingBallRecord = entry.asInt();
            else if (PUZZLE_RECORD_KEY.equals(entry.name()))
                this.puzzleRecord = entry.asInt();
            else if (DIFFERENCES_RECORD_KEY.equals(entry.name()))
                this.differencesRecord = entry.asInt();
        }
    }

    /**
     * Only changes memory; call saveGameProgress afterwards to persist the reset. maxFloor and
     * every record are kept, so unlocked mini-games stay unlocked.
     */
    public void restart() {
        // Back to 0, matching the field default, while each level returns to 1.
        this.floor = 0;
        this.blindSpotLvl = 1;
        this.chameleonHunterLvl = 1;
        this.crazyTriangleLvl = 1;
        this.exzentrixOrchestraLvl = 1;
        this.moneyCountLvl = 1;
        this.wakaMoleLvl = 1;
        this.floatingBallLvl = 1;
        this.puzzleLvl = 1;
        this.differencesLvl = 1;
    }
}
