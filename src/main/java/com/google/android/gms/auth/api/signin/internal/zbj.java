/*
 * Forwards the Y0 status from the service to the zbk operation that created it.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Status;

final class zbj extends zba {
    public final zbk f;

    public zbj(zbk operation) {
        this.f = operation;
    }

    @Override
    public final void Y0(Status status) {
        this.f.g(status);
    }
}
