/*
 * Keeps one GamesClient per helper and a flag that records whether the user wants to be signed in.
 * The activity calls setup once, then forwards its onStart and onStop so the client connects and
 * disconnects with the activity's visibility. Every connect goes through one private method, which
 * reports success or failure to the listener straight away by asking the client whether it is now
 * connected.
 */
package com.ralterel.wcgames;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;

/**
 * Handles sign-in to Play Games for an activity. It owns the GamesClient, connects it when the
 * user asks to sign in, and tells the listener whether sign-in succeeded. The activity forwards
 * onStart, onStop and onActivityResult to it.
 */
public class GameHelper {

	/**
	 * Told the outcome of every sign-in attempt.
	 */
	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	private Activity mActivity;
	private GameHelperListener mListener;
	/** Made in setup. Null before it. */
	private GamesClient mGamesClient;
	/**
	 * True once the user asked to sign in, until sign-out. onStart reconnects only while it is set.
	 */
	private boolean mSignInRequested;

	public GameHelper(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Sets the listener and makes the GamesClient from the activity. It does not connect.
	 */
	public void setup(GameHelperListener listener) {
		mListener = listener;
		// A second setup only swaps the listener; the existing client and its connection stay as
		// they are.
		if (mGamesClient == null) mGamesClient = new GamesClient(mActivity);
	}

	/**
	 * Reconnects when the user had signed in before and has not signed out.
	 */
	public void onStart(Activity activity) {
		// The reference moves to the new activity, but the client made in setup is not rebuilt for
		// it.
		mActivity = activity;
		if (mSignInRequested && mGamesClient != null && !mGamesClient.isConnected()) connect();
	}

	/**
	 * Disconnects the client.
	 */
	public void onStop() {
		if (mGamesClient == null) return;
		// A client found already disconnected was signed out on the client itself, so the next
		// onStart must not sign in again.
		if (!mGamesClient.isConnected()) mSignInRequested = false;
		mGamesClient.disconnect();
	}

	/**
	 * Nothing to finish here: sign-in needs no resolution screens.
	 */
	public void onActivityResult(int request, int response, Intent data) {
	}

	/**
	 * Signs in, then tells the listener the outcome. When already signed in, the listener is told
	 * it succeeded. Does nothing before setup.
	 */
	public void beginUserInitiatedSignIn() {
		if (mGamesClient == null) return;
		// The flag is set before the connection check, so even an already connected client is
		// reconnected by later onStart calls.
		mSignInRequested = true;
		if (mGamesClient.isConnected()) {
			// Already connected: success is reported without a new connect, so a repeated request
			// still gets an answer.
			if (mListener != null) mListener.onSignInSucceeded();
			return;
		}
		connect();
	}

	/**
	 * Signs out and disconnects. onStart will not sign in again.
	 */
	public void signOut() {
		// The flag is cleared before the null check, so it ends up off whatever state the client
		// is in.
		mSignInRequested = false;
		if (mGamesClient == null) return;
		mGamesClient.signOut();
		mGamesClient.disconnect();
	}

	/**
	 * True only while the client is connected.
	 */
	public boolean isSignedIn() {
		return mGamesClient != null && mGamesClient.isConnected();
	}

	/**
	 * The client made in setup, or null before setup.
	 */
	public GamesClient getGamesClient() {
		return mGamesClient;
	}

	private void connect() {
		mGamesClient.connect();
		// Without a listener the connect still happens, but nobody is told the outcome.
		if (mListener == null) return;
		// The outcome is read from isConnected as soon as connect returns.
		if (mGamesClient.isConnected()) mListener.onSignInSucceeded();
		else mListener.onSignInFailed();
	}
}
