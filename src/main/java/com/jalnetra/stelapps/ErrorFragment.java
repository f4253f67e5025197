/*
 * Shows the error layout with a retry button that asks the main fragment to update the reviews,
 * then disables the button and shows a progress indicator until EnableButton restores them.
 */
package com.jalnetra.stelapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Error fragment with a button to retry updating the reviews
 */
public class ErrorFragment extends Fragment
{
	/**
	 * Disables button and shows progress
	 */
	public void DisableButton()
	{
		// Uses getView(), so this and EnableButton only work after onCreateView has returned a
		// view.
		getView().findViewById(R.id.progress).setVisibility(View.VISIBLE);
		getView().findViewById(R.id.btnUpdate).setEnabled(false);
	}
	
	/**
	 * Enables button and hides progress
	 */
	public void EnableButton()
	{
		getView().findViewById(R.id.progress).setVisibility(View.INVISIBLE);
		getView().findViewById(R.id.btnUpdate).setEnabled(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.error, container, false);
		Button button = (Button)view.findViewById(R.id.btnUpdate);
		button.setOnClickListener(new View.OnClickListener()
		{				
			@Override
			public void onClick(View v)
			{
				MainActivity.getActivity().getMainFragment().UpdateReviews();
				// Disabling right after the request keeps repeated taps from starting more updates
				// while one is running.
				DisableButton();
			}
		});
		
		// bring to front
		view.bringToFront();
		
		return view;
	}
}
