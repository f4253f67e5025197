/*
 * Reports each share target the user picks from the action bar to MainActivity.TrackShare, passing
 * the target app's package name.
 */
package com.jalnetra.stelapps;

import android.content.Intent;
import android.support.v7.widget.ShareActionProvider;

class ShareTargetListener
        implements ShareActionProvider.OnShareTargetSelectedListener {

        final MainActivity mainActivity;

        ShareTargetListener(MainActivity mainActivity)
        {
            super();
            this.mainActivity = mainActivity;
        }

        @Override
        public boolean onShareTargetSelected(ShareActionProvider source,
                                             Intent intent) {

            String name = intent.getComponent().getPackageName();

            this.mainActivity.TrackShare(name);

            // Returning false leaves the provider to launch the share intent as usual.
            return false;

    }

}
