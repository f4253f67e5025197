// Stand-in for the Facebook SDK settings: logs the app version it is given.
package com.facebook;

import android.util.Log;

public class Settings {
	public static void setAppVersion(String version) {
		// Only logs; the Facebook SDK stores the version for its reporting.
		Log.i("Facebook", "setAppVersion " + version);
	}
}
