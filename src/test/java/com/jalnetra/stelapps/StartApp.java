/*
 * Launches MainActivity against a local Backend, prints the action items, the tabs and current
 * page when the daily adapter holds reviews, and any alert left showing, then draws the whole
 * window into target/start.png. The try/finally stops the server even when launching or drawing
 * throws. NATIVE graphics mode lets the drawing produce real pixels.
 */
package com.jalnetra.stelapps;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: runs the app under Robolectric against the backend stand-in (stubs/data, or the
 * folder given by -Ddata=DIR) and prints what the main screen shows. Not a test: run it with
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Harness.startBackend(new File(System.getProperty("data", "stubs/data")));
        try {
            MainActivity activity = Harness.launch();
            System.out.println("Action items: " + Harness.visibleActions(activity));
            if (activity.getMainFragment().getDailyBarAdapter().getReviews() != null) {
                System.out.println("Tabs: " + Harness.tabTexts(activity));
                System.out.println("Current page: " + Harness.currentPage(activity));
            }
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing())
                System.out.println("Dialog: " + org.robolectric.Shadows.shadowOf(dialog).getMessage());

            View root = activity.getWindow().getDecorView();
            // The decor view has to be laid out by now, since its width and height size the bitmap
            // and createBitmap rejects a zero size.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved as target/start.png");
        } finally {
            backend.stop();
        }
    }
}
