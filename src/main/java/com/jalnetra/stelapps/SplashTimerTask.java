package com.jalnetra.stelapps;

import java.util.TimerTask;

/**
 * Runs on the Timer thread and marks the minimum splash time as over.
 */
class SplashTimerTask extends TimerTask {

    final MainActivity mainActivity;

    SplashTimerTask(MainActivity mainActivity)
    {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {

        this.mainActivity.canHideSplash = true;
        this.mainActivity.HideSplashScreenIfLoadingFinished();

    }

}
