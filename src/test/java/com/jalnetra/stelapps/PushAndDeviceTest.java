/*
 * Covers pushes, the install referrer, first-run registration, the device update and the idle
 * exit, against a Backend started for each test on a copy of stubs/data/reviews.json. Pushes take
 * the real broadcast route: show sends the broadcast, lets GcmBroadcastReceiver start
 * GcmIntentService, then runs the service on the test thread and reads the resulting notification.
 * Settings are written straight into the default preferences under the keys Config reads.
 * Registration is checked through the "MainActivity" preferences file and the backend's devices
 * map, which is keyed by hardware id.
 */
package com.jalnetra.stelapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;

import backend.Backend;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Push messages, install referrer, first-run registration, device update and idle exit. */
@RunWith(RobolectricTestRunner.class)
public class PushAndDeviceTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * The default locale and time zone are saved at construction so tearDown can restore them
     * after a test changes them.
     */
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();
    private Backend backend;
    /**
     * Set only by tests whose activity must still be running when tearDown runs.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // The reviews file must be in place before the backend starts serving from the folder.
        Files.copy(new File("stubs/data/reviews.json").toPath(), tmp.getRoot().toPath().resolve("reviews.json"));
        backend = Harness.startBackend(tmp.getRoot());
    }

    @After
    public void tearDown() {
        // a running activity would make later pushes reload its reviews
        if (MainActivity.IsRunning()) {
            // The install state is set before pausing because, as the reload test notes, a pause
            // with it unset triggers a registration.
            Config.setInstallState(app);
            main.pause();
        }
        backend.stop();
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    private String push(String title, String freq) {
        // The push action; the "title" extra must become the notification's text.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", title);
        // A null freq leaves the extra out entirely, which differs from sending an empty string.
        return show(freq == null ? intent : intent.putExtra("freq", freq));
    }

    /** Sends a push broadcast, runs the service it starts; the notification's text, or null. */
    private String show(Intent push) {
        // Clears earlier notifications so that only this push's notification is counted.
        nm.cancelAll();
        app.sendBroadcast(push);
        // Delivers the broadcast, so the receiver runs and records the service start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        // onHandleIntent is called directly, so the notification exists once this line returns.
        Robolectric.buildService(GcmIntentService.class, started).create().get().onHandleIntent(started);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        if (shown.isEmpty()) return null;
        String text = String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
        // The short text and the expanded text must be the same string.
        assertEquals(text, String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));
        return text;
    }

    @Test
    public void pushShowsNotification() {
        assertEquals("New review", push("New review", null));
        // A "deleted_messages" push shows nothing even though it carries a title.
        assertEquals(null, show(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message_type", "deleted_messages").putExtra("title", "x")));
    }

    @Test
    public void frequencyRule() {
        // The expected pairing: setting "0" shows pushes with an empty or absent freq, "1" shows
        // only "2dw", "2" shows only "1dw", and turning notifications off hides everything.
        assertEquals("a", push("a", ""));
        assertEquals(null, push("a", "2dw"));
        prefs.edit().putString("NotificationFrequency", "1").commit();
        assertEquals("b", push("b", "2dw"));
        assertEquals(null, push("b", "1dw"));
        assertEquals(null, push("b", null));
        prefs.edit().putString("NotificationFrequency", "2").commit();
        assertEquals("c", push("c", "1dw"));
        assertEquals(null, push("c", "2dw"));
        prefs.edit().putBoolean("Notification", false).commit();
        assertEquals(null, push("c", "1dw"));
    }

    /** Local time is fixed by a default time zone whose offset puts the clock at hour:30. */
    private void clockAt(int hour) {
        // Example: if the time of day in UTC is 10:00 and hour is 2, the target 2:30 minus 10:00
        // is -7:30, floorMod gives 16:30, and since that is over half a day the offset becomes
        // -7:30. Local time is then 2:30.
        long day = 24 * 3600000L, offset = Math.floorMod((hour * 60 + 30) * 60000L - System.currentTimeMillis(), day);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "Test"));
        // Aiming for half past the hour leaves half an hour either side, so the hour still holds
        // while the test runs.
        assertEquals(hour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    private String quiet(String period) {
        // Turns quiet time on with the given "start,end" hours before sending the push.
        prefs.edit().putBoolean("QuietTime", true).putString("QuietTimePeriod", period).commit();
        return push("q", null);
    }

    @Test
    public void quietTime() {
        clockAt(2);
        // At 2:30, "2,3" silences the push, so the start hour counts as inside the period.
        assertEquals(null, quiet("2,3"));
        assertEquals("q", quiet("3,5"));
        // "22,7" crosses midnight and still covers 2:30, while "22,1" has ended by then.
        assertEquals(null, quiet("22,7"));
        assertEquals("q", quiet("22,1"));
        clockAt(23);
        // At 23:30 the same "22,7" period applies from its start side.
        assertEquals(null, quiet("22,7"));
        assertEquals("q", quiet("10,11"));
    }

    /** Six reviews, each page's HTML naming the version and the page. */
    private void writeReviews(String version) throws Exception {
        StringBuilder posts = new StringBuilder();
        // Posts dated 2026-12-01 to 2026-12-06, each titled with the version and with content such
        // as "<p>Old3</p>".
        for (int i = 1; i <= 6; i++)
            posts.append(i > 1 ? "," : "").append("{\"date\":\"2026-12-0").append(i).append(" 10:00:00\",\"title\":\"")
                    .append(version).append("\",\"content\":\"<p>").append(version).append(i).append("</p>\"}");
        Files.writeString(tmp.getRoot().toPath().resolve("reviews.json"), "{\"posts\":[" + posts + "]}");
    }

    @Test
    public void pushReloadsReviewsIntoOpenPagesAndResumeClearsNotification() throws Exception {
        writeReviews("Old");
        main = Harness.start();
        // jumping to the last tab leaves pages 0, 1, 4 and 5 cached
        main.get().getMainFragment().getViewPager().setCurrentItem(5);
        // Lets the pager settle on page 5 before the reviews change.
        shadowOf(Looper.getMainLooper()).idle();
        writeReviews("Fresh");
        // the backend's reviews change; the push alone makes the running app load them again
        assertEquals("Fresh", push("Fresh", null));
        // Waits until the adapter holds the reloaded reviews, whose titles are now "Fresh".
        Harness.waitFor(() -> main.get().getMainFragment().getDailyBarAdapter().getReviews().get(0).name.equals("Fresh"));
        // The page that was already open must show the new HTML, "<p>Fresh6</p>", without the
        // pager being rebuilt.
        assertEquals("<p>Fresh6</p>", Harness.currentPage(main.get()));
        Config.setInstallState(app); // no registration on this pause
        main.pause().resume();
        // Resuming the activity must clear the notification the push left.
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    /** AsyncTasks run one at a time, so this returns after any task queued before it. */
    private static void awaitQueuedTasks() throws InterruptedException {
        CountDownLatch queued = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
        // Fails the test if the earlier tasks take longer than ten seconds.
        assertTrue(queued.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void referrerAndRegistration() throws Exception {
        // Fixes the hardware id, so the backend stores this device under "hw-1".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "hw-1");
        // The referrer arrives before the first start, and its pairs must reach the device record.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=a&utm_medium=b"));
        main = Harness.start();
        // With the install state unset, this pause starts the registration.
        main.pause();
        SharedPreferences gcm = app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        // The registration id is stored only after the server has accepted the registration.
        Harness.waitFor(() -> gcm.contains("registration_id"));
        JSONObject device = backend.devices.get("hw-1");
        assertEquals("a", device.getString("utm_source"));
        assertEquals("b", device.getString("utm_medium"));
        assertEquals(gcm.getString("registration_id", ""), device.getString("regid"));
        // The stored appVersion must be 1.
        assertEquals(1, gcm.getInt("appVersion", 0));
        backend.devices.clear();
        // A second pause after a completed registration must send nothing, and Install must be
        // logged only once.
        main.resume().pause();
        awaitQueuedTasks();
        assertTrue(backend.devices.isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").stream().filter(l -> l.msg.contains("category=Install ")).count());
    }

    @Test
    public void failedRegistrationIsNotStoredAndIsRetriedAtNextStart() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "hw-1");
        // With the server failing, no registration id may be stored.
        backend.failing = true;
        Harness.start().pause();
        awaitQueuedTasks();
        SharedPreferences gcm = app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        assertFalse(gcm.contains("registration_id"));
        backend.failing = false;
        // The next start retries the registration without waiting for a pause.
        main = Harness.start();
        Harness.waitFor(() -> gcm.contains("registration_id"));
        assertEquals(gcm.getString("registration_id", ""), backend.devices.get("hw-1").getString("regid"));
    }

    @Test
    public void changedLanguageUpdatesDevice() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "hw-1");
        main = Harness.start();
        main.pause();
        Harness.waitFor(() -> backend.devices.containsKey("hw-1"));
        // A different default locale must make the next resume send an update with language "fr".
        Locale.setDefault(Locale.FRENCH); // restored in tearDown
        main.resume();
        Harness.waitFor(() -> backend.devices.get("hw-1").optString("language").equals("fr"));
    }

    @Test
    public void stopSchedulesExitAndStartCancelsIt() {
        main = Harness.start();
        Config.setInstallState(app);
        // Computed before stopping; the exit task must be due exactly one idle timeout after this
        // moment.
        long exitAt = SystemClock.uptimeMillis() + Config.getIdleTimeout(app);
        main.pause().stop();
        // KillTheApp is the last task due; the looper clock is never moved that far
        assertEquals(exitAt, shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis());
        main.restart();
        // After restart, no task is due as late as exitAt, so the scheduled exit has been removed.
        assertTrue(shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() < exitAt);
    }
}
