/*
 * Operation that calls the sign-in service with transaction code 101 and a zbf callback, whose d1
 * reply completes it. d builds the result used when only a status is known.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zbg extends zbl {
    @Override
    public final Result d(Status status) {
        // The account is null because d has only a status to work with.
        return new GoogleSignInResult(null, status);
    }

    @Override
    public final void k(Api.AnyClient anyClient) throws RemoteException {
        // w() is cast to zbs, which holds only if zbe.r built the interface.
        com.google.android.gms.internal.auth_api.zba service = (zbs) ((zbe) anyClient).w();
        zbf callbacks = new zbf(this);
        Parcel parcel = Parcel.obtain();
        // The parcel is written in this order: interface token, callback binder, then an int. The
        // receiving side reads the fields back in that same order.
        parcel.writeInterfaceToken(service.g);
        int ignored = com.google.android.gms.internal.auth_api.zbc.a;
        parcel.writeStrongBinder(callbacks);
        parcel.writeInt(0);
        service.v(parcel, 101);
    }

    protected zbg() {
        super(null);
    }
}
