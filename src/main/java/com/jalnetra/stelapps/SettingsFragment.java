/*
 * Shows the preference screen from an XML resource and keeps the summaries of several preferences
 * in step with their stored values. onCreateView writes the initial summaries for notification
 * frequency, quiet time and video playback. It also wires the Newsletter, Info and Help entries to
 * navigation calls on the activity. The shared-preference listener is registered in onResume and
 * removed in onPause, so summaries update only while the page is in the foreground.
 */
package com.jalnetra.stelapps;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import com.github.machinarius.preferencefragment.PreferenceFragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.AppEventsLogger;

/*
 * 
 * Settings page fragment
 */
public class SettingsFragment extends PreferenceFragment implements OnSharedPreferenceChangeListener {

	public SettingsFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.settingspreferences);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = super.onCreateView(inflater, container, savedInstanceState);
		view.setBackgroundColor(getResources().getColor(android.R.color.white));
		ListPreference notifyFreq = (ListPreference) findPreference("NotificationFrequency");
		// A ListPreference's entry is the label for its stored value, used here as the visible
		// summary.
		notifyFreq.setSummary(notifyFreq.getEntry());
		TimeIntervalPreference quietTime = (TimeIntervalPreference) findPreference("QuietTimePeriod");
		// The quiet-time summary is the "from ... to ..." text built from the stored start and end
		// positions.
		quietTime.setSummary(quietTime.getFromToText());
		ListPreference videoPlayer = (ListPreference) findPreference("VideoPlay");
		videoPlayer.setSummary(videoPlayer.getEntry());

		view.bringToFront();
		ActionBar actionBar = MainActivity.getActivity().getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		Preference newsletterPref = findPreference("Newsletter");
		newsletterPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
				MainActivity.getActivity().GoToNewsletterFragment();
				// Returning false marks the click as not handled, so the preference's default
				// click handling still runs after navigation.
				return false;
			}
		});

		Preference infoPreference = findPreference("Info");
		infoPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
				MainActivity.getActivity().GoToInfoFragment();
				return false;
			}
		});

		Preference helpPreference = findPreference("Help");
		helpPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
				MainActivity.getActivity().GoToHelpFragment();
				return false;
			}
		});

		return view;
	}

	@Override
	public void onPause() {
		// Paired with the registration in onResume, so no summary updates arrive while the page is
		// paused.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each time the page resumes, it reports app activation to the Facebook event logger with
		// the configured app id.
		AppEventsLogger.activateApp(MainActivity.getActivity(), getString(R.string.fb_app_id));
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	/*
	 * Updates the summaries of the changed settings.
	 * (non-Javadoc)
	 * @see android.content.SharedPreferences.OnSharedPreferenceChangeListener#onSharedPreferenceChanged(android.content.SharedPreferences,
	 * java.lang.String)
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

		if (key.equals("Notification")) {
			ListPreference notifyFreq = (ListPreference) findPreference("NotificationFrequency");
			// Turning notifications on (read as true when the key is missing) resets the frequency
			// to its first entry; turning them off leaves it unchanged.
			if (getPreferenceManager().getSharedPreferences().getBoolean(key, true)) {
				notifyFreq.setValueIndex(0);
				notifyFreq.setSummary(notifyFreq.getEntry());
			}
		} else if (key.equals("QuietTimePeriod")) {
			TimeIntervalPreference quietTime = (TimeIntervalPreference) findPreference(key);
			quietTime.setSummary(quietTime.getFromToText());
		} else if (key.equals("NotificationFrequency")) {
			ListPreference notifyFreq = (ListPreference) findPreference(key);
			notifyFreq.setSummary(notifyFreq.getEntry());
		} else if (key.equals("VideoPlay")) {
			ListPreference videoPlayer = (ListPreference) findPreference(key);
			videoPlayer.setSummary(videoPlayer.getEntry());
		}
	}
}
