/*
 * Stand-in for the GamesClient-era Play Games SDK's LeaderboardScoreBuffer: a plain replacement,
 * not the real service. It is a list of scores kept in memory.
 */
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;
import java.util.List;

/**
 * Scores returned by a load. After close it is empty.
 */
public final class LeaderboardScoreBuffer {

	private List<LeaderboardScore> scores;

	/**
	 * Makes a buffer holding a copy of the given scores.
	 */
	public LeaderboardScoreBuffer(List<LeaderboardScore> scores) {
		this.scores = new ArrayList<LeaderboardScore>(scores);
	}

	public int getCount() {
		return scores.size();
	}

	/**
	 * @throws IndexOutOfBoundsException when position is not below getCount()
	 */
	public LeaderboardScore get(int position) {
		return scores.get(position);
	}

	/**
	 * Releases the data. The buffer is empty afterwards.
	 */
	public void close() {
		scores = new ArrayList<LeaderboardScore>();
	}
}
