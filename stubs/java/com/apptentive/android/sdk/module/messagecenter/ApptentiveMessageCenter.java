// Stand-in for the feedback message center: only logs that it was asked to open.
package com.apptentive.android.sdk.module.messagecenter;

import android.app.Activity;
import android.util.Log;

public class ApptentiveMessageCenter {
	/** Shows the message center. */
	public static void show(Activity activity) {
		// Shows nothing here, unlike Apptentive, which opens its message center.
		Log.i("Feedback", "message center " + activity.getClass().getSimpleName());
	}
}
