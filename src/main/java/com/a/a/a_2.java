package com.a.a;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device registration sent to the server. The caller fills in the locale, OS and time zone
 * fields before calling a().
 */
public class a_2 {
	/** Country code, e.g. "IN" */
	public String a;
	/** Language code, e.g. "en" */
	public String d;
	/** OS release, e.g. "15" */
	public String f;
	/** UTC offset in seconds, e.g. 19800 */
	public int g;
	/** Time zone id, e.g. "Asia/Kolkata" */
	public String h;

	private final String regId;
	private final Context context;

	/**
	 * @param regId GCM registration ID
	 * @param context context used to read the hardware id
	 */
	public a_2(String regId, Context context) {
		this.regId = regId;
		this.context = context;
	}

	/**
	 * @return the registration as JSON; a null field leaves its key out
	 */
	public JSONObject a() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("regid", regId);
		json.put("hwid", c.a(context));
		json.put("language", d);
		json.put("country", a);
		json.put("os_version", f);
		json.put("utc_offset", g);
		json.put("timezone", h);
		return json;
	}
}
