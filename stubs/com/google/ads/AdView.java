/*
 * Stand-in for the old AdMob SDK's AdView: a plain replacement, not the real ad service. It
 * requests no ads and shows nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Banner view of the old AdMob SDK. This stand-in is an empty view of size 0x0, so it never covers
 * what lies under it.
 */
public class AdView extends View {

	/** Set by destroy. Requests made after it are ignored. */
	private boolean destroyed;

	/**
	 * Creates the banner view. The size and the ad unit id are accepted and not used.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Would start loading an ad for the request. The stand-in loads nothing.
	 */
	public void loadAd(AdRequest adRequest) {
		if (destroyed) return;
		// No ad service is reached: the view stays empty.
	}

	/**
	 * Releases the view. Later loadAd calls are ignored.
	 */
	public void destroy() {
		destroyed = true;
	}

	/**
	 * True once destroy ran. Not in the old SDK; it lets the host's tests see the release.
	 */
	public boolean isDestroyed() {
		return destroyed;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Nothing is shown, so the view takes no room.
		setMeasuredDimension(0, 0);
	}
}
