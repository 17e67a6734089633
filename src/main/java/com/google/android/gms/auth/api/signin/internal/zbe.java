/*
 * Client for the sign-in service whose constructor fixes the options that zbi and zbk later send.
 * It starts from a copy of the given GoogleSignInOptions, or from a default builder when none are
 * given. It then puts a fresh random nonce in field i, adds every scope from the client settings
 * and builds B. r() and x() share one descriptor string, so the binder lookup and the service name
 * always agree.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.internal.auth_api.zbas;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class zbe extends GmsClient {
    public final GoogleSignInOptions B;

    public zbe(Context context, Looper looper, ClientSettings clientSettings, GoogleSignInOptions googleSignInOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 91, clientSettings, connectionCallbacks, onConnectionFailedListener);
        GoogleSignInOptions.Builder builder;
        Set set = clientSettings.c;
        if (googleSignInOptions != null) {
            builder = new GoogleSignInOptions.Builder(0);
            builder.a = new HashSet();
            builder.h = new HashMap();
            // Copying the scope set means the scopes added below never change the caller's options
            // object.
            builder.a = new HashSet(googleSignInOptions.l);
            builder.b = googleSignInOptions.o;
            builder.c = googleSignInOptions.p;
            builder.d = googleSignInOptions.n;
            builder.e = googleSignInOptions.q;
            builder.f = googleSignInOptions.m;
            builder.g = googleSignInOptions.r;
            builder.h = GoogleSignInOptions.y(googleSignInOptions.s);
            builder.i = googleSignInOptions.t;
        } else {
            builder = new GoogleSignInOptions.Builder();
        }
        // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING, so the 16 random bytes (128 bits) become
        // 22 characters with no trailing equals signs.
        byte[] nonceBytes = new byte[16];
        zbas random = zbas.a;
        random.nextBytes(nonceBytes);
        builder.i = Base64.encodeToString(nonceBytes, 11);
        if (!set.isEmpty()) {
            // Each scope goes into a HashSet, so a scope already present from the copied options
            // is not added twice.
            for (Scope scope : (Set<Scope>) set) {
                Scope[] scopeArr = new Scope[0];
                HashSet hashSet = builder.a;
                hashSet.add(scope);
                hashSet.addAll(Arrays.asList(scopeArr));
            }
        }
        this.B = builder.a();
    }

    @Override
    public final int l() {
        return 12451000;
    }

    @Override
    public final IInterface r(IBinder iBinder) {
        // A null binder gives a null interface instead of a wrapper.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        // An in-process object of type zbs is returned as it is. Otherwise the binder is wrapped
        // in a new zbs that carries the same descriptor.
        return queryLocalInterface instanceof zbs ? (zbs) queryLocalInterface : new zbs(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    @Override
    public final String x() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String y() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
