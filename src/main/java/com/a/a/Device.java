/*
 * Reads the device's ANDROID_ID secure setting through the context's content resolver, which
 * DeviceRegistration sends as the hardware id.
 */
package com.a.a;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identity.
 */
public class Device {

	/**
	 * @param context any context of the app
	 * @return the device's hardware id (ANDROID_ID)
	 */
	public static String getHardwareId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
