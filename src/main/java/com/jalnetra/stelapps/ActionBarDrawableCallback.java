/*
 * Drives a drawable used as the platform action bar's background. Each invalidation sets it as the
 * background again, and animation frames are scheduled and cancelled on MainActivity's main-thread
 * handler.
 */
package com.jalnetra.stelapps;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

@SuppressLint("NewApi")
class ActionBarDrawableCallback implements Drawable.Callback {

    final MainActivity mainActivity;

    ActionBarDrawableCallback(MainActivity mainActivity)
    {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
            this.mainActivity.getActionBar().setBackgroundDrawable(drawable);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // The drawable passes an uptime timestamp, which is the time base postAtTime expects.
        this.mainActivity.handler.postAtTime(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        this.mainActivity.handler.removeCallbacks(what);
    }

}
