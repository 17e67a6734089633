package com.google.android.datatransport.runtime;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.quavelia.frontengine.core.elements.common.FELocation;

/**
 * One instance stands in for many single-method callback interfaces. Field kind picks the body for
 * the methods that switch on it; the other methods ignore kind.
 */
public final class a_2 implements OnSuccessListener {
    // Selects which of the bundled callback bodies runs.
    public final int kind;

    /**
     * The caller chooses kind. A value that no switch lists runs the default branch of each method.
     */
    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            // Case 27 copies a non-null location into the static FELocation origin. A null
            // location leaves the previous origin unchanged.
            case 27:
                Location location = (Location) obj;
                if (location != null) {
                    FELocation.originLat = location.getLatitude();
                    FELocation.originLon = location.getLongitude();
                    return;
                }
                return;
            // Every other kind takes a Void result and ignores it.
            default:
                Void ignored = (Void) obj;
                return;
        }
    }
}
