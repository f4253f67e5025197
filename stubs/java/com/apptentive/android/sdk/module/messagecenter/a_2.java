// Stand-in for the feedback message center: only logs that it was asked to open.
package com.apptentive.android.sdk.module.messagecenter;

import android.app.Activity;
import android.util.Log;

public class a_2 {
	/** Shows the message center. */
	public static void a(Activity activity) {
		Log.i("Feedback", "message center " + activity.getClass().getSimpleName());
	}
}
