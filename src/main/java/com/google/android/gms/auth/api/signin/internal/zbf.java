/*
 * Receives the d1 callback. A non-null account is first written to the zbn singleton's storage
 * under that instance's lock, and the result is then handed to the waiting zbg operation.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

final class zbf extends zba {
    public final zbg f;

    public zbf(zbg operation) {
        this.f = operation;
    }

    @Override
    public final void d1(GoogleSignInAccount googleSignInAccount, Status status) {
        if (googleSignInAccount != null) {
            // Persist the signed-in account before delivering the result.
            zbn signInCache = zbn.a(null);
            synchronized (signInCache) {
                signInCache.a.c(googleSignInAccount, null);
            }
        }
        // The result is delivered even when the account is null, so the status alone then tells
        // the outcome.
        this.f.g(new GoogleSignInResult(googleSignInAccount, status));
    }
}
