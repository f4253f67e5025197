/*
 * Inflates the splash layout, raises it above sibling views and starts the activity's splash timer
 * each time its view is created.
 */
package com.jalnetra.stelapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SplashScreenFragment extends Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.splash_screen_fragment, container, false);
		view.bringToFront();
		MainActivity activity = MainActivity.getActivity();
		activity.StartSplashTimer();
		return view;
	}
}
