package com.jalnetra.stelapps;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * If obtaining the ID throws IOException, nothing is sent or saved and "" is returned. If sending
 * it fails, it is not saved, so a later start registers again.
 */
class GcmRegistrationTask extends AsyncTask<Void, Void, String> {
    final MainActivity mainActivity;

    GcmRegistrationTask(MainActivity mainActivity)
    {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    protected String doInBackground(Void... params) {
        String msg = "";

        try {

            // Created once and kept on the activity, so later runs reuse it.
            if (this.mainActivity.gcm == null) {

                Context context = MainActivity.getActivity();
                this.mainActivity.gcm = GoogleCloudMessaging.getInstance(context);

            }

            String regid = this.mainActivity.gcm.register(MainActivity.SENDER_ID);
            msg = regid;

            // Données nécessaires qui sera utilisé lorsque vous envoyez un
            // un message du serveur aux périphériques comme un haut niveau de message

            this.mainActivity.sendRegistrationIdToBackend(regid);
            this.mainActivity.setRegIdInSharedPreferences(MainActivity.getActivity(), regid);

        } catch (IOException ex) {

        }

        return msg;
    }
}
