/*
 * Drives MainActivity's secondary screens (Info, Help, Newsletter) with Robolectric against a
 * local Backend served from stubs/data. setUp starts that server and puts the instrumentation in
 * touch mode before Harness.launch creates the activity that every helper shares. Each test opens
 * a screen the way the user would, through onOptionsItemSelected, then idles the main looper so
 * fragment transactions and posted work have run before it asserts. Results are read from
 * Robolectric shadows: the WebView's last loaded URL, the next started intent and the latest alert
 * dialog.
 */
package com.jalnetra.stelapps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.Backend;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Backend backend;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Harness.startBackend(new File("stubs/data"));
        // A phone the user taps is in touch mode: no view holds the focus and takes the keys.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        activity = Harness.launch();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the server started in setUp is always stopped.
        backend.stop();
    }

    /** Clicks an action item as the user does, through the Toolbar's menu. */
    private void click(int id) {
        // The assertTrue requires the activity to report the item as handled; idling the main
        // looper then runs the fragment transaction and anything it posted before the caller looks
        // at the screen.
        assertTrue(activity.onOptionsItemSelected(Harness.action(activity, id)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a web screen and waits until its background task has hidden the spinner. */
    private WebView openPage(int action, int webViewId, int progressId) {
        click(action);
        View root = activity.findViewById(R.id.activity_main);
        // The WebView is read only after the progress view is GONE, so what the caller checks is
        // the finished load and not an empty page.
        Harness.waitFor(() -> root.findViewById(progressId).getVisibility() == View.GONE);
        return (WebView) root.findViewById(webViewId);
    }

    private void up() {
        // android.R.id.home is the id the action bar gives its Up arrow, so this takes the same
        // path as a tap on Up.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean homeAsUp() {
        // The mask isolates DISPLAY_HOME_AS_UP from the other display option bits, so this is true
        // only while the Up arrow is shown.
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    private String lastMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no alert exists or the latest one has been dismissed, so a closed dialog from
        // earlier is not taken for a new message.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    @Test
    public void infoShowsBundledPageAndUpBringsBackTheActions() {
        WebView web = openPage(R.id.action_info, R.id.infoView, R.id.infoProgress);
        assertEquals("file:///android_asset/info.html", shadowOf(web).getLastLoadedUrl());
        // While a secondary screen is open the toolbar shows no action items; Up brings back the
        // full Harness.ACTIONS list.
        assertEquals(Collections.emptyList(), Harness.visibleActions(activity));
        assertTrue(homeAsUp());

        up();
        assertNull(Harness.find(activity, InfoFragment.class));
        assertEquals(Harness.ACTIONS, Harness.visibleActions(activity));
        assertFalse(homeAsUp());
    }

    @Test
    public void helpShowsBackendContentOrBundledPageWhenBackendFails() {
        WebView web = openPage(R.id.action_help, R.id.helpView, R.id.helpProgress);
        assertTrue(Harness.html(web).contains("Every day a new app is reviewed"));
        // Backend content is handed to the WebView as HTML rather than loaded from a URL, so the
        // shadow records no last URL.
        assertNull(shadowOf(web).getLastLoadedUrl());
        up();

        // With failing set, every backend request answers 500, and the Help screen falls back to
        // its bundled asset.
        backend.failing = true;
        web = openPage(R.id.action_help, R.id.helpView, R.id.helpProgress);
        assertEquals("file:///android_asset/help.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void mailLinkGoesToMailAppOrShowsErrorWithoutOne() {
        WebView web = openPage(R.id.action_info, R.id.infoView, R.id.infoProgress);
        String link = "mailto:info@stelapps.example?subject=Stelapps";
        // The WebViewClient must claim the mailto link by returning true instead of letting the
        // WebView navigate to it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        // getNextStartedActivity pops the intent the link started; the checks below show the
        // address and subject are split out of the mailto URI.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("info@stelapps.example", sent.getData().getSchemeSpecificPart());
        assertEquals("Stelapps", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNull(lastMessage());

        // A phone without a mail app: nothing resolves ACTION_SENDTO.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // After checkActivities(true), starting an intent that nothing resolves fails, so the same
        // link must now end in the app's error alert once the looper runs.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.EmailClientNotFound), lastMessage());
    }

    /** Types into the newsletter form, clicks Subscribe, and waits until the worker is done. */
    private String subscribe(String email) {
        View form = Harness.find(activity, NewsletterFragment.class).getView();
        ((EditText) form.findViewById(R.id.edit_name)).setText("Ann");
        ((EditText) form.findViewById(R.id.edit_email)).setText(email);
        // Clears the alert history so that a message left by an earlier call cannot be returned
        // for this one.
        ShadowAlertDialog.reset();
        form.findViewById(R.id.form_button).performClick();
        // The click must show a ProgressDialog at once; it is captured here so the wait below is
        // on that dialog closing.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        Harness.waitFor(() -> !progress.isShowing());
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is an AlertDialog, so if no alert followed it the latest one is the
        // progress dialog itself and there is no message; blank input ends this way.
        return result == progress ? null : lastMessage();
    }

    @Test
    public void newsletterConfirmsValidRejectsMalformedAndIgnoresBlank() {
        click(R.id.action_newsletter);
        assertEquals(Collections.emptyList(), Harness.visibleActions(activity));

        // Blank input shows only the progress dialog and stores nothing.
        assertNull(subscribe("   "));
        assertTrue(backend.lists.isEmpty());

        // ann@nowhere has no dot after the @, which the backend's address pattern requires, so
        // nothing is stored.
        assertEquals(activity.getString(R.string.invalid_email), subscribe("ann@nowhere"));
        assertTrue(backend.lists.isEmpty());

        assertEquals(activity.getString(R.string.check_email), subscribe("ann@example.com"));
        // The address ends up on exactly one list, the one coded stelapps.
        assertEquals(Collections.singleton("ann@example.com"), backend.lists.get("stelapps"));
    }

    @Test
    public void backKeyClosesOpenScreenAndRestoresActions() {
        click(R.id.action_newsletter);
        assertNotNull(Harness.find(activity, NewsletterFragment.class));

        // Both key down and key up are sent, as a real press does; the looper run then applies the
        // removal of the screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Harness.find(activity, NewsletterFragment.class));
        assertEquals(Harness.ACTIONS, Harness.visibleActions(activity));
        assertFalse(homeAsUp());
    }
}
