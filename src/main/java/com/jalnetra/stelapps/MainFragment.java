/*
 * Shows reviews in a view pager with a tab strip, loading them off the UI thread. onCreateView
 * inflates the layout, sets a 4 dp page margin and starts a load. GetReviewsTask then runs
 * ReviewLoader.load in the background and passes the list to SetReviews on the UI thread.
 * SetReviews attaches the adapter to the pager on the first non-empty result, and on later ones
 * refreshes the adapter, the tabs and the pages. In getCurrentReview the pager's current position
 * indexes the adapter's review list.
 */
package com.jalnetra.stelapps;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a.a.Review;
import com.a.a.ReviewLoader;
import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/*
 * Main fragment showing the reviews in a tabbed pager. Loading the reviews
 * and handing them to the pager takes place here.
 */
public class MainFragment extends Fragment {
	private DailyBarAdapter adapter;
	/**
	 * False until the adapter has been attached to the pager; reset in onCreateView so a newly
	 * inflated pager gets the adapter again.
	 */
	private boolean isAdapterSet;
	private ViewPager pager;
	private PagerSlidingTabStrip tabs;

	public MainFragment() {
		// The adapter is built once per fragment instance from the activity's fragment manager and
		// outlives view recreations.
		adapter = new DailyBarAdapter(MainActivity.getActivity().getSupportFragmentManager());
	}

	/**
	 * Called with the loaded reviews once the background task has finished.
	 * 
	 * @param reviews the loaded reviews
	 */
	public void SetReviews(List<Review> reviews) {
		// Results that arrive after the activity is gone are dropped.
		if (!MainActivity.IsActivityDestroyed()) {
			if (reviews.size() > 0) {
				adapter.SetReviews(reviews);
				if (!isAdapterSet) {
					isAdapterSet = true;
					pager.setAdapter(adapter);
					tabs.setViewPager(pager);
				} else {
					adapter.notifyDataSetChanged();
					tabs.notifyDataSetChanged();
					adapter.UpdateFragments();
				}
				MainActivity.getActivity().OnReviewLoadingFinished();
			} else {
				MainActivity.getActivity().ShowError();
				MainActivity.getActivity().HideSplashScreen();
			}
		}
	}

	public void UpdateReviews() {
		new GetReviewsTask().execute(this);
	}

	public Review getCurrentReview() {
		int position = pager.getCurrentItem();
		return adapter.getReviews().get(position);
	}

	/**
	 * @return the adapter
	 */
	public DailyBarAdapter getDailyBarAdapter() {
		return adapter;
	}

	public ViewPager getViewPager() {
		return pager;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		isAdapterSet = false;
		View view = inflater.inflate(R.layout.main_fragment, container, false);
		tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
		pager = (ViewPager) view.findViewById(R.id.pager);
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		pager.setPageMargin(margin);
		UpdateReviews();
		ActionBar actionBar = MainActivity.getActivity().getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(false);
		return view;
	}

	/**
	 * Inner class to load the reviews on a background thread.
	 * 
	 */
	private class GetReviewsTask extends AsyncTask<MainFragment, Void, List<Review>> {

		private MainFragment fragment;

		@Override
		protected List<Review> doInBackground(MainFragment... fragments) {
			try {
				fragment = fragments[0];
				List<Review> reviews = ReviewLoader.load();
				return reviews;
			} catch (Exception e) {
				// A failed load yields an empty list, which SetReviews reports as an error.
				return new ArrayList<Review>();
			}
		}

		@Override
		protected void onPostExecute(List<Review> reviews) {
			super.onPostExecute(reviews);
			fragment.SetReviews(reviews);
		}
	}
}
