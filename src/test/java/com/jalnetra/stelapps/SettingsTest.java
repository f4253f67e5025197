/*
 * Tests the Settings screen opened from the action bar: list summaries, the notification switch,
 * the quiet-time dialog and the entries that open other screens. Each test writes any preferences
 * it needs first, then openSettings launches MainActivity and stores the SettingsFragment that the
 * helpers click, openQuietTime and summary all depend on, so openSettings must come before them.
 * Values are checked both raw in prefs and through Config, so the stored string and the derived
 * value have to agree.
 */
package com.jalnetra.stelapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import backend.Backend;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Settings screen opened from the action bar, and the quiet time that Config derives. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Backend backend;
    private MainActivity activity;
    private SettingsFragment settings;
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        backend = Harness.startBackend(new File("stubs/data"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void frequencySummaryFollowsChangesAndNotificationsOnResetIt() {
        // commit writes synchronously, so the values are in place before the activity starts;
        // frequency 1 must read as Twice a week, and 4,9 as 04:00 AM to 09:00 AM.
        prefs.edit().putString("NotificationFrequency", "1").putString("QuietTimePeriod", "4,9").commit();
        openSettings();
        assertTrue(Harness.visibleActions(activity).isEmpty());
        assertEquals("Twice a week", summary("NotificationFrequency"));
        assertEquals("From 04:00 AM to 09:00 AM", summary("QuietTimePeriod"));

        click("NotificationFrequency");
        AlertDialog dialog = (AlertDialog) ((ListPreference) settings.findPreference("NotificationFrequency")).getDialog();
        // List index 2 stores the value 2, summarised as Weekly; the looper run delivers the
        // dialog's click and closes it.
        dialog.getListView().performItemClick(null, 2, 2);
        idle();
        assertEquals("2", Config.getNotificationFrequency(activity));
        assertEquals("Weekly", summary("NotificationFrequency"));

        // The first tap turns notifications off and keeps the frequency; the second turns them
        // back on and resets the frequency to 0, shown as Daily.
        click("Notification");
        assertFalse(Config.getNotificationState(activity));
        assertEquals("2", Config.getNotificationFrequency(activity));
        click("Notification");
        assertEquals("0", Config.getNotificationFrequency(activity));
        assertEquals("Daily", summary("NotificationFrequency"));
    }

    @Test
    public void quietTimeDialogStoresStartAndEndOnOkOnly() {
        // With no stored QuietTimePeriod, Config gives 22 to 7, formatted as 10:00 PM and 07:00
        // AM, the positions openQuietTime expects below.
        assertEquals("10:00 PM", Config.getQuietTimeStartTime(RuntimeEnvironment.getApplication()));
        assertEquals("07:00 AM", Config.getQuietTimeEndTime(RuntimeEnvironment.getApplication()));
        openSettings();
        click("QuietTime");

        AlertDialog dialog = openQuietTime(22, 7);
        // Spinner positions are hours 0 to 23, so position 21 is 09:00 PM and 6 is 06:00 AM,
        // stored as 21,6.
        spinner(dialog, 1).setSelection(21);
        spinner(dialog, 3).setSelection(6);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("21,6", prefs.getString("QuietTimePeriod", null));
        assertEquals("From 09:00 PM to 06:00 AM", summary("QuietTimePeriod"));
        assertEquals("09:00 PM", Config.getQuietTimeStartTime(activity));
        assertEquals("06:00 AM", Config.getQuietTimeEndTime(activity));

        dialog = openQuietTime(21, 6);
        spinner(dialog, 1).setSelection(1);
        spinner(dialog, 3).setSelection(2);
        // Cancel must leave the stored period as it was even though the spinners were moved to 1
        // and 2.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("21,6", prefs.getString("QuietTimePeriod", null));
        assertEquals("From 09:00 PM to 06:00 AM", summary("QuietTimePeriod"));
        // Reopening must show 21 and 6 again rather than the cancelled positions, so the dialog
        // sets its spinners from the stored value each time it opens.
        openQuietTime(21, 6);
    }

    @Test
    public void newsletterInfoAndHelpEntriesOpenTheirScreens() {
        openSettings();
        click("Newsletter");
        assertNotNull(Harness.find(activity, NewsletterFragment.class));
        click("Info");
        assertNotNull(Harness.find(activity, InfoFragment.class));
        click("Help");
        assertNotNull(Harness.find(activity, HelpFragment.class));
    }

    private void openSettings() {
        activity = Harness.launch();
        // The return value is not asserted here; if the screen did not open, settings stays null
        // and the first helper that uses it fails.
        activity.onOptionsItemSelected(Harness.action(activity, R.id.action_settings));
        idle();
        settings = Harness.find(activity, SettingsFragment.class);
    }

    /** Taps the preference's row in the settings list. */
    private void click(String key) {
        ListView list = settings.getListView();
        int i = 0;
        while (list.getAdapter().getItem(i) != settings.findPreference(key)) i++;
        list.performItemClick(null, i, i);
        idle();
    }

    /** Opens the quiet-time dialog and checks that its spinners show the stored positions. */
    private AlertDialog openQuietTime(int start, int end) {
        click("QuietTimePeriod");
        AlertDialog dialog = (AlertDialog) ((TimeIntervalPreference) settings.findPreference("QuietTimePeriod")).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(start, spinner(dialog, 1).getSelectedItemPosition());
        assertEquals(end, spinner(dialog, 3).getSelectedItemPosition());
        return dialog;
    }

    /** The dialog's row reads "From [start] to [end]": child 1 is the start, child 3 the end. */
    private static Spinner spinner(AlertDialog dialog, int child) {
        Spinner first = Harness.findView(dialog.getWindow().getDecorView(), Spinner.class);
        // The first Spinner found only locates the row; the wanted spinner is then taken by child
        // index from its parent.
        return (Spinner) ((ViewGroup) first.getParent()).getChildAt(child);
    }

    private String summary(String key) {
        // String.valueOf turns a null summary into the text null, so a missing summary fails the
        // equals check instead of throwing.
        return String.valueOf(settings.findPreference(key).getSummary());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
