/*
 * Loader that blocks for a bounded time until enough permits arrive. The semaphore starts with
 * zero permits, e() drains any that are left and then calls k(), and i() waits for one permit per
 * client in the set whose c() returns true. i() always returns null, so callers learn nothing from
 * its result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class zbc extends AsyncTaskLoader implements SignInConnectionListener {
    public final Semaphore k;
    public final Set l;

    public zbc(Context context, Set set) {
        this.c = false;
        this.d = false;
        this.e = true;
        this.f = false;
        this.g = false;
        this.b = context.getApplicationContext();
        this.k = new Semaphore(0);
        this.l = set;
    }

    @Override
    public final void e() {
        // Dropping permits left from an earlier load keeps them from counting toward this load's
        // wait.
        this.k.drainPermits();
        k();
    }

    @Override
    public final Object i() {
        int i = 0;
        for (GoogleApiClient googleApiClient : (Set<GoogleApiClient>) this.l) {
            if (googleApiClient.c()) {
                i++;
            }
        }
        try {
            // The boolean result is ignored, so a timeout looks the same as success; with 3
            // matching clients it waits up to 5 seconds for 3 permits, and with 0 it returns at
            // once.
            this.k.tryAcquire(i, 5L, TimeUnit.SECONDS);
            return null;
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            // Restoring the interrupt flag lets code further up see that the thread was
            // interrupted.
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
