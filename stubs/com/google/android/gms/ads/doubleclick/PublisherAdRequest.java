// Stand-in for the ad SDK, which no registry here serves: only what MainActivity calls.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
	private PublisherAdRequest() {
	}

	public static final class Builder {
		/**
		 * Builds an empty request; the SDK's builder also offers targeting options such as
		 * addKeyword, which this stub lacks.
		 */
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
