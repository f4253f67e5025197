// Stand-in for the analytics tracker: remembers the screen name and logs each hit.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private static final String TAG = "Analytics";
	private final String propertyId;
	private String screenName;

	Tracker(String propertyId) {
		this.propertyId = propertyId;
	}

	/** Sets the screen name sent with later hits. */
	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	/** Sends (logs) a hit. */
	public void send(Map<String, String> hit) {
		// Only logs, unlike the library, which queues hits for the analytics service.
		Log.i(TAG, "property=" + propertyId + " screen=" + screenName
				+ " category=" + hit.get("category")
				+ " action=" + hit.get("action")
				+ " label=" + hit.get("label"));
	}
}
