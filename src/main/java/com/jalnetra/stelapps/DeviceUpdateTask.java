/*
 * Sends the device's hardware ID and current language to the server as a form POST on an AsyncTask
 * worker thread. MainActivity starts it when the app version or the stored language changes. Every
 * failure, including a non-200 reply, is caught and dropped, so the task finishes with null and
 * reports nothing back.
 */
package com.jalnetra.stelapps;

import android.content.Context;
import android.os.AsyncTask;

import com.a.a.Device;
import com.a.a.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;

class DeviceUpdateTask extends AsyncTask<Void, Void, Void>
{
    final MainActivity mainActivity;

    DeviceUpdateTask(MainActivity mainActivity)
    {
            super();
        this.mainActivity = mainActivity;
    }

    @Override
    protected Void doInBackground(Void... params) {

        try
        {
            Context context = MainActivity.getActivity();
            String hwid = Device.getHardwareId(MainActivity.getActivity());
            String selectedLanguage = Locale.getDefault().getLanguage();

            HttpClient client = new DefaultHttpClient();
            // With Expect: 100-continue turned off, the client sends the form body at once instead
            // of waiting for an interim reply from the server.
            client.getParams().setBooleanParameter(
                    CoreProtocolPNames.USE_EXPECT_CONTINUE, false);

            // Debuggable builds post to the /test variant of the path, for example the server URL
            // plus /device/update/test.
            String updateUrl = Config.getServerURL(context) + (Utils.isDebuggable(context) ?
                    "/device/update/test" : "/device/update");
            HttpPost request = new HttpPost(updateUrl);

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("hwid", hwid));
            nameValuePairs.add(new BasicNameValuePair("language", selectedLanguage));
            request.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = client.execute(request);
            int status = response.getStatusLine().getStatusCode();
            // Throwing here only leaves the try block; the empty catch below swallows it along
            // with any network error.
            if(status != 200) {
                String message = EntityUtils.toString(response.getEntity(), "UTF-8");
                throw new HttpException(String.format("%d Status Code - %s", status, message));
            }
        }
        catch (Exception ex) {}


        return null;
    }

}
