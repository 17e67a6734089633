/*
 * Stand-in for com.google.android.gms.iid.InstanceID of the retired GCM Instance ID library
 * (play-services-iid), which no registry serves. Only the members the app calls
 * (push/RegistrationIntentService). No GCM token can be issued any more, so getToken fails the way
 * the library reports an unreachable service: an IOException.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class InstanceID {

    public static InstanceID getInstance(Context context) {
        return new InstanceID();
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
