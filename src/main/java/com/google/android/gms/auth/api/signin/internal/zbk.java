/*
 * Operation that sends the client's options to the sign-in service with transaction code 103 and
 * completes through zbj. Its result is the bare Status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zbk extends zbl {
    @Override
    public final Result d(Status status) {
        // Status already implements Result, so no wrapping is needed.
        return status;
    }

    @Override
    public final void k(Api.AnyClient anyClient) throws RemoteException {
        zbe signInClient = (zbe) anyClient;
        com.google.android.gms.internal.auth_api.zba service = (zbs) signInClient.w();
        zbj callbacks = new zbj(this);
        // The same B built in the zbe constructor is sent here, so its nonce is shared with zbi
        // calls from that client.
        GoogleSignInOptions options = signInClient.B;
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.g);
        int ignored = com.google.android.gms.internal.auth_api.zbc.a;
        parcel.writeStrongBinder(callbacks);
        // The options follow the token and callback binder in the parcel, in the order they are
        // read back.
        com.google.android.gms.internal.auth_api.zbc.c(parcel, options);
        service.v(parcel, 103);
    }

    public zbk(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }
}
