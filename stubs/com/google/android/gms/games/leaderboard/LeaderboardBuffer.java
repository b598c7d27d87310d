/*
 * Stand-in for the GamesClient-era Play Games SDK's LeaderboardBuffer: a plain replacement, not the
 * real service. It is a list of leaderboards kept in memory.
 */
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaderboards returned by a load. After close it is empty.
 */
public final class LeaderboardBuffer {

	private List<Leaderboard> leaderboards;

	/**
	 * Makes a buffer holding a copy of the given leaderboards.
	 */
	public LeaderboardBuffer(List<Leaderboard> leaderboards) {
		this.leaderboards = new ArrayList<Leaderboard>(leaderboards);
	}

	public int getCount() {
		return leaderboards.size();
	}

	/**
	 * @throws IndexOutOfBoundsException when position is not below getCount()
	 */
	public Leaderboard get(int position) {
		return leaderboards.get(position);
	}

	/**
	 * Releases the data. The buffer is empty afterwards.
	 */
	public void close() {
		leaderboards = new ArrayList<Leaderboard>();
	}
}
