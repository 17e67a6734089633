/*
 * Base for the sign-in callback binder: Y0, d1 and n1 each throw UnsupportedOperationException
 * unless a subclass overrides them, so zbf, zbh and zbj each override only the one callback their
 * operation expects.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class zba extends zbq {

    public zba() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public void Y0(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void d1(GoogleSignInAccount googleSignInAccount, Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void n1(Status status) {
        throw new UnsupportedOperationException();
    }
}
