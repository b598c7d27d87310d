/*
 * Stand-in for the old AdMob SDK's AdSize: a plain replacement, not the real ad service. It only
 * names the banner size the callers ask for.
 */
package com.google.ads;

/**
 * Size of a banner ad. Only the smart banner size exists here.
 */
public final class AdSize {

	/** Banner as wide as the screen, its height chosen by the ad service. */
	public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

	private final String name;

	private AdSize(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
