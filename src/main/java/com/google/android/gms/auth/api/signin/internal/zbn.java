/*
 * Process-wide holder of the sign-in Storage. The first call to a or c builds it, and later calls
 * return the same instance. The constructor looks up the default account id and parses that
 * account's stored options JSON, but it keeps neither the id nor the parsed options. b() removes
 * everything from the storage while holding the storage's lock.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class zbn {
    public static zbn b;
    public final Storage a;

    public zbn(Context context) {
        Storage storage = Storage.a(context);
        this.a = storage;
        storage.b();
        String accountId = storage.d("defaultGoogleSignInAccount");
        // A null or empty account id skips the options lookup entirely.
        if (!TextUtils.isEmpty(accountId)) {
            String optionsJson = storage.d(Storage.f("googleSignInOptions", accountId));
            if (optionsJson != null) {
                try {
                    // The parsed options are discarded, and a JSONException is swallowed so bad
                    // stored data cannot stop construction.
                    GoogleSignInOptions.u(optionsJson);
                } catch (JSONException ignored) {
                }
            }
        }
    }

    /**
     * The context is first turned into the application context and then passed to c. The method
     * lock and the zbn.class block use the same monitor, which Java allows to be entered again.
     */
    public static synchronized zbn a(Context context) {
        zbn instance;
        synchronized (zbn.class) {
            instance = c(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Only the first call's context is used, and every later call gets the cached instance
     * whatever context it passes.
     */
    public static synchronized zbn c(Context context) {
        synchronized (zbn.class) {
            zbn existing = b;
            if (existing != null) {
                return existing;
            }
            zbn created = new zbn(context);
            b = created;
            return created;
        }
    }

    public final synchronized void b() {
        Storage storage = this.a;
        ReentrantLock reentrantLock = storage.a;
        reentrantLock.lock();
        try {
            // All entries are cleared, not just the sign-in keys. The finally block frees the lock
            // even if clearing throws.
            storage.b.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }
}
