// Stand-in for the Facebook app events logger: logs app activation.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	public static void activateApp(Context context, String appId) {
		// Only logs; the Facebook SDK sends an app activation event.
		Log.i("Facebook", "activateApp appId=" + appId);
	}
}
