/*
 * Stand-in for the GamesClient-era Play Games SDK's OnLeaderboardMetadataLoadedListener: a plain
 * replacement, not the real service.
 */
package com.google.android.gms.games.leaderboard;

/**
 * Receives the result of GamesClient.loadLeaderboardMetadata.
 */
public interface OnLeaderboardMetadataLoadedListener {

	/**
	 * @param statusCode GamesClient.STATUS_OK on success
	 * @param leaderboards the loaded leaderboards, never null; the listener closes it
	 */
	void onLeaderboardMetadataLoaded(int statusCode, LeaderboardBuffer leaderboards);
}
