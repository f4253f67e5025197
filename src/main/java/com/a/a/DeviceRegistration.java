/*
 * Builds the JSON body that describes this device to the server. The registration id and context
 * are fixed at construction, while the caller sets the public locale, OS and time zone fields
 * before serialising. Each toJson call reads the hardware id from Device again, so the body always
 * carries the current ANDROID_ID.
 */
package com.a.a;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device registration sent to the server. The caller fills in the locale, OS and time zone
 * fields before calling toJson().
 */
public class DeviceRegistration {
	/** Country code, e.g. "IN" */
	public String country;
	/** Language code, e.g. "en" */
	public String language;
	/** OS release, e.g. "15" */
	public String osVersion;
	/** UTC offset in seconds, e.g. 19800 */
	public int utcOffset;
	/** Time zone id, e.g. "Asia/Kolkata" */
	public String timeZone;

	private final String regId;
	private final Context context;

	/**
	 * @param regId GCM registration ID
	 * @param context context used to read the hardware id
	 */
	public DeviceRegistration(String regId, Context context) {
		this.regId = regId;
		this.context = context;
	}

	/**
	 * @return the registration as JSON; a null field leaves its key out
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("regid", regId);
		// Read from the settings provider at each call rather than cached in a field.
		json.put("hwid", Device.getHardwareId(context));
		json.put("language", language);
		json.put("country", country);
		json.put("os_version", osVersion);
		// utcOffset is a primitive, so this key is always present and is 0 when the caller never
		// set it.
		json.put("utc_offset", utcOffset);
		json.put("timezone", timeZone);
		return json;
	}
}
