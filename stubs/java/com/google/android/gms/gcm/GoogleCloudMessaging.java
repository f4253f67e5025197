// Stand-in for the push (GCM) client: hands out random registration ids and reads message types.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
	private static final String TAG = "Push";

	/** Type of a plain message from the backend. */
	public static final String MESSAGE_TYPE_MESSAGE = "gcm";

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging();
	}

	/** Registers with the given sender id and returns a new registration id. */
	public String register(String senderId) throws IOException {
		// No network call and no IOException here, unlike the library, which registers with the
		// push service.
		String regId = UUID.randomUUID().toString();
		Log.i(TAG, "register sender=" + senderId + " regId=" + regId);
		return regId;
	}

	/** The message type carried by a received intent; "gcm" when it names none. */
	public String getMessageType(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type != null ? type : MESSAGE_TYPE_MESSAGE;
	}
}
