// Stand-in for the Play services availability check: services always count as available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class g {
	/** Availability code for the device; 0 means available. */
	public static int a(Context context) {
		return 0;
	}

	/** Whether the user can fix the given error; never, here. */
	public static boolean a(int errorCode) {
		return false;
	}

	/** A plain dialog naming the error code. */
	public static Dialog a(int errorCode, Activity activity) {
		return new AlertDialog.Builder(activity)
				.setMessage("Google Play services error " + errorCode)
				.create();
	}
}
