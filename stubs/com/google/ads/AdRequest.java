/*
 * Stand-in for the old AdMob SDK's AdRequest: a plain replacement, not the real ad service. A
 * request carries no targeting data.
 */
package com.google.ads;

/**
 * A generic ad request, passed to AdView.loadAd.
 */
public class AdRequest {

	public AdRequest() {
	}
}
