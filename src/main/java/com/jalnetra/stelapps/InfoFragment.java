/*
 * Shows an information page in a WebView whose content comes from the bundled info.html asset.
 * Creating the view starts a background task that downloads JSON from the help URL and takes the
 * "content" of the first "posts" entry, or an empty string on any error. SetInfo is then called
 * with that result on the UI thread and loads the asset either way, so the download only decides
 * when the progress bar is hidden. Link handling matches HelpFragment: mail links go to an email
 * app, other links except store links open in another app.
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
 * Class to show informational page
 */
public class InfoFragment extends Fragment
{
	private WebView webView;
	private ProgressBar progress;
	
	/**
	 * Shows the bundled info page; the downloaded content is not used.
	 * @param html The downloaded content
	 */
	public void SetInfo(String html)
	{
		// always load content from assets
		webView.loadUrl("file:///android_asset/info.html"); //$NON-NLS-1$

		// Reached only after the download task finishes, so the progress bar stays visible for the
		// whole request even though its result is not shown.
		progress.setVisibility(View.GONE);
	}
	
	/**
	 * Downloads new info content using background thread
	 */
	public void UpdateInfo()
	{
		GetInfoTask getInfoTask = new GetInfoTask();
		getInfoTask.execute(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.info, container, false);
		view.bringToFront();
		
		webView = (WebView)view.findViewById(R.id.infoView);
	    webView.setWebViewClient(new WebViewClient()
	    {
	    	@Override
	    	public boolean shouldOverrideUrlLoading(WebView view, String url)
	    	{
	    		// Any URL containing "mailto" becomes an ACTION_SENDTO intent with its address and
	    		// subject; if that throws, such as when no email app can take it, an error dialog
	    		// is shown instead.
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
	    
	    progress = (ProgressBar) view.findViewById(R.id.infoProgress);
	    
	    ActionBar ab = MainActivity.getActivity().getSupportActionBar();
	    ab.setDisplayHomeAsUpEnabled(true);
	    ab.setHomeButtonEnabled(true);
	    
	    // Runs after webView and progress are assigned, which SetInfo relies on.
	    UpdateInfo();
		return view;
	}
	
	/**
	 * Class that downloads a content of info page from the server
	 */
	class GetInfoTask extends AsyncTask<InfoFragment, Void, String>
	{
		private InfoFragment fragment;
		
		@Override
		protected String doInBackground(InfoFragment... params)
		{
			String result = ""; //$NON-NLS-1$
			try
			{
				fragment = params[0];
				// Same endpoint and parsing as the help page: the first post's content, or an
				// empty string.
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
				// ignored, an empty result is returned
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			fragment.SetInfo(result);
		}
	}
}
