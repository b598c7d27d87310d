/*
 * Stand-in for the GamesClient-era Play Games SDK's LeaderboardScoreBuffer: a plain replacement,
 * not the real service. It is a list of scores kept in memory.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

/**
 * Scores returned by a load.
 */
public final class LeaderboardScoreBuffer extends DataBuffer<LeaderboardScore> {

	public LeaderboardScoreBuffer(List<LeaderboardScore> scores) {
		super(scores);
	}
}
