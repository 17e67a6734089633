/*
 * Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging of the retired Google Cloud
 * Messaging library (play-services-gcm), which no registry serves. Only the members the app calls
 * (push/MyGcmListenerService, push/RegistrationIntentService). GCM no longer exists, so an
 * upstream send fails the way the library reports an unreachable service: an IOException.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging();
    }

    public void send(String to, String msgId, Bundle data) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
