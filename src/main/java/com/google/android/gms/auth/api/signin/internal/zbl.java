/*
 * Base for the sign-in operations zbg, zbi and zbk. Each subclass supplies d for a status-only
 * result and k to make the binder call. a() passes a finished result to g, and the callbacks also
 * call g directly.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

abstract class zbl extends BaseImplementation.ApiMethodImpl {
    public zbl(GoogleApiClient googleApiClient) {
        super(googleApiClient);
        Api api = Auth.a;
        // These checks run only after the super constructor has already received the client.
        Preconditions.k("GoogleApiClient must not be null", googleApiClient);
        Preconditions.k("Api must not be null", api);
        Api.ClientKey clientKey = api.b;
    }

    @Override
    public final void a(AbstractSafeParcelable abstractSafeParcelable) {
        // The cast throws ClassCastException if the parcelable does not implement Result.
        g((Result) abstractSafeParcelable);
    }
}
