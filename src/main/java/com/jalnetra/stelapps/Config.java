/*
 * Static getters and setters over the default SharedPreferences, each key with a fixed default for
 * when nothing is stored. Every write goes through commit, so the value is on disk before the
 * setter returns. The server URL, newsletter URL and newsletter code getters prefer a stored value
 * over the string resource, which is how the test harness points the app at its own backend. The
 * quiet-time getters turn the stored "start,end" pair into clock text through
 * TimeIntervalPreference.
 */
package com.jalnetra.stelapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's settings and state, kept in the default SharedPreferences. The settings screen
 * (settingspreferences.xml) writes the keys it shows; the others are written here.
 */
public final class Config {

    /** Idle time in milliseconds after which a stopped app ends its process. */
    private static final long IDLE_TIMEOUT = 10 * 60 * 1000;

    /**
     * Only static members; no instances are made.
     */
    private Config() {
    }

    /**
     * The same default preferences that PreferenceManager-based settings screens write, so both
     * sides see one set of keys.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static void put(Context context, String key, String value) {
        // commit writes synchronously and returns once the value is stored.
        prefs(context).edit().putString(key, value).commit();
    }

    public static boolean getInstallState(Context context) {
        // False until setInstallState runs; nothing in this class sets it back to false.
        return prefs(context).getBoolean("InstallState", false);
    }

    public static void setInstallState(Context context) {
        prefs(context).edit().putBoolean("InstallState", true).commit();
    }

    /**
     * @return "0" for the YouTube app, "1" for the browser, "" while none is stored
     */
    public static String getVideoPlayer(Context context) {
        // An empty string means no choice yet, which AppFragment treats like "1": no package is
        // forced.
        return prefs(context).getString("VideoPlay", "");
    }

    public static void setVideoPlayer(Context context, String player) {
        put(context, "VideoPlay", player);
    }

    public static String getLanguage(Context context) {
        return prefs(context).getString("Language", "");
    }

    public static void setLanguage(Context context, String language) {
        put(context, "Language", language);
    }

    public static String getRegion(Context context) {
        return prefs(context).getString("Region", "");
    }

    public static void setRegion(Context context, String region) {
        put(context, "Region", region);
    }

    /**
     * @return the install referrer's key=value pairs, an empty object when none are stored
     */
    public static JSONObject getReferrers(Context context) {
        try {
            // A missing key parses the "{}" default; a stored value that is not valid JSON also
            // yields an empty object instead of an exception.
            return new JSONObject(prefs(context).getString("Referrers", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void setReferrers(Context context, JSONObject referrers) {
        put(context, "Referrers", referrers.toString());
    }

    public static long getIdleTimeout(Context context) {
        return IDLE_TIMEOUT;
    }

    public static boolean getNotificationState(Context context) {
        // Notifications are on until the user turns them off.
        return prefs(context).getBoolean("Notification", true);
    }

    /**
     * @return "0" every message, "1" twice a week ("2dw"), "2" weekly ("1dw")
     */
    public static String getNotificationFrequency(Context context) {
        // Defaults to "0", the every-message setting.
        return prefs(context).getString("NotificationFrequency", "0");
    }

    public static boolean getQuietTimeState(Context context) {
        return prefs(context).getBoolean("QuietTime", false);
    }

    /** The "start,end" positions that TimeIntervalPreference stores. */
    private static String[] getQuietTimePeriod(Context context) {
        // The default "22,7" runs from hour 22 to hour 7 and so crosses midnight; the split always
        // yields the start at index 0 and the end at index 1.
        return prefs(context).getString("QuietTimePeriod", "22,7").split(",");
    }

    /**
     * @return the quiet time's start as "hh:mm a"
     */
    public static String getQuietTimeStartTime(Context context) {
        // parseInt throws NumberFormatException if the stored start is not a whole number.
        return TimeIntervalPreference.CalculateStartTime(context, Integer.parseInt(getQuietTimePeriod(context)[0]));
    }

    /**
     * @return the quiet time's end as "hh:mm a"
     */
    public static String getQuietTimeEndTime(Context context) {
        // A stored period without a comma has no index 1, and this line throws
        // ArrayIndexOutOfBoundsException.
        return TimeIntervalPreference.CalculateEndTime(context, Integer.parseInt(getQuietTimePeriod(context)[1]));
    }

    /**
     * @return the backend's base URL, without a trailing slash
     */
    public static String getServerURL(Context context) {
        // Callers append paths such as "/reviews" and "/help" directly to this value.
        return prefs(context).getString("ServerURL", context.getString(R.string.server_url));
    }

    public static String getMadMimiURL(Context context) {
        // A stored "MadMimiURL" wins over the resource; the harness stores its backend URL plus
        // "/signups" here.
        return prefs(context).getString("MadMimiURL", context.getString(R.string.newsletter_url));
    }

    public static String getNewsLetterCode(Context context) {
        return prefs(context).getString("NewsLetterCode", context.getString(R.string.newsletter_code));
    }
}
