/*
 * Stand-in for the GamesClient-era Play Games SDK's OnLeaderboardScoresLoadedListener: a plain
 * replacement, not the real service.
 */
package com.google.android.gms.games.leaderboard;

/**
 * Receives the result of GamesClient.loadPlayerCenteredScores.
 */
public interface OnLeaderboardScoresLoadedListener {

	/**
	 * @param statusCode GamesClient.STATUS_OK on success
	 * @param leaderboard the leaderboard the scores belong to, never null; the listener closes it
	 * @param scores the loaded scores, never null; the listener closes it
	 */
	void onLeaderboardScoresLoaded(int statusCode, LeaderboardBuffer leaderboard, LeaderboardScoreBuffer scores);
}
