/*
 * Stand-in for the GamesClient-era Play Games SDK's LeaderboardScore: a plain replacement, not the
 * real service. It holds one player's score kept in memory.
 */
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

/**
 * One entry of a leaderboard: who holds the score, their icon and the score itself.
 */
public final class LeaderboardScore {

	private final String scoreHolderDisplayName;
	private final Uri scoreHolderIconImageUri;
	private final long rawScore;

	public LeaderboardScore(String scoreHolderDisplayName, Uri scoreHolderIconImageUri, long rawScore) {
		this.scoreHolderDisplayName = scoreHolderDisplayName;
		this.scoreHolderIconImageUri = scoreHolderIconImageUri;
		this.rawScore = rawScore;
	}

	public String getScoreHolderDisplayName() {
		return scoreHolderDisplayName;
	}

	public Uri getScoreHolderIconImageUri() {
		return scoreHolderIconImageUri;
	}

	public long getRawScore() {
		return rawScore;
	}

	@Override
	public String toString() {
		return "LeaderboardScore{holder=" + scoreHolderDisplayName + ", rawScore=" + rawScore
				+ ", iconUri=" + scoreHolderIconImageUri + "}";
	}
}
