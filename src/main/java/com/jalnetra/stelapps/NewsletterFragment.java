/*
 * Signs the user up for a mailing list by posting name, email, region, device and a list code as a
 * form to a configured URL. A button click shows a blocking progress dialog and starts a plain
 * thread, which reads the form fields and calls addToList. addToList makes the network request on
 * that thread and dismisses the dialog in its finally block. Results go through showResult, which
 * posts an alert dialog onto the UI thread because it is called from the worker thread.
 */
package com.jalnetra.stelapps;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/*
 * Newsletter/mailing list fragment
 */
public class NewsletterFragment extends Fragment implements OnClickListener {

	/**
	 * Root view kept from onCreateView so the worker thread started in onClick can read the edit
	 * fields.
	 */
	View view;

	final void addToList(String email, String name, ProgressDialog progressDialog) {

		MainActivity activity = MainActivity.getActivity();
		String URL = Config.getMadMimiURL(activity);
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(URL);
		try {
			// Capacity 5 matches the five form fields added below; lists[] carries the newsletter
			// code.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
			nameValuePairs.add(new BasicNameValuePair("signup[name]", name));
			nameValuePairs.add(new BasicNameValuePair("signup[email]", email));
			nameValuePairs.add(new BasicNameValuePair("signup[country]", Config.getRegion(activity)));
			nameValuePairs.add(new BasicNameValuePair("signup[devices]", "Android"));
			nameValuePairs.add(new BasicNameValuePair("lists[]", Config.getNewsLetterCode(activity)));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			ResponseHandler<String> handler = new BasicResponseHandler();
			String response = httpClient.execute(httpPost, handler);
			// The outcome is read from text in the response body, checked in this order. Any other
			// body, or an exception such as the one raised for a non-success status, shows the
			// generic message.
			if (response.contains("Email is invalid"))
				showResult(getString(R.string.invalid_email));
			else if (response.contains("We need to confirm your email address."))
				showResult(getString(R.string.check_email));
			else if (response.contains("Thank you!"))
				showResult(getString(R.string.thank_you));
			else
				showResult(getString(R.string.something_wrong));
		} catch (Exception e) {
			showResult(getString(R.string.something_wrong));
		} finally {
			// Runs on success and on failure alike, closing the client's connections and
			// dismissing the progress dialog opened in onClick.
			httpClient.getConnectionManager().shutdown();
			progressDialog.dismiss();
		}
	}

	private void showResult(final String message) {

		MainActivity activity = MainActivity.getActivity();
		// Dialogs must be built on the UI thread, and this method is reached from the worker
		// thread started in onClick.
		activity.runOnUiThread(new Runnable() {

			public void run() {

				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getActivity());
				builder.setMessage(message)
						.setPositiveButton(MainActivity.getActivity().getText(R.string.ok).toString(), new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		});
	}

	public void onClick(View v) {

		Context context = MainActivity.getActivity();
		switch (v.getId()) {
			case R.id.form_button :
				// Indeterminate and not cancelable, so it stays up until addToList or the
				// empty-email branch dismisses it.
				final ProgressDialog progressDialog = ProgressDialog.show(context,
						context.getResources().getText(R.string.please_wait), context.getResources().getText(R.string.contacting_mailing_list),
						true, false);

				Runnable runnable = new Runnable() {

					public void run() {

						String email = null;
						String name = null;

						EditText emailEditor = (EditText) view.findViewById(R.id.edit_email);
						EditText nameEditor = (EditText) view.findViewById(R.id.edit_name);
						// An email that is blank after trimming skips the request; the untrimmed
						// text is what gets sent.
						if (emailEditor.getText() != null && emailEditor.getText().toString().trim().length() > 0) {
							if (emailEditor.getText() != null)
								name = nameEditor.getText().toString();

							email = emailEditor.getText().toString();
							addToList(email, name, progressDialog);
						} else {
							// No content
							progressDialog.dismiss();
						}
					}
				};

				// The network call cannot run on the UI thread, so all of the form handling moves
				// to a new thread.
				Thread mythread = new Thread(runnable);
				mythread.start();
				break;
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.newsletter_fragment, container, false);
		view.setBackgroundColor(getResources().getColor(android.R.color.white));
		Button button = (Button) view.findViewById(R.id.form_button);
		button.setOnClickListener(this);
		view.bringToFront();
		// Shows the up arrow in the action bar while this page is displayed.
		ActionBar actionBar = MainActivity.getActivity().getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		return view;
	}
}
