// Stand-in for the feedback (Apptentive) service: logs session start/stop and events; no server.
package com.apptentive.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Apptentive {
	private static final String TAG = "Feedback";

	/** Session start for an activity. */
	public static void onStart(Activity activity) {
		Log.i(TAG, "start " + activity.getClass().getSimpleName());
	}

	/** Session stop for an activity. */
	public static void onStop(Activity activity) {
		Log.i(TAG, "stop " + activity.getClass().getSimpleName());
	}

	/** Unread message count; there is no server, so none. */
	public static int getUnreadMessageCount(Context context) {
		return 0;
	}

	/** Records an event; nothing is shown in response. */
	public static boolean engage(Activity activity, String event) {
		Log.i(TAG, "event " + event);
		// Always false here; in Apptentive, engage returns true when the event shows an
		// interaction.
		return false;
	}
}
