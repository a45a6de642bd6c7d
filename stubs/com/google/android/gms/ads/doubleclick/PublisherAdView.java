// Stand-in for the ad SDK, which no registry here serves: only what MainActivity calls. It fetches
// no ad; a loaded banner shows as a plain grey band.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.ads.AdSize;

/**
 * Extends View, whereas the SDK's PublisherAdView is a ViewGroup that hosts the loaded ad.
 */
public class PublisherAdView extends View {
	private static final int BANNER_HEIGHT_DP = 50;

	public PublisherAdView(final Context context) {
		super(context);
	}

	/**
	 * Ignores the unit id, which the SDK's view needs to have set before loadAd.
	 */
	public void setAdUnitId(final String adUnitId) {
	}

	public void setAdSizes(final AdSize... adSizes) {
	}

	public void loadAd(final PublisherAdRequest request) {
		setBackgroundColor(Color.LTGRAY);
		setMinimumHeight((int) (BANNER_HEIGHT_DP * getResources().getDisplayMetrics().density));
	}

	public void pause() {
	}

	public void resume() {
	}

	/**
	 * Does nothing, unlike the SDK, where destroy releases the ad view's resources.
	 */
	public void destroy() {
	}
}
