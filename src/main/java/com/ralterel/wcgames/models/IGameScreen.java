package com.ralterel.wcgames.models;

/**
 * Contract for a game screen that can be started and reports its round limit.
 */
public interface IGameScreen {
    void begin();
    int getMaxRounds();
}
