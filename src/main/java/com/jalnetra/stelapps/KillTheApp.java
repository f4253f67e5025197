/*
 * Ends the whole process with System.exit(0). MainActivity posts it in onStop and cancels it in
 * onStart.
 */
package com.jalnetra.stelapps;

public class KillTheApp
        implements Runnable
    {

        final MainActivity mainActivity;

        public KillTheApp(MainActivity mainActivity)
        {
            super();
            this.mainActivity = mainActivity;
        }

        @Override
        public void run()
        {
            System.exit(0);
        }
    }
