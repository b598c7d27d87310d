/*
 * Stand-in for the GamesClient-era Play Games SDK's Leaderboard: a plain replacement, not the real
 * service. It holds only the leaderboard id.
 */
package com.google.android.gms.games.leaderboard;

/**
 * Metadata of one leaderboard, as found in a LeaderboardBuffer.
 */
public final class Leaderboard {

	private final String leaderboardId;

	public Leaderboard(String leaderboardId) {
		this.leaderboardId = leaderboardId;
	}

	public String getLeaderboardId() {
		return leaderboardId;
	}

	@Override
	public String toString() {
		return "Leaderboard{id=" + leaderboardId + "}";
	}
}
