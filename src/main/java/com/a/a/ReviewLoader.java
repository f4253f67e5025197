/*
 * Fetches the server's review list and turns each post into a Review, in the order the server
 * lists them. The base URL comes from Config through the running MainActivity. Utils.download
 * fetches the body, which must be a JSON object whose "posts" array holds objects with date, title
 * and content strings. Only the day and month of each date are kept.
 */
package com.a.a;

import com.jalnetra.stelapps.Config;
import com.jalnetra.stelapps.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads the daily reviews from the server.
 */
public class ReviewLoader {
	/** Format of a post's "date", e.g. 2026-12-13 10:00:00 */
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Loads the reviews, in the order the server lists them. Runs network I/O on the calling
	 * thread.
	 * @return the reviews
	 * @throws Exception on a network error, a status other than 200 or a malformed reply
	 */
	public static List<Review> load() throws Exception {
		String url = Config.getServerURL(MainActivity.getActivity()) + "/reviews";
		// A body that isn't a JSON object, or that has no "posts" array, throws here before any
		// review is built.
		JSONArray posts = new JSONObject(Utils.download(url)).getJSONArray("posts");

		// Date and calendar share UTC, so only the written day and month count; no daylight
		// saving shift can move a post to another day.
		TimeZone utc = TimeZone.getTimeZone("UTC");
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
		format.setTimeZone(utc);
		// Strict parsing: a value such as "2026-13-01 10:00:00" throws ParseException instead of
		// rolling over into January of the next year.
		format.setLenient(false);
		// One calendar serves every post; setTime replaces all of its fields, so nothing carries
		// over from the previous post.
		Calendar calendar = Calendar.getInstance(utc, Locale.US);

		List<Review> reviews = new ArrayList<Review>(posts.length());
		for (int i = 0; i < posts.length(); i++) {
			JSONObject post = posts.getJSONObject(i);
			// Example: "2026-12-13 10:00:00" sets DAY_OF_MONTH 13 and MONTH 11, which gives day 13
			// and month 12. A bad date or a missing key aborts the whole load, so no partial list
			// is ever returned.
			calendar.setTime(format.parse(post.getString("date")));
			Review review = new Review();
			review.day = calendar.get(Calendar.DAY_OF_MONTH);
			// Calendar.MONTH is zero-based
			review.month = calendar.get(Calendar.MONTH) + 1;
			review.name = post.getString("title");
			review.html = post.getString("content");
			reviews.add(review);
		}
		return reviews;
	}
}
