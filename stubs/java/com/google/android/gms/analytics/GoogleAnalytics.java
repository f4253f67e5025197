// Stand-in for the analytics entry point: hands out trackers that only log.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	public static GoogleAnalytics getInstance(Context context) {
		// Each call gives a new instance here, unlike the library's shared one.
		return new GoogleAnalytics();
	}

	/** A tracker for the given property id. */
	public Tracker newTracker(String propertyId) {
		return new Tracker(propertyId);
	}
}
