// Stand-in for the analytics entry point: hands out trackers that only log.
package com.google.android.gms.analytics;

import android.content.Context;

public class a_2 {
	public static a_2 a(Context context) {
		return new a_2();
	}

	/** A tracker for the given property id. */
	public f a(String propertyId) {
		return new f(propertyId);
	}
}
