// Stand-in for the YouTube player API check: whether the YouTube app is installed.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;

public class YouTubeIntents {
	public static boolean isYouTubeInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.google.android.youtube", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
