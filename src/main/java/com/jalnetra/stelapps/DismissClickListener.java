/*
 * No-op handler for the connection-error dialog's button; the AlertDialog closes itself when the
 * button is pressed.
 */
package com.jalnetra.stelapps;

import android.content.DialogInterface;

class DismissClickListener
implements android.content.DialogInterface.OnClickListener {

    final MainActivity mainActivity;

    DismissClickListener(MainActivity mainActivity)
    {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }

}
