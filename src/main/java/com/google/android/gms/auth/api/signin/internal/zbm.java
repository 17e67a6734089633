/*
 * Sign-out reset across the process. It clears the stored sign-in data, calls d() on each
 * GoogleApiClient that GoogleApiClient.a() returns, and then notifies the shared GoogleApiManager
 * if one exists.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.logging.Logger;

import java.util.Set;

public final class zbm {
    public static final Logger a = new Logger("GoogleSignInCommon");

    public static void a(Context context) {
        zbn.a(context).b();
        for (GoogleApiClient googleApiClient : (Set<GoogleApiClient>) GoogleApiClient.a()) {
            googleApiClient.d();
        }
        // Holding GoogleApiManager.r while reading s keeps the check and the use of the instance
        // together.
        synchronized (GoogleApiManager.r) {
            GoogleApiManager manager = GoogleApiManager.s;
            if (manager != null) {
                manager.i.incrementAndGet();
                Handler handler = manager.n;
                // Posting at the front of the queue makes message 10 run before messages already
                // waiting on the handler.
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
