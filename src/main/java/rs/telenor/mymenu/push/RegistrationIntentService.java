/*
 * Obtains this device's GCM instance-ID token for the app's sender ID, posts it to the server as
 * device_id, and records whether that worked. onHandleIntent runs on the IntentService worker
 * thread, so the blocking token and network calls are made directly. Whatever the outcome, a local
 * REGISTRATION_COMPLETE broadcast follows.
 */
package rs.telenor.mymenu.push;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.net.AppLinks;
import rs.telenor.mymenu.net.DownloadData;
import rs.telenor.mymenu.util.AppPreferences;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;

public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("TelenorMyMenuGCMRegistrationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            // sendRegistrationToServer rethrows its errors, so reaching the next line
            // means the token was obtained and posted.
            sendRegistrationToServer(token);

            // Success is recorded in two places: the default SharedPreferences under
            // SENT_TOKEN_TO_SERVER, and AppPreferences' own flag. The AppPreferences flag requires
            // AppPreferences.initialize to have run earlier in this process.
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true).apply();
            Logger.i("-------------- device id");
            Logger.i("-------------- device id");
            AppPreferences.setSentToken(true);
        } catch (Exception e) {
            Logger.e(e);
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false).apply();
            AppPreferences.setSentToken(false);
        }
        // Sent after both success and failure. The intent carries no result, so receivers learn
        // the outcome only from the stored SENT_TOKEN_TO_SERVER value.
        Intent registrationComplete = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Posts the token as device_id. Errors are logged and rethrown.
     */
    private void sendRegistrationToServer(String token) {
        String response = null;
        try {
            response = DownloadData.getPostData(AppLinks.HOST + "/mojtelenor/?q=notification/set_device_id", "device_id=" + token);
            ServerResponse serverResponse = JSONParser.parse(response, ServerResponse.class);
        } catch (Exception e) {
            Logger.e(e);
            throw new RuntimeException(e);
        }
    }
}
