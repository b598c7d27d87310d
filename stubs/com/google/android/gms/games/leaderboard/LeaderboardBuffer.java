/*
 * Stand-in for the GamesClient-era Play Games SDK's LeaderboardBuffer: a plain replacement, not the real
 * service. It is a list of leaderboards kept in memory.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

/**
 * Leaderboards returned by a load.
 */
public final class LeaderboardBuffer extends DataBuffer<Leaderboard> {

	public LeaderboardBuffer(List<Leaderboard> leaderboards) {
		super(leaderboards);
	}
}
