/*
 * Declares leaderboard and achievement calls for a Google services backend, which name boards and
 * achievements by string ids. Score rows come back as ScoreData lists, and isScoreDataLoaded
 * reports load state separately from getLeaderboardScores.
 */
package com.ralterel;

import com.ralterel.core.model.ScoreData;

import java.util.List;

public interface IGoogleInterface {
    void submitScore(String leaderboard, int score);

    void login();

    void logOut();

    boolean isSignedIn();

    void getLeaderboardMetadata(String leaderboard);

    void unlockAchievement(String achievement);

    void incrementAchievement(String achievement, int value);

    void showAchievements();

    void showLeaderboard(String leaderboard);

    void getScoresData();

    void getScores();

    boolean isScoreDataLoaded();

    void LoadLeaderboardScores(String leaderboardId);

    void LoadImageFromScoreData(ScoreData scoreData);

    List<ScoreData> getLeaderboardScores();
}
