// Stand-in for the ad SDK, which no registry here serves: only what MainActivity calls.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdSize, this one holds no width or height.
 */
public final class AdSize {
	/** A banner as wide as the screen. */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
