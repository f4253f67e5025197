/*
 * Runs once on the splash Timer's thread: it marks the minimum splash time as passed, hides the
 * splash if reviews have loaded, then cancels its own timer.
 */
package com.jalnetra.stelapps;

import java.util.Timer;
import java.util.TimerTask;

class SplashTimerTask extends TimerTask {

    final MainActivity mainActivity;
    final Timer timer;

    SplashTimerTask(MainActivity mainActivity, Timer timer)
    {
        super();
        this.mainActivity = mainActivity;
        this.timer = timer;
    }

    @Override
    public void run() {

        this.mainActivity.canHideSplash = true;
        this.mainActivity.HideSplashScreenIfLoadingFinished();
        this.timer.cancel();

    }

}
