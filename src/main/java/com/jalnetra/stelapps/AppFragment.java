/*
 * Shows one review's HTML in a WebView and sends every link the page follows to an outside
 * ACTION_VIEW activity. The HTML lives in the fragment's arguments: newInstance stores it,
 * ShowHtmlCode replaces it and loads it when a view exists, and onCreateView reads it back. As a
 * result, a view created later shows the latest content. Store links call MainActivity's
 * TrackDownload and video links call TrackVideoPlay before the activity starts.
 */
package com.jalnetra.stelapps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * One page of the pager: the review's HTML in a WebView.
 */
public class AppFragment extends Fragment
{
	private static final String HTML_KEY = "html"; //$NON-NLS-1$
	private static final String YOUTUBE_PACKAGE = "com.google.android.youtube"; //$NON-NLS-1$

	/**
	 * Null until onCreateView runs, which is why ShowHtmlCode checks it.
	 */
	private WebView webView;

	public static AppFragment newInstance(int position, String html)
	{
		AppFragment fragment = new AppFragment();
		Bundle args = new Bundle();
		args.putString(HTML_KEY, html);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Shows new review content; before the view exists it is kept for onCreateView.
	 * @param html The review's HTML
	 */
	public void ShowHtmlCode(String html)
	{
		// The arguments are updated even without a view, so the next onCreateView loads this HTML
		// rather than the older value.
		getArguments().putString(HTML_KEY, html);
		// A null base URL means the HTML carries no page address of its own.
		if (webView != null) webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		webView = new WebView(getActivity());
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Every URL gets a view intent; the checks below only add tracking and, for video,
				// a target package.
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				// Plain substring tests, so any URL containing these texts anywhere counts as a
				// store link.
				if (url.contains("market://") || url.contains("play.google.com")) //$NON-NLS-1$ //$NON-NLS-2$
				{
					MainActivity.getActivity().TrackDownload();
				}
				else if (url.contains("youtube.com") || url.contains("youtu.be")) //$NON-NLS-1$ //$NON-NLS-2$
				{
					MainActivity.getActivity().TrackVideoPlay();
					// "0" plays in the YouTube app, "1" in the browser
					if ("0".equals(Config.getVideoPlayer(getActivity()))) i.setPackage(YOUTUBE_PACKAGE);
				}
				startActivity(i);
				// Returning true stops the WebView from loading the link itself, so links never
				// open inside the page.
				return true;
			}
		});
		// Reuses ShowHtmlCode now that webView is set, so the stored HTML is loaded into the new
		// view.
		ShowHtmlCode(getArguments().getString(HTML_KEY));
		return webView;
	}
}
