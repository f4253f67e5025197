/*
 * Two static helpers: a blocking HTTP GET that returns the body of a 200 reply and throws on any
 * other status, and a test of the app's debuggable flag.
 */
package com.a.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Network and build helpers.
 */
public class Utils {

	/**
	 * Downloads a page. Runs network I/O on the calling thread.
	 * @param url Address to GET
	 * @return the body, decoded as UTF-8
	 * @throws Exception on a network error or a status other than 200
	 */
	public static String download(String url) throws Exception {
		// Each call makes its own client, so calls share no connections or state.
		HttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(new HttpGet(url));
			int status = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			// The body is read before the status check so that an error message can quote it; a
			// reply without an entity counts as the empty string.
			String body = entity == null ? "" : EntityUtils.toString(entity, "UTF-8");
			// Only exactly 200 counts as success.
			if (status != 200)
				throw new HttpException(String.format("%d Status Code - %s", status, body));
			return body;
		} finally {
			// Runs on success, on a bad status and on a network exception alike, closing the
			// client's connections every time.
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * @param context any context of the app
	 * @return true for a debuggable build
	 */
	public static boolean isDebuggable(Context context) {
		// Masks the single FLAG_DEBUGGABLE bit out of the application's flags; any other bits do
		// not affect the result.
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
