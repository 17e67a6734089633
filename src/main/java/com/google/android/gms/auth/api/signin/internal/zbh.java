/*
 * Forwards the n1 status from the service to the zbi operation that created it.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Status;

final class zbh extends zba {
    public final zbi f;

    public zbh(zbi operation) {
        this.f = operation;
    }

    @Override
    public final void n1(Status status) {
        this.f.g(status);
    }
}
