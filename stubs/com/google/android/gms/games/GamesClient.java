/*
 * Stand-in for the GamesClient-era Play Games SDK's GamesClient: a plain replacement, not the real
 * service. Sign-in always succeeds for one local player, and scores and achievements are kept in
 * memory for the life of the process.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardMetadataLoadedListener;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Connection to the games service. The kept scores and achievements are static, so every client
 * made in this process sees the same data. Calls made while not connected are ignored, except the
 * loads, which call back with a status other than STATUS_OK and empty buffers. Listeners are
 * called synchronously on the caller's thread.
 */
public class GamesClient {

	public static final int STATUS_OK = 0;

	/** Status given to loads made while not connected. */
	private static final int STATUS_NOT_CONNECTED = 1;

	private static final String LOCAL_PLAYER_NAME = "Local player";
	private static final Uri LOCAL_PLAYER_ICON = Uri.parse("content://games/player/local");

	/** Guards the kept state below, which the UI and game threads both reach. */
	private static final Object LOCK = new Object();
	/** The local player's best score per leaderboard id. */
	private static final Map<String, Long> SCORES = new HashMap<String, Long>();
	private static final Set<String> UNLOCKED = new HashSet<String>();
	/** Steps added so far per incremental achievement id. */
	private static final Map<String, Integer> STEPS = new HashMap<String, Integer>();

	private volatile boolean connected;

	/**
	 * Makes a client that is not connected yet.
	 * @throws IllegalArgumentException when context is null
	 */
	public GamesClient(Context context) {
		if (context == null) throw new IllegalArgumentException("context is null");
	}

	/**
	 * Signs in the local player. It always succeeds.
	 */
	public void connect() {
		// Connected at once with no callback, unlike the real client, which connects
		// asynchronously and reports through its connection callbacks.
		connected = true;
	}

	/**
	 * Ends the connection. The kept scores and achievements stay.
	 */
	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * Signs the player out, which also ends the connection.
	 */
	public void signOut() {
		if (!connected) return;
		disconnect();
	}

	/**
	 * Keeps the score when it beats the player's best on that leaderboard.
	 */
	public void submitScore(String leaderboardId, long score) {
		if (!connected) return;
		synchronized (LOCK) {
			Long best = SCORES.get(leaderboardId);
			// One best is kept per leaderboard, while the real service keeps a best for each time
			// span (daily, weekly, all-time).
			if (best == null || score > best) SCORES.put(leaderboardId, score);
		}
	}

	public void unlockAchievement(String id) {
		if (!connected) return;
		synchronized (LOCK) {
			UNLOCKED.add(id);
		}
	}

	/**
	 * Adds numSteps to the achievement's steps. A count below 1 is ignored.
	 */
	public void incrementAchievement(String id, int numSteps) {
		if (!connected || numSteps < 1) return;
		synchronized (LOCK) {
			Integer steps = STEPS.get(id);
			// Steps grow without bound and never unlock the achievement, unlike the real service,
			// which stops at the achievement's total and unlocks it there.
			STEPS.put(id, (steps == null ? 0 : steps) + numSteps);
		}
	}

	/**
	 * Calls back with a buffer holding the asked leaderboard.
	 */
	public void loadLeaderboardMetadata(OnLeaderboardMetadataLoadedListener listener, String leaderboardId) {
		if (!connected) {
			listener.onLeaderboardMetadataLoaded(STATUS_NOT_CONNECTED,
					new LeaderboardBuffer(Collections.<Leaderboard>emptyList()));
			return;
		}
		listener.onLeaderboardMetadataLoaded(STATUS_OK, leaderboardBuffer(leaderboardId));
	}

	/**
	 * Calls back with the kept scores of the leaderboard: the local player's entry when one was
	 * submitted, at most maxResults entries. Span, collection and forceReload do not change the
	 * answer, since there is a single player.
	 */
	public void loadPlayerCenteredScores(OnLeaderboardScoresLoadedListener listener, String leaderboardId,
			int span, int leaderboardCollection, int maxResults, boolean forceReload) {
		if (!connected) {
			listener.onLeaderboardScoresLoaded(STATUS_NOT_CONNECTED,
					new LeaderboardBuffer(Collections.<Leaderboard>emptyList()),
					new LeaderboardScoreBuffer(Collections.<LeaderboardScore>emptyList()));
			return;
		}
		List<LeaderboardScore> scores = new ArrayList<LeaderboardScore>();
		Long best = keptScore(leaderboardId);
		if (best != null && maxResults > 0) {
			scores.add(new LeaderboardScore(LOCAL_PLAYER_NAME, LOCAL_PLAYER_ICON, best));
		}
		listener.onLeaderboardScoresLoaded(STATUS_OK, leaderboardBuffer(leaderboardId),
				new LeaderboardScoreBuffer(scores));
	}

	/**
	 * Intent for the leaderboard screen, with the id as the "leaderboardId" extra.
	 */
	public Intent getLeaderboardIntent(String leaderboardId) {
		Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARD");
		intent.putExtra("leaderboardId", leaderboardId);
		return intent;
	}

	/**
	 * Intent for the achievements screen.
	 */
	public Intent getAchievementsIntent() {
		return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
	}

	/**
	 * The player's best kept score on the leaderboard, or null when none was submitted.
	 */
	public static Long keptScore(String leaderboardId) {
		synchronized (LOCK) {
			return SCORES.get(leaderboardId);
		}
	}

	public static boolean isUnlocked(String id) {
		synchronized (LOCK) {
			return UNLOCKED.contains(id);
		}
	}

	/**
	 * Steps added so far to the achievement, 0 when none.
	 */
	public static int steps(String id) {
		synchronized (LOCK) {
			Integer steps = STEPS.get(id);
			return steps == null ? 0 : steps;
		}
	}

	/**
	 * Forgets every kept score and achievement, so that tests start from a clean state.
	 */
	public static void resetKeptState() {
		synchronized (LOCK) {
			SCORES.clear();
			UNLOCKED.clear();
			STEPS.clear();
		}
	}

	private static LeaderboardBuffer leaderboardBuffer(String leaderboardId) {
		return new LeaderboardBuffer(Collections.singletonList(new Leaderboard(leaderboardId)));
	}
}
