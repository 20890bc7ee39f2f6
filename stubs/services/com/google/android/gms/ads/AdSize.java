package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob banner size, which can't be had here.
 */
public class AdSize {

	public static final AdSize BANNER = new AdSize("BANNER");

	private final String name;

	private AdSize(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
