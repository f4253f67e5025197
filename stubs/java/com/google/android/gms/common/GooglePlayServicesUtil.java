// Stand-in for the Play services availability check: services always count as available. The real
// play-services-base answers SERVICE_INVALID here, as Robolectric's device has no Play Store.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {
	/** Availability code for the device; 0 means available. */
	public static int isGooglePlayServicesAvailable(Context context) {
		return 0;
	}

	/** Whether the user can fix the given error; never, here. */
	public static boolean isUserRecoverableError(int errorCode) {
		// The library answers true for codes such as SERVICE_MISSING; this stub never does.
		return false;
	}

	/** A plain dialog naming the error code. */
	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity)
				.setMessage("Google Play services error " + errorCode)
				.create();
	}
}
