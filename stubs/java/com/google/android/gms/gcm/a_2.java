// Stand-in for the push (GCM) client: hands out random registration ids and reads message types.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

public class a_2 {
	private static final String TAG = "Push";

	public static a_2 a(Context context) {
		return new a_2();
	}

	/** Registers with the given sender id and returns a new registration id. */
	public String a(String senderId) throws IOException {
		String regId = UUID.randomUUID().toString();
		Log.i(TAG, "register sender=" + senderId + " regId=" + regId);
		return regId;
	}

	/** The message type carried by a received intent; "gcm" when it names none. */
	public String a(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type != null ? type : "gcm";
	}
}
