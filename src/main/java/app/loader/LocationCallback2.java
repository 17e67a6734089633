/*
 * CustomStatement with two unrelated branches picked by kind. Kind 0 stores a map response string
 * in the engine cache, resets autoRefresh and counts down a latch so a waiting thread can
 * continue. Any other kind takes a RootController and a SubmitActionHandler: it asks the fused
 * location client for the last location if coarse location is granted, requests location updates
 * through the activity, then runs the handler.
 */
package app.loader;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;
import com.quavelia.frontengine.core.main.FrontEngine;
import com.quavelia.frontengine.core.util.execution.CustomStatement;

import java.util.concurrent.CountDownLatch;

import app.navigation.SubmitActionHandler;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.ui.RootController;

public final class LocationCallback2 implements CustomStatement {
    public final int kind;
    public final Object target;
    public final Object callback;

    public LocationCallback2(Object target, int kind, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                FrontEngine engine = (FrontEngine) target;
                CountDownLatch latch = (CountDownLatch) callback;
                // value must be the response string; if caching or the reset throws, countDown is
                // skipped and the waiting thread is not released.
                engine.cache.cacheMapResponse((String) value);
                engine.autoRefresh.reset();
                latch.countDown();
                return;
            }
            default: {
                RootController controller = (RootController) target;
                SubmitActionHandler handler = (SubmitActionHandler) callback;

                MainActivity activity = controller.activity;

                // The location client is called only when coarse location is granted.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    LocationServices.getFusedLocationProviderClient(activity).getLastLocation()
                            .addOnSuccessListener(activity, new com.google.android.datatransport.runtime.a_2(27));
                }

                // Updates are requested whether or not the permission check passed, and the
                // handler gets null straight after, without waiting for the last-location result.
                activity.requestLocationUpdates();
                handler.accept(null);
                return;
            }
        }
    }
}
