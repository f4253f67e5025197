/*
 * Helpers shared by this package's tests, which start a Backend, point the app at it and read back
 * what the screen shows. startBackend writes the backend's address into the preference keys that
 * Config reads, so it must run before the app is launched. start and launch build MainActivity
 * through Robolectric and return only after the splash fragment is gone. The finders walk the
 * fragment manager and the view tree to read tabs, action items and WebView content. waitFor runs
 * the main looper between checks, so results posted from background threads reach the UI.
 */
package com.jalnetra.stelapps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Backend;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the backend stand-in and the app as a phone does, and reads what the screen shows.
 */
final class Harness {
    /** The action bar's items while no other screen is open. */
    static final List<String> ACTIONS = Arrays.asList("Share", "Info", "Newsletter", "Help", "Settings");

    private Harness() {
    }

    /** Starts the backend stand-in on a free port and points the app's settings at it. */
    static Backend startBackend(File data) throws Exception {
        // Port 0 makes the backend take any free port; url() reports the address it got.
        Backend backend = Backend.start(0, data);
        // "ServerURL" and "MadMimiURL" are the keys Config prefers over its string resources, and
        // commit stores them before the call returns.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ServerURL", backend.url())
                .putString("MadMimiURL", backend.url() + "/signups")
                .commit();
        return backend;
    }

    /** Creates, starts, resumes and shows MainActivity, then waits until the splash has left. */
    static MainActivity launch() {
        return start().get();
    }

    /** As launch(), keeping the controller to pause, resume, stop and restart the activity. */
    static ActivityController<MainActivity> start() {
        // setup() runs create, start, resume and visible in that order.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Returns whether the main screen or the error screen has replaced the splash.
        waitFor(() -> find(controller.get(), SplashScreenFragment.class) == null);
        return controller;
    }

    /** Runs the main looper while background threads work, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // A ten-second limit measured from the first call.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every main-looper task due now, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // A condition that already holds returns without any sleep.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                // Gives background threads time to post their results before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        // Searches only the activity's own fragments, not nested child fragments, and returns the
        // first match.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return (T) f;
        return null;
    }

    /** The action bar's menu item with this id. */
    static MenuItem action(MainActivity activity, int id) {
        // Returns null if the toolbar's menu has no item with this id.
        return actionMenu(activity).findItem(id);
    }

    private static Menu actionMenu(MainActivity activity) {
        // Uses the first Toolbar in the window's view tree; this throws if the window has none.
        return findView(activity.getWindow().getDecorView(), Toolbar.class).getMenu();
    }

    /** The titles of the action bar's visible items. */
    static List<String> visibleActions(MainActivity activity) {
        Menu menu = actionMenu(activity);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Hidden items are skipped and the menu's own order is kept, which is what ACTIONS is
            // compared against.
            if (item.isVisible()) titles.add(item.getTitle().toString());
        }
        return titles;
    }

    /** Each tab's texts, joined by " / ". */
    static List<String> tabTexts(MainActivity activity) {
        // The tabs view's first child holds one child view per tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        List<String> tabs = new ArrayList<String>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            List<TextView> texts = new ArrayList<TextView>();
            collect(strip.getChildAt(i), TextView.class, texts);
            StringBuilder text = new StringBuilder();
            // Joins a tab's TextViews in tree order, giving for example "5 Mar / Alpha".
            for (TextView t : texts) text.append(text.length() > 0 ? " / " : "").append(t.getText());
            tabs.add(text.toString());
        }
        return tabs;
    }

    /** The HTML that a WebView was last given as data. */
    static String html(View webView) {
        // Only the most recent load counts; earlier HTML given to the same WebView is ignored.
        return shadowOf((WebView) webView).getLastLoadDataWithBaseURL().data;
    }

    /** The current page's HTML. */
    static String currentPage(MainActivity activity) {
        // The fragment is found by the "android:switcher:<pager id>:<position>" tag that pager
        // adapters give their page fragments.
        int position = activity.getMainFragment().getViewPager().getCurrentItem();
        return html(activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView());
    }

    static <T extends View> T findView(View root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        collect(root, type, found);
        // Returns the first match in depth-first order, the root included, or null when there is
        // none.
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // A view is checked before its children, so parents come before their descendants in the
        // list.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), type, found);
    }
}
