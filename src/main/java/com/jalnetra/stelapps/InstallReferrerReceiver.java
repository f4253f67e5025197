/*
 * Parses the install referrer extra, a list such as "a=1&b=2", into a JSON object
 * {"a":"1","b":"2"} and stores it with Config, storing an empty object when the extra is absent.
 */
package com.jalnetra.stelapps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class InstallReferrerReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			JSONObject referrers = new JSONObject();
			if (intent.hasExtra("referrer"))
			{
				String referrer = intent.getStringExtra("referrer");
				String[] parts = referrer.split("&");
				for (String part : parts)
				{
					String[] subParts = part.split("=");
					// Parts without "=" are skipped, and "k=v=w" keeps only "v".
					if (subParts.length >= 2)
					{
						referrers.putOpt(subParts[0], subParts[1]);
					}
				}
			}
			
			Config.setReferrers(context, referrers);
		}
		catch (Exception e)
		{
			// errors are ignored
		}
	}
}
