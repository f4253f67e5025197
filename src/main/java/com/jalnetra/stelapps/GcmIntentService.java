package com.jalnetra.stelapps;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This class is responsible for displaying notifications received from GCM
 */
public class GcmIntentService extends IntentService
{
	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;
	
	public GcmIntentService()
	{
		super("GcmIntentService");
	}
	
	public static final int NOTIFICATION_ID = 1;
	private static final String TAG = "stelapps" + ".GcmIntentService"; //$NON-NLS-1$ //$NON-NLS-2$

	public static final String MESSAGE_KEY = "title"; //$NON-NLS-1$
	public static final String FREQUENCY_KEY = "freq"; //$NON-NLS-1$

	/**
	 * This method will clear all previous notifications from system
	 * @param context Application context
	 */
	public static void removePreviousNotifications(Context context)
	{
	    NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
	    // Removes every notification this app has posted, not only NOTIFICATION_ID.
	    notificationManager.cancelAll();
	}
	
	/**
	 * This method will generate a notification
	 * @param msg Notification text
	 */
	private void sendNotification(String msg)
	{
		mNotificationManager = (NotificationManager)this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		
		Intent notificationIntent = new Intent(this, MainActivity.class);
		// create the whole backstack, so "Back" navigates us throughout the application
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		stackBuilder.addParentStack(MainActivity.class);
		stackBuilder.addNextIntent( notificationIntent );
	    // intent was attached, now PendingIntent
	    PendingIntent intent = stackBuilder.getPendingIntent( 0, PendingIntent.FLAG_UPDATE_CURRENT );

		String title = getResources().getString(R.string.AppName);
				
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
			.setSmallIcon(R.drawable.notification_icon)
			.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon))
			.setContentTitle(title)
			.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
			.setContentText(msg);

		notificationBuilder.setContentIntent(intent);
		// A fixed id means each new message replaces the previous notification instead of
		// stacking.
		mNotificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		boolean sendNotification = false;
		Bundle extras = intent.getExtras();
		
		if (!extras.isEmpty())
		{
			GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
			String messageType = gcm.getMessageType(intent);
			// Only messages of type "gcm" are processed; any other type skips both the
			// notification and the refresh below.
			if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType))
			{
				// only if notifications are enabled in Preferences
				if (Config.getNotificationState(getApplicationContext()))
				{
					boolean frequencyMatches;
					String notificationFreq = Config.getNotificationFrequency(this);
					if (extras.containsKey(GcmIntentService.FREQUENCY_KEY))
					{
						String response = extras.getString(GcmIntentService.FREQUENCY_KEY);
						
						// Stored setting "0" matches only an empty or missing freq, "1" only "2dw"
						// and "2" only "1dw"; any other pair shows nothing.
						frequencyMatches = response.length() == 0 && notificationFreq.equals("0");
						
						if (notificationFreq.equals("1") && response.equals("2dw"))
						{
							frequencyMatches = true;
						}
						else if (notificationFreq.equals("2") && response.equals("1dw"))
						{
							frequencyMatches = true;
						}
					}
					else
					{
						frequencyMatches = notificationFreq.equals("0");
					}
					
					if (frequencyMatches)
					{
						// quiet time
						if (Config.getQuietTimeState(this))
						{
							try
							{
								String startTimeString = Config.getQuietTimeStartTime(this);
								// Quiet times are stored as "hh:mm a" in US locale, such as "10:30
								// PM". A parse failure leaves sendNotification false, so nothing
								// is shown.
								SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
								Date startTime = dateFormat.parse(startTimeString);
								Calendar calendarStartTime = Calendar.getInstance();
								calendarStartTime.setTime(startTime);
								
								String endTimeString = Config.getQuietTimeEndTime(this);
								SimpleDateFormat dateFormat2 = new SimpleDateFormat("hh:mm a", Locale.US);
								Date endTime = dateFormat2.parse(endTimeString);
								Calendar calendarEndTime = Calendar.getInstance();
								calendarEndTime.setTime(endTime);
								
								// received time
								Date now = new Date();
								Calendar calendarNow = Calendar.getInstance();
								calendarNow.setTime(now);
								
								// parsed times carry no date, so move them to today
								calendarStartTime.set(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH), calendarNow.get(Calendar.DAY_OF_MONTH));
								calendarEndTime.set(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH), calendarNow.get(Calendar.DAY_OF_MONTH));
								
								// if start time is "PM" and end time is "AM" => add 1 day to end time
								if (startTimeString.substring(Math.max(startTimeString.length() - 2, 0))
			                            .equals("PM") &&
			                    	endTimeString.substring(Math.max(endTimeString.length() - 2, 0))
		                            .equals("AM"))
								{
									// For a 10:00 PM to 7:00 AM window the end moves to 7:00 AM
									// tomorrow; a message at 2:00 AM is moved to tomorrow too, so
									// it falls inside the window.
									calendarEndTime.add(Calendar.DAY_OF_MONTH, 1);
									SimpleDateFormat dateFormatNow = new SimpleDateFormat("hh:mm a", Locale.US);
									String nowString = dateFormatNow.format(now);
									// if now time contains "AM" => add 1 day to now time
									if (nowString.substring(Math.max(nowString.length() - 2, 0)).equals("AM"))
									{
										calendarNow.add(Calendar.DAY_OF_MONTH, 1);
									}
								}
								
								Date xNow = calendarNow.getTime();
								// Shown only strictly outside the window; a message at exactly the
								// start or end time counts as quiet.
								if (xNow.before(calendarStartTime.getTime()) || xNow.after(calendarEndTime.getTime()))
								{
									sendNotification = true;
								}
								else
								{
									sendNotification = false;
								}
							}
							catch (ParseException e)
							{
								e.printStackTrace();
							}
						}
						else
						{
							sendNotification = true;
						}
						
						// ok, we can show notification to user !!!
						if (sendNotification)
						{
							// The text is read from the "title" extra and also fills the expanded
							// text.
							sendNotification(extras.getString(GcmIntentService.MESSAGE_KEY));
						}
					}
				}
				
				// Reviews are refreshed whether or not a notification was shown.
				if (MainActivity.IsRunning()) MainActivity.getActivity().getMainFragment().UpdateReviews();
			}
		}
		// Called on every path, after the notification work, so the wake lock from the starting
		// broadcast is held until then.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}
}
