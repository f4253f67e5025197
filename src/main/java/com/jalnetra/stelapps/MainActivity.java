/*
 * Hosts the app's single screen: a MainFragment under a splash fragment, with info, newsletter,
 * help and settings fragments added over it from the action bar and taken off by up or back. The
 * splash is removed only after both the splash timer and review loading report in. A connection
 * error shows either an ErrorFragment over the splash or a dialog. GCM registration and device
 * updates run in AsyncTasks that call back into this class, and the registration ID is stored with
 * the app version in preferences. Static fields expose the current instance and lifecycle flags,
 * and a Handler posted in onStop ends the process after an idle timeout.
 */
package com.jalnetra.stelapps;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.ShareActionProvider;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.apptentive.android.sdk.Apptentive;
import com.apptentive.android.sdk.module.messagecenter.ApptentiveMessageCenter;
import com.facebook.AppEventsLogger;
import com.facebook.Settings;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.youtube.player.YouTubeIntents;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;

import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends ActionBarActivity {

    /**
     * Created along with the activity on the main thread, so it posts to that thread's looper;
     * ActionBarDrawableCallback uses it to run and cancel drawable animation frames.
     */
    final Handler handler = new Handler();

    private static final String GA_PROPERTY_ID = "UA-XXXXXXXX-X";

    @SuppressLint("NewApi")
    private Drawable.Callback drawableCallback;
    /**
     * Set by SplashTimerTask on its timer thread once splashDelay has passed; it is one of the two
     * conditions for removing the splash.
     */
    boolean canHideSplash;
    /**
     * A new Handler is created in each onStop to post killTheApp; onStart cancels the pending run
     * through the most recent one.
     */
    private Handler timeOutHandler;
    private KillTheApp killTheApp;

    /**
     * Removes the splash only when both the timer (canHideSplash) and review loading (hideSplash)
     * have reported. Each side calls this, so whichever finishes second triggers HideSplashScreen,
     * and that call may come from the timer thread.
     */
    final void HideSplashScreenIfLoadingFinished() {
        if (canHideSplash && hideSplash) HideSplashScreen();
    }

    /**
     * GCM sender ID (project number).
     */
    static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    public static final String TAG = "Stelapps";

    private static final String FACEBOOKSHARE = "facebook";
    private static final String EMAILSHARE = "email";
    private static final String STELAPPSLINK = "https://play.google.com/store/apps/details?id=com.jalnetra.stelapps&referrer=utm_source%3Dsharing%26utm_medium%3D";

    private ShareActionProvider shareActionProvider;

    private MainFragment mainFragment;
    private InfoFragment infoFragment;
    private NewsletterFragment newsletterFragment;
    private HelpFragment helpFragment;
    private SettingsFragment settingsFragment;
    private ErrorFragment errorFragment;
    private SplashScreenFragment splashScreenFragment;

    /**
     * True from onCreate until HideSplashScreen first runs, so the splash is removed at most once
     * even if both triggers call in.
     */
    private boolean splashScreenShown = false;
    /**
     * Minimum time in milliseconds the splash stays up; StartSplashTimer passes it to
     * Timer.schedule.
     */
    private long splashDelay = 500;

    /**
     * Set by the first OnReviewLoadingFinished call; it is the second condition for removing the
     * splash.
     */
    private boolean hideSplash;

    /**
     * Read by onPrepareOptionsMenu. It is false while an overlay or error fragment covers the main
     * view, and each change is followed by supportInvalidateOptionsMenu so the menu is rebuilt.
     */
    private boolean showActionItems;

    /**
     * Cleared in onCreate and onPause and set in onResume, so it tells whether the activity is in
     * the foreground.
     */
    private static boolean isRunning;

    /**
     * Set only in onDestroy and cleared again in onCreate.
     */
    private static boolean isActivityDestroyed;

    public static boolean IsRunning(){
        return isRunning;
    }

    /**
     * Set to the newest instance at the start of onCreate and never cleared; background tasks
     * reach the activity through getActivity().
     */
    private static MainActivity activity;

    public static boolean IsActivityDestroyed()
    {
          return isActivityDestroyed;
    }

    /**
     * Reports a connection failure. While the splash is still up, it hides the menu items and lays
     * an ErrorFragment over the splash; once the splash is gone, it shows an alert dialog instead.
     * If an ErrorFragment already exists, only its button is re-enabled, and
     * OnReviewLoadingFinished removes the fragment later.
     */
    public void ShowError(){

        if (errorFragment == null)
        {
            if (splashScreenFragment != null)
            {
                showActionItems = false;
                supportInvalidateOptionsMenu();
                errorFragment = new ErrorFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.activity_main, errorFragment);
                // commitAllowingStateLoss lets the transaction go through even after the
                // activity's state has been saved, where commit would throw.
                fragmentTransaction.commitAllowingStateLoss();
            }
            else
            {
                AlertDialog alertDialog;

                alertDialog = new AlertDialog.Builder(this)
                        .create();

                alertDialog.setTitle(R.string.dialog_connection_error);
                alertDialog.setMessage(getResources().getString(R.string.dialog_connection_error_message_google));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.dialog_dismiss), new DismissClickListener(this)  );
                alertDialog.setIcon(R.drawable.sign_error);
                alertDialog.show();
            }
        }
        else
        {
            errorFragment.EnableButton();
        }

    }

    /**
     * Đối tượng registration ID nhận được từ GCM
     */
    public static final String PROPERTY_REG_ID = "registration_id";
    /**
     * Key for the versionCode that is saved alongside the registration ID.
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";
    /**
     * Request code passed to the Play Services error dialog.
     */
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Created lazily by GcmRegistrationTask on its worker thread and reused by later
     * registrations.
     */
    GoogleCloudMessaging gcm;

    /**
     * Kiểm tra thiết bị có Play Services đã được cài đặt chưa
     */
    private boolean checkPlayServices() {
        // Returns false whenever Play Services are unavailable. A recoverable problem shows the
        // resolution dialog and keeps the activity open; any other problem finishes the activity.
        // Callers skip all GCM work when this returns false.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // 0 means Play Services are available
        if (resultCode != 0) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Lấy id của Registration ID GCM đã lưu.
     * @return ID đăng ký hoặc một chuỗi trống nếu không tìm thấy
     */
    private String getRegIdFromSharedPreferences(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            return "";
        }
        return registrationId;
    }

    /**
     * @return Mã phiên bản của ứng dụng.
     */
    private static int getAppVersion(Context context) {
        try {
            // Reads versionCode from the installed package; the flags value 0 requests no extra
            // package data.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Kiểm tra xem phiên bản ứng dụng có khác với phiên bản đã lưu không.
     */
    private boolean hasVersionChanged(Context context)
    {
        final SharedPreferences prefs = getGCMPreferences(context);
        // Integer.MIN_VALUE is the default when nothing is stored, so a fresh install always
        // counts as changed. For example, a stored 3 with a current versionCode of 4 returns true.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion)
        {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(PROPERTY_APP_VERSION, currentVersion);
            return true;
        }
        return false;
    }

    /**
     * @return Đối tượng mà các ứng dụng đăng ký sẽ lưu trữ.
     */
    private SharedPreferences getGCMPreferences(Context context)
    {
        // Always returns this activity's own private preferences file, named after the class's
        // simple name, whatever context is passed; GCM data and version data share this file.
        return getSharedPreferences(MainActivity.class.getSimpleName(),  Context.MODE_PRIVATE);
    }

    /**
     * Đăng ký các ứng dụng với GCM Servers bất đồng bộ.
     *
     * Lưu trữ các đăng ký ID và phiên bản ứng dụng.
     */
    private void registerInBackground() {
        // Runs GcmRegistrationTask, which gets the ID, sends it with sendRegistrationIdToBackend
        // and then stores it with setRegIdInSharedPreferences, all on the task's worker thread.
        new GcmRegistrationTask(this).execute(null, null, null);
    }

    /**
     * @param context application's context.
     * @param regId registration ID
     */
    final void setRegIdInSharedPreferences(Context context, String regId)
    {
        final SharedPreferences prefs = getGCMPreferences(context);
        int appVersion = getAppVersion(context);
        // The ID and the current versionCode are written in one synchronous commit. After a
        // successful registration, the next onCreate finds a non-empty ID and a matching version
        // and skips registration.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.commit();
    }

    /**
     * Sends the registration ID and device info to the server.
     * @param regId registration ID
     */
    final void sendRegistrationIdToBackend(String regId) throws IOException {

        // Performs network I/O on the calling thread. Any exception, including the one raised for
        // a non-200 reply, reaches the caller as an IOException.
        try {

            // DeviceRegistration gathers the device fields that toJson later turns into the
            // request body.
            com.a.a.DeviceRegistration installer = new com.a.a.DeviceRegistration(regId, this );

            // getRawOffset is in milliseconds and leaves out daylight saving; for example,
            // UTC+5:30 gives 19800000 / 1000 = 19800.
            installer.utcOffset = TimeZone.getDefault().getRawOffset()/1000; // UTC offset in seconds
            installer.timeZone = TimeZone.getDefault().getID();
            installer.language = Locale.getDefault().getLanguage();
            installer.country = Locale.getDefault().getCountry();
            installer.osVersion = Build.VERSION.RELEASE;

            HttpClient client = new DefaultHttpClient();
            client.getParams().setBooleanParameter(
                    CoreProtocolPNames.USE_EXPECT_CONTINUE, false);

            com.a.a.Utils.isDebuggable(this );

            // Posts a JSON body to the server's /device path.
            HttpPost request = new HttpPost(Config.getServerURL(this) + "/device");
            request.setHeader("Content-Type", "application/json; charset=utf-8");
            // Starts from the referrer data kept by Config, then copies every key of the device
            // JSON into it. A key present in both ends up with the device value, because put
            // replaces the earlier one. A key whose copy throws is skipped.
            JSONObject json = Config.getReferrers(MainActivity.getActivity());
            JSONObject baseJson = installer.toJson();
            String key;
            Iterator<String> i = baseJson.keys();
            while (i.hasNext())
            {
                key = i.next();
                try{
                   json.put(key, baseJson.get(key));
                }
                catch (Exception e) {}
            }

            String logMessage = json.toString();
            StringEntity params = new StringEntity(logMessage);
            request.setEntity(params);

            HttpResponse response = client.execute(request);
            int status = response.getStatusLine().getStatusCode();
            // Any status other than 200 fails, including other 2xx codes such as 201, and the
            // failure carries the response body as its message.
            if(status != 200) {
                String message = EntityUtils.toString(response.getEntity(), "UTF-8");
                throw new HttpException(String.format("%d Status Code - %s", status, message));
            }

        } catch (Exception ex) {
            throw new IOException(ex);
        }

    }

    /**
     * Runs from onPause. On the first pause after install, it marks the install in Config, starts
     * GCM registration and sends an Install event. The flag is set before registering, so a failed
     * registration is not retried here; onCreate retries it on a later start.
     */
    private void trackInstall(){

        Context context = MainActivity.this.getApplicationContext();

        if (!Config.getInstallState(context)) {

            Config.setInstallState(context);

            registerInBackground();

            // Init tracker
            Tracker tracker;
            tracker = GoogleAnalytics.getInstance(this).newTracker(GA_PROPERTY_ID);

            // Screen naming
            tracker.setScreenName("MainView");

            // Send event
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Install")
                    .setAction("Install")
                    .setLabel("Install")
                    .build());

        }
    }

    /**
     * Runs DeviceUpdateTask, which posts the hardware ID and language in the background and
     * ignores all failures.
     */
    private void updateDeviceInBackground() {
        new DeviceUpdateTask(this).execute(null, null, null);
    }

    /**
     * Null until the first onCreate; after that it returns the latest instance, even once that
     * instance is destroyed.
     */
    public static MainActivity getActivity()
    {
        return activity;
    }

	@SuppressLint("NewApi")
	public MainActivity() {

        // The callback keeps a reference back to this activity so it can reach the action bar and
        // the handler.
        drawableCallback = new ActionBarDrawableCallback(this);

    }

    public MainFragment getMainFragment() {
        return mainFragment;
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so anything that calls getActivity() during creation already
        // sees this instance.
        activity = this;

        // Passing null instead of savedInstanceState makes the fragment manager restore no earlier
        // fragments, so after a recreate the fragments added below are the only ones.
        super.onCreate(null);

        isRunning = false;
        isActivityDestroyed = false;
        showActionItems = true;

        setContentView(R.layout.activity_main);

        // The player choice is stored only when the setting is empty: "0" when the YouTube app is
        // installed, "1" otherwise. Later runs keep the stored value.
        if (Config.getVideoPlayer(this).equals(""))
            Config.setVideoPlayer(this, YouTubeIntents.isYouTubeInstalled(this) ? "0" : "1");

        splashScreenShown = true;
        canHideSplash = false;
        hideSplash = false;

        // The action bar stays hidden behind the splash until HideSplashScreen posts
        // ShowActionBarRunnable.
        getSupportActionBar().hide();

        // The main fragment is added first and the splash second, into the same container, so the
        // splash lies on top; removing the splash reveals the main view.
        mainFragment = new MainFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.activity_main, mainFragment).commit();
        splashScreenFragment = new SplashScreenFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.activity_main, splashScreenFragment).commit();

        // Runs only when Play Services are present. Registration is retried here when the ID is
        // missing but trackInstall has already recorded the install; a fresh install waits for
        // trackInstall on the first onPause instead. Language and region are saved first, and
        // onResume compares against the saved language.
        if (checkPlayServices()) {
            String regid = getRegIdFromSharedPreferences(this);

            // If there is no registration ID, the app isn't registered.
            if (regid.isEmpty() || hasVersionChanged(this)) {

                Config.setLanguage(this, Locale.getDefault().getLanguage());
                Config.setRegion(this, Locale.getDefault().getCountry());

                // Installed before but never registered, e.g. an earlier registration failed.
                if (regid.isEmpty() && Config.getInstallState(this)) {
                    registerInBackground();
                }

                // A changed version also sends the hardware ID and language to the update
                // endpoint.
                if (hasVersionChanged(this))
                    updateDeviceInBackground();
            }
        }

        Context context = MainActivity.this.getApplicationContext();

        Tracker tracker;
        tracker = GoogleAnalytics.getInstance(this).newTracker(GA_PROPERTY_ID);

        // Ghi nhận cập nhật
        if (hasVersionChanged(context)) {
            // Cập nhật sự kiện Screen lấy lại
            tracker.setScreenName("MainView");
            tracker.send(new HitBuilders.EventBuilder().setCategory("Update").setAction("Update").setLabel("Update").build());
        }

        // Ghi nhận cập nhật đã mở ứng dụng chính
        tracker.setScreenName("MainView");
        tracker.send(new HitBuilders.EventBuilder().setCategory("Open").setAction("Open").setLabel("Open").build());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // The share item must exist in menu_main with a ShareActionProvider. Its intent is fixed
        // here, and every target the user picks is reported through ShareTargetListener.
        shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_share));

        // Lets the provider rank recently used targets, using the default history file.
        shareActionProvider.setShareHistoryFileName(ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);

        shareActionProvider.setShareIntent(CreateShareIntent());

        shareActionProvider.setOnShareTargetSelectedListener(new ShareTargetListener(this));

        // Return true to display menu
        return true;
    }

    private Intent CreateShareIntent()
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        String url;    // add a link to PlayStore
        url = STELAPPSLINK + FACEBOOKSHARE;
        intent.putExtra(Intent.EXTRA_SUBJECT, url);

        String bonus;    // add a link to PlayStore for Email
        url = STELAPPSLINK + EMAILSHARE;
        bonus = getResources().getString(R.string.share_email_text);
        intent.putExtra(Intent.EXTRA_TEXT, bonus + " " + url + " @stelapps");

        return intent;
    }

    /**
     * Each GoTo method adds its fragment over the main one and records the transaction on the back
     * stack, so back or popBackStack undoes it. The menu items stay hidden until home or back
     * brings them back.
     */
    public void GoToNewsletterFragment(){
        newsletterFragment = new NewsletterFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.activity_main, newsletterFragment).addToBackStack(null).commit();

        showActionItems = false;
        supportInvalidateOptionsMenu();
    }

    /**
     * Same pattern as GoToNewsletterFragment; the instance is kept in infoFragment so the home
     * action and onKeyDown can find it.
     */
    public void GoToInfoFragment(){
        infoFragment = new InfoFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.activity_main, infoFragment).addToBackStack(null).commit();

        showActionItems = false;
        supportInvalidateOptionsMenu();
    }

    public void GoToHelpFragment() {
        helpFragment = new HelpFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.activity_main, helpFragment).addToBackStack(null).commit();

        showActionItems = false;
        supportInvalidateOptionsMenu();
    }

    /**
     * Sends a Share event to Google Analytics, labelled with the current review's name, so
     * mainFragment must have a current review. A JSONException while filling map ends the method
     * before anything is sent.
     */
    public void TrackShare(String social)
    {
        JSONObject map = new JSONObject();
        try{

            map.put("review", mainFragment.getCurrentReview().name);
            map.put("network", social);

        }
        catch(JSONException e){
            e.printStackTrace();
            return;
        }

        Tracker tracker;
        tracker = GoogleAnalytics.getInstance(this).newTracker(GA_PROPERTY_ID);

      // Screen naming
        tracker.setScreenName("MainView");

      // Send event
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Share")
                .setAction("Share")
                .setLabel(mainFragment.getCurrentReview().name)
                .build());

    }

    /**
     * Same shape as TrackShare, with category and action set to Download.
     */
    public void TrackDownload()
    {
        JSONObject map = new JSONObject();
        try{

            map.put("review", mainFragment.getCurrentReview().name);

        }
        catch(JSONException e){
            e.printStackTrace();
            return;
        }

        Tracker tracker;
        tracker = GoogleAnalytics.getInstance(this).newTracker(GA_PROPERTY_ID);

        // Screen naming
        tracker.setScreenName("MainView");

        // Send event
         tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Download")
                .setAction("Download")
                .setLabel(mainFragment.getCurrentReview().name)
                .build());

    }

    /**
     * Same shape as TrackShare, with category and action set to Play.
     */
    public void TrackVideoPlay()
    {
        JSONObject map = new JSONObject();
        try{

            map.put("review", mainFragment.getCurrentReview().name);

        }
        catch(JSONException e){
            e.printStackTrace();
            return;
        }

        Tracker tracker;
        tracker = GoogleAnalytics.getInstance(this).newTracker(GA_PROPERTY_ID);

        // Screen naming
        tracker.setScreenName("MainView");

        // Send event
         tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Play")
                .setAction("Play")
                .setLabel(mainFragment.getCurrentReview().name)
                .build());

    }

    /**
     * Timer runs the task on its own background thread, not the UI thread, splashDelay
     * milliseconds later; the task then cancels the timer, ending that thread.
     */
    public void StartSplashTimer() {

        // Each call creates its own Timer and thread; the task is given the timer so it can stop
        // it after running.
        Timer timer = new Timer();
        SplashTimerTask splashTimer = new SplashTimerTask(this, timer);
        timer.schedule(splashTimer, splashDelay);

    }

    /**
     * Runs at most once per onCreate because splashScreenShown is cleared first. It may run on the
     * timer thread, so showing the action bar is posted to the UI thread. The splash removal uses
     * commitAllowingStateLoss so it does not throw if state was already saved.
     */
    public void HideSplashScreen() {

        if (splashScreenShown)
        {
            splashScreenShown = false;
            if (splashScreenFragment != null)
            {
                // Hide splash screen
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(splashScreenFragment).commitAllowingStateLoss();
                splashScreenFragment = null;
            }

            runOnUiThread(new ShowActionBarRunnable(this));
        }
    }

    /**
     * Called when reviews have loaded. The first call records this and hides the splash if the
     * timer has also fired; later calls skip that step. Every call removes an ErrorFragment left
     * from an earlier failure and shows the menu items again.
     */
    public void OnReviewLoadingFinished() {

        if (!hideSplash)
        {
            hideSplash = true;
            HideSplashScreenIfLoadingFinished();
        }

        if (errorFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(errorFragment);
            fragmentTransaction.commit();
            errorFragment = null;
            showActionItems = true;
            supportInvalidateOptionsMenu();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.action_info:
                GoToInfoFragment();
                return true;
            case R.id.action_newsletter:
                GoToNewsletterFragment();
                return true;
            case R.id.action_help:
                GoToHelpFragment();
                return true;
            // Settings opens with the same add-to-back-stack pattern as the GoTo methods.
            case R.id.action_settings:
            settingsFragment = new SettingsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.activity_main, settingsFragment).addToBackStack(null).commit();

            showActionItems = false;
            supportInvalidateOptionsMenu();
            return true;
            // Up removes every overlay fragment still tracked, pops one back-stack entry, turns
            // off the up arrow and shows the menu items again.
            case android.R.id.home:

            FragmentManager fm = getSupportFragmentManager();

            if (infoFragment != null)
            {
                fm.beginTransaction().remove(infoFragment).commit();
                infoFragment = null;
            }

            if (newsletterFragment != null)
            {
                fm.beginTransaction().remove(newsletterFragment).commit();
                newsletterFragment = null;
            }

            if (helpFragment != null)
            {
                fm.beginTransaction().remove(helpFragment).commit();
                helpFragment = null;
            }

            if (settingsFragment != null)
            {
                fm.beginTransaction().remove(settingsFragment).commit();
                settingsFragment = null;
            }

            fm.popBackStack();
            ActionBar actionBar = getActivity().getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            showActionItems = true;
            supportInvalidateOptionsMenu();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // All five action items are shown or hidden together by showActionItems; each ID must
        // exist in menu_main, or findItem returns null.
        MenuItem item = menu.findItem(R.id.action_share);
        item.setVisible(showActionItems);
        item = menu.findItem(R.id.action_settings);
        item.setVisible(showActionItems);
        item = menu.findItem(R.id.action_newsletter);
        item.setVisible(showActionItems);
        item = menu.findItem(R.id.action_info);
        item.setVisible(showActionItems);
        item = menu.findItem(R.id.action_help);
        item.setVisible(showActionItems);
        super.onPrepareOptionsMenu(menu);

        return true;
    }

    @Override
    protected void onStop() {
        // When the activity stops, a KillTheApp run is scheduled Config.getIdleTimeout
        // milliseconds later, and the process exits unless onStart cancels it first. For example,
        // a timeout of 60000 ends the app one minute after it leaves the screen.
        timeOutHandler = new Handler();
        killTheApp = new KillTheApp(this);
        timeOutHandler.postDelayed(killTheApp, Config.getIdleTimeout(getApplicationContext()));
        super.onStop();
        Apptentive.onStop(this);
    }

    @Override
    protected void onStart() {
        // killTheApp is null before the first onStop, so the first start has nothing to cancel.
        if (killTheApp !=null) timeOutHandler.removeCallbacks(killTheApp);
        super.onStart();
        Apptentive.onStart(this);
    }

    @Override
    protected void onDestroy() {
        isActivityDestroyed = true;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The default key handling runs first, and its result is returned unchanged.
        boolean processed = super.onKeyDown(keyCode, event);

        // On any key, only the first non-null field among infoFragment, newsletterFragment,
        // helpFragment and settingsFragment, in that order, is cleared.
        if (infoFragment != null)
            infoFragment = null;
        else
            if (newsletterFragment != null)
                newsletterFragment = null;
            else
                if (helpFragment != null)
                    helpFragment = null;
                else
                    if (settingsFragment != null)
                        settingsFragment = null;

        // Back restores the action bar and menu items unless settingsFragment is still set after
        // that clearing. For example, when info and settings were both open, only info is cleared
        // and the items stay hidden.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (settingsFragment == null) {
                ActionBar actionBar = getActivity().getSupportActionBar();
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setHomeButtonEnabled(false);
                showActionItems = true;
                supportInvalidateOptionsMenu();
            }
        }

        return processed;

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity comes back, an ErrorFragment that is still shown has its button
        // disabled until ShowError enables it again.
        if (errorFragment != null) errorFragment.DisableButton();
    }

    @Override
    protected void onResume() {

        super.onResume();
        isRunning = true;
        // Hands the versionCode to the Facebook SDK as a string, so 4 becomes "4".
        Settings.setAppVersion(Integer.valueOf(getAppVersion(this)).toString());
        AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));

        // The region is refreshed on every resume. The language is compared with the stored one,
        // and only when it has changed and Play Services are present is it saved and sent with
        // DeviceUpdateTask.
        Config.setRegion(this, Locale.getDefault().getCountry());

        if (checkPlayServices())
        {
            if (!Config.getLanguage(this).equals(Locale.getDefault().getLanguage()))
            {
                Config.setLanguage(this, Locale.getDefault().getLanguage());
                updateDeviceInBackground();
            }
        }

        GcmIntentService.removePreviousNotifications(this);

        // Opens the message center automatically when unread messages are waiting.
        if (Apptentive.getUnreadMessageCount(getApplicationContext()) > 0)
        {
                ApptentiveMessageCenter.show(MainActivity.getActivity());
        }

    }

    @Override
    protected void onPause() {

        // trackInstall runs before super.onPause, so the install is recorded the first time the
        // user leaves the screen.
        trackInstall();

        super.onPause();
        isRunning = false;
    }

    @Override
    public void onWindowFocusChanged (boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
        {
            // Reports a main_activity_focused event each time the window gains focus.
            Apptentive.engage(this, "main_activity_focused");
        }
    }

}
