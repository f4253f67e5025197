/*
 * Shows MainActivity's support action bar; HideSplashScreen posts it with runOnUiThread because it
 * may be called from the splash timer thread.
 */
package com.jalnetra.stelapps;

class ShowActionBarRunnable implements Runnable {

    final MainActivity mainActivity;

    ShowActionBarRunnable(MainActivity mainActivity)
    {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        this.mainActivity.getSupportActionBar().show();
    }
}
