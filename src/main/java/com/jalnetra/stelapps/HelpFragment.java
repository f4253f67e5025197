/*
 * Displays a help page in a WebView. Creating the view starts a background task that downloads
 * JSON, takes the "content" of the first entry in its "posts" array, and hands it back on the UI
 * thread to SetHelp. An empty result, whether from an empty array or from any download or parse
 * error, falls back to the help page bundled in the assets. Links tapped in the page go to other
 * apps rather than loading in the WebView, and the action bar gets an Up button.
 */
package com.jalnetra.stelapps;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.a.a.ServerUrls;
import com.a.a.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment for showing help
 */
public class HelpFragment extends Fragment
{
	private WebView webView;
	private ProgressBar progress;
	
	/**
	 * Shows the downloaded html content, or the bundled help page if it is empty.
	 * @param html The downloaded content
	 */
	public void SetHelp(String html)
	{
		// The empty string is the error signal from GetHelpTask; null never arrives, since
		// doInBackground starts from "" and JSONObject.getString does not return null.
		if ("".equals(html))
		{
			// in case of error => use old saved content
			webView.loadUrl("file:///android_asset/help.html"); //$NON-NLS-1$
		}
		else
		{
			// otherwise, use new one
			webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		// Hidden in both branches, once the content has been handed to the WebView.
		progress.setVisibility(View.GONE);
	}
	
	/**
	 * Downloads new help content using background thread
	 */
	public void UpdateHelp()
	{
		GetHelpTask getHelpTask = new GetHelpTask();
		getHelpTask.execute(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.help, container, false);
		view.bringToFront();
		
		webView = (WebView)view.findViewById(R.id.helpView);
	    webView.setWebViewClient(new WebViewClient()
	    {
	    	@Override
	    	public boolean shouldOverrideUrlLoading(WebView view, String url)
	    	{
	    		// The check matches "mailto" anywhere in the URL; the address and subject are
	    		// moved into an ACTION_SENDTO intent, and a dialog is shown if parsing or starting
	    		// the activity throws, for example when no email app is installed.
	    		if (url.contains("mailto")) //$NON-NLS-1$
				{
	                try
	                {
	                	MailTo mailTo = MailTo.parse(url);
	                	Intent i = new Intent(Intent.ACTION_SENDTO,
	                			Uri.fromParts("mailto", mailTo.getTo(), null)); //$NON-NLS-1$
	                	i.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
	                    startActivity(i);
	                }
	                catch (Exception e)
	                {
	                	AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getActivity()); 
	                	builder.setMessage(R.string.EmailClientNotFound).setTitle(R.string.Error);
	                	AlertDialog alertDialog = builder.create();
	                	alertDialog.show();
						e.printStackTrace();
	                }
	            }
	    		else if (!url.contains("market://") && !url.contains("play.google.com")) //$NON-NLS-1$ //$NON-NLS-2$
	    		{
	    			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	                startActivity(i);
	    		}
	    		return true;
	    	}
	    });
	    
	    progress = (ProgressBar) view.findViewById(R.id.helpProgress);
	    
	    ActionBar ab = MainActivity.getActivity().getSupportActionBar();
	    ab.setDisplayHomeAsUpEnabled(true);
	    ab.setHomeButtonEnabled(true);
	    
	    // The download starts only here, after webView and progress are assigned, which SetHelp
	    // relies on when the task finishes.
	    UpdateHelp();
		return view;
	}
	
	/**
	 * Class that downloads a content of help page from the server
	 */
	class GetHelpTask extends AsyncTask<HelpFragment, Void, String>
	{
		private HelpFragment fragment;
		
		@Override
		protected String doInBackground(HelpFragment... params)
		{
			String result = ""; //$NON-NLS-1$
			try
			{
				// Kept for onPostExecute, which runs on the UI thread and passes the result to
				// SetHelp.
				fragment = params[0];
				String encodedUrl = ServerUrls.getHelpUrl();
				String response = Utils.download(encodedUrl);
				JSONObject json = new JSONObject(response);
				JSONArray posts = (JSONArray)json.get("posts"); //$NON-NLS-1$
				
				if (posts.length() == 0) result = ""; //$NON-NLS-1$
				else
				{
					JSONObject mainObject = posts.getJSONObject(0);
					result = mainObject.getString("content"); //$NON-NLS-1$
				}
				
			}
			catch (Exception e)
			{
				// ignored, an empty result shows the bundled page
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			fragment.SetHelp(result);
		}
	}
}
