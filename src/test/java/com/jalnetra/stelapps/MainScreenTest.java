/*
 * Drives MainActivity against a Backend that serves two reviews written fresh for each test. It
 * checks the screen through tabs, pages, action items, dialogs, started intents and the log lines
 * tagged "Analytics". The first review is dated in March 2020 on a day that is never today, and
 * the second is dated today, so one tab shows a date and the other "Today". Failures come from the
 * backend's failing flag: set before launch it exercises the splash path, set after launch it
 * exercises the dialog path.
 */
package com.jalnetra.stelapps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import backend.Backend;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The main screen: the start, the load failing during and after the splash, share, review links. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private Backend backend;
    /** The other review's day of March: never today. */
    private String otherDay;

    @Before
    public void setUp() throws Exception {
        Date now = new Date();
        // On 5 March this picks "6", on any other day "5", so the first review's day and month
        // never match today's and its tab never reads Today.
        otherDay = new SimpleDateFormat("MM-dd").format(now).equals("03-05") ? "6" : "5";
        // For example, otherDay "5" gives the date "2020-03-05 10:00:00". Today's date is written
        // at 23:59:00, and because ReviewLoader keeps the written day and month, that review lands
        // on today.
        Files.writeString(new File(data.getRoot(), "reviews.json").toPath(), "{\"posts\": ["
                + "{\"date\": \"2020-03-0" + otherDay + " 10:00:00\", \"title\": \"Alpha\", \"content\": \"<p>A</p>\"},"
                + "{\"date\": \"" + new SimpleDateFormat("yyyy-MM-dd").format(now)
                + " 23:59:00\", \"title\": \"Beta\", \"content\": \"<p>B</p>\"}]}");
        // The backend serves reviews.json from this folder, so the file is written before it
        // starts.
        backend = Harness.startBackend(data.getRoot());
    }

    @After
    public void tearDown() {
        // Stopped after every test so that the next test starts a backend of its own.
        backend.stop();
    }

    @Test
    public void startShowsOneTabPerReviewAndTheCurrentReview() {
        MainActivity activity = Harness.launch();
        // Tabs follow the server's order, and only the review dated today is labelled Today.
        assertEquals(Arrays.asList(otherDay + " Mar / Alpha", "Today / Beta"), Harness.tabTexts(activity));
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        // The two date texts must differ in colour, and the Today tab must carry the second value.
        assertEquals(0xff666666, dateText(strip.getChildAt(0)).getCurrentTextColor());
        assertEquals(0xff01bfd7, dateText(strip.getChildAt(1)).getCurrentTextColor());
        // The first page is current right after launch.
        assertEquals("<p>A</p>", Harness.currentPage(activity));
        assertEquals(Harness.ACTIONS, Harness.visibleActions(activity));
        // Launching logs one Open hit.
        assertTrue(hits().contains("category=Open action=Open label=Open"));
    }

    @Test
    public void loadFailingDuringSplashShowsErrorScreenUntilRetrySucceeds() {
        // Set before launch, so the very first load fails and the error screen replaces the
        // splash.
        backend.failing = true;
        MainActivity activity = Harness.launch();
        ErrorFragment error = Harness.find(activity, ErrorFragment.class);
        assertNotNull(error);
        // The error screen shows no action items at all.
        assertEquals(new ArrayList<String>(), Harness.visibleActions(activity));
        View button = error.getView().findViewById(R.id.btnUpdate);
        View progress = error.getView().findViewById(R.id.progress);

        button.performClick();
        // The button is disabled and the progress is shown at the moment of the click, before the
        // retry's result arrives.
        assertFalse(button.isEnabled());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // a retry that fails again gives the button back
        Harness.waitFor(button::isEnabled);
        assertEquals(View.INVISIBLE, progress.getVisibility());

        // With the backend answering again, the next retry must remove the error screen and
        // restore the main screen.
        backend.failing = false;
        button.performClick();
        Harness.waitFor(() -> Harness.find(activity, ErrorFragment.class) == null);
        assertEquals(Harness.ACTIONS, Harness.visibleActions(activity));
        assertEquals("<p>A</p>", Harness.currentPage(activity));
    }

    @Test
    public void loadFailingAfterSplashShowsDialog() {
        MainActivity activity = Harness.launch();
        backend.failing = true;
        // Reloads while the main screen is already shown, which must report the failure in a
        // dialog instead.
        activity.getMainFragment().UpdateReviews();
        Harness.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.dialog_connection_error_message_google),
                shadowOf(dialog).getMessage().toString());
        // A failure after the splash never brings back the error screen.
        assertNull(Harness.find(activity, ErrorFragment.class));
    }

    @Test
    public void choosingShareTargetLogsShareWithCurrentReview() throws Exception {
        MainActivity activity = Harness.launch();
        // The provider attached to the share action item.
        ShareActionProvider provider = (ShareActionProvider) MenuItemCompat.getActionProvider(
                Harness.action(activity, R.id.action_share));
        Class<?> model = Class.forName("android.support.v7.widget.ActivityChooserModel");
        // Calls the static ActivityChooserModel.get(activity, "share_history.xml") by reflection,
        // then getIntent on the returned model, to read the intent the share menu would send.
        Intent share = (Intent) call(model, call(model, null, "get", activity, "share_history.xml"), "getIntent");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The store address with its referrer parameters URL-encoded; the subject and the text
        // differ only in the utm_medium value at the end.
        String store = "https://play.google.com/store/apps/details?id=com.jalnetra.stelapps&referrer=utm_source%3Dsharing%26utm_medium%3D";
        assertEquals(store + "facebook", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_email_text) + " " + store + "email @stelapps",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Makes page 1, the "Beta" review, current, so the share must be labelled Beta.
        activity.getMainFragment().getViewPager().setCurrentItem(1);
        // The listener is private, so it is read by reflection and called as the chooser would
        // call it once a target app is picked.
        Field field = ShareActionProvider.class.getDeclaredField("mOnShareTargetSelectedListener");
        field.setAccessible(true);
        ((ShareActionProvider.OnShareTargetSelectedListener) field.get(provider)).onShareTargetSelected(provider,
                new Intent(share).setComponent(new ComponentName("com.example.mail", "com.example.mail.Send")));
        assertTrue(hits().contains("category=Share action=Share label=Beta"));
    }

    @Test
    public void reviewLinksLogAndOpenTheirIntents() {
        MainActivity activity = Harness.launch();
        WebView webView = (WebView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // True means the WebView does not load the link itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"));
        assertTrue(hits().contains("category=Download action=Download label=Alpha"));
        // getNextStartedActivity removes the oldest recorded intent, so each check reads the
        // intent started by the link just followed.
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=x", i.getDataString());

        // "0" must pin the video intent to the video app's package, and "1" must leave the package
        // unset.
        Config.setVideoPlayer(activity, "0");
        client.shouldOverrideUrlLoading(webView, "https://youtu.be/v");
        assertTrue(hits().contains("category=Play action=Play label=Alpha"));
        assertEquals("com.google.android.youtube", shadowOf(activity).getNextStartedActivity().getPackage());
        Config.setVideoPlayer(activity, "1");
        client.shouldOverrideUrlLoading(webView, "https://www.youtube.com/watch?v=v");
        i = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.youtube.com/watch?v=v", i.getDataString());
        assertNull(i.getPackage());

        // A link that is neither a store link nor a video link logs no hit, but its intent is
        // still started.
        int count = hits().size();
        client.shouldOverrideUrlLoading(webView, "https://example.com/");
        assertEquals(count, hits().size());
        assertEquals("https://example.com/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private static TextView dateText(View tab) {
        // A tab's first child is its date TextView.
        return (TextView) ((ViewGroup) tab).getChildAt(0);
    }

    /** Analytics hits as "category=X action=X label=Y". */
    private static List<String> hits() {
        // Drops everything before "category=", so callers compare only the category, action and
        // label part.
        List<String> hits = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics"))
            hits.add(item.msg.substring(item.msg.indexOf("category=")));
        return hits;
    }

    private static Object call(Class<?> type, Object target, String name, Object... args) throws Exception {
        // Matches on name and argument count only and uses the first such declared method; a null
        // target calls a static method.
        for (Method m : type.getDeclaredMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(target, args);
            }
        throw new NoSuchMethodException(name);
    }
}
