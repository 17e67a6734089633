package com.google.android.datatransport.runtime;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.os.Build;
import android.text.Editable;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.datepicker.f;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.quavelia.frontengine.core.elements.common.FELocation;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import rs.telenor.mymenu.MainActivity;

/**
 * One instance stands in for many single-method callback interfaces. Field b picks the body for
 * the methods that switch on it; the other methods ignore b.
 */
public final class a_2 implements TransportScheduleCallback, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, ComponentRegistrarProcessor, Deferred.DeferredHandler, Continuation, Transformer, ComponentFactory, SuccessContinuation, FirebaseAppLifecycleListener, OnCompleteListener, OnSuccessListener, OnFailureListener {
    // Selects which of the bundled callback bodies runs.
    public final int b;

    /**
     * The coordinator argument is not used. b is fixed at 9, which matches no case, so every
     * switch takes its default branch.
     */
    public a_2(SessionReportingCoordinator sessionReportingCoordinator) {
        this.b = 9;
    }

    /**
     * The caller chooses i. A value that no switch lists runs the default branch of each method.
     */
    public a_2(int i) {
        this.b = i;
    }

    @Override
    public final void a(Object obj) {
        switch (this.b) {
            // Case 27 copies a non-null location into the static FELocation origin. A null
            // location leaves the previous origin unchanged.
            case 27:
                Location location = (Location) obj;
                int i = MainActivity.ZERO;
                if (location != null) {
                    FELocation.originLat = location.getLatitude();
                    FELocation.originLon = location.getLongitude();
                    return;
                }
                return;
            // Every other b takes a Void result and ignores it.
            default:
                Void ignored = (Void) obj;
                return;
        }
    }

    @Override
    public final CornerSize c(CornerSize cornerSize) {
        int n = MaskableFrameLayout.n;
        // Only absolute sizes are wrapped in a ClampedCornerSize. All other kinds of CornerSize
        // are returned unchanged.
        if (cornerSize instanceof AbsoluteCornerSize) {
            return new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).a);
        }
        return cornerSize;
    }

    @Override
    public final int e(Editable editable) {
        int[][] states = TextInputLayout.M0;
        // A null editable counts as length 0.
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }

    @Override
    public final String f(Context context) {
        switch (this.b) {
            // Case 3 returns the target SDK as a decimal string, or "" when there is no
            // ApplicationInfo.
            case 3:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    return String.valueOf(applicationInfo.targetSdkVersion);
                }
                return "";
            case 4:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                // f.a is only called on API 24 and above. Below that, or without ApplicationInfo,
                // the result is "".
                return (applicationInfo2 == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(f.a(applicationInfo2));
            case 5:
                // The first matching feature wins, in the order tv, watch, auto, embedded.
                // Embedded is only checked on API 26 and above. No match gives "".
                int sdkInt = Build.VERSION.SDK_INT;
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                }
                if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    return "embedded";
                }
                return "";
            // A null installer package name gives "". Otherwise the name is passed through
            // FirebaseCommonRegistrar.a.
            default:
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    return FirebaseCommonRegistrar.a(installerPackageName);
                }
                return "";
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.b) {
            // Case 10 serialises the report to JSON and returns its UTF-8 bytes.
            case 10:
                CrashlyticsReport crashlyticsReport = (CrashlyticsReport) obj;
                DataTransportCrashlyticsReportSender.c.getClass();
                return CrashlyticsReportJsonTransform.a.b(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
            // Every other b expects a PerfMetric.
            default:
                return ((PerfMetric) obj).t();
        }
    }

    /**
     * Intentionally empty.
     */
    @Override
    public final void j(Provider provider) {
    }

    @Override
    public final List b(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final Task g(Object obj) {
        // The fetch response is ignored. The result is an already-completed task holding null.
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
        return Tasks.e(null);
    }

    @Override
    public final Object d(ComponentContainer componentContainer) {
        // Each case returns one registrar's factory. The default, which includes b 9 and unlisted
        // values, goes to FirebasePerfRegistrar.a.
        switch (this.b) {
            case 11:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 15:
                return FirebaseSessionsRegistrar.f(componentContainer);
            case 16:
                return FirebaseSessionsRegistrar.e(componentContainer);
            case 17:
                return FirebaseSessionsRegistrar.d(componentContainer);
            case 18:
                return FirebaseSessionsRegistrar.c(componentContainer);
            case 19:
                return FirebaseSessionsRegistrar.a(componentContainer);
            case 20:
                return FirebaseSessionsRegistrar.b(componentContainer);
            case 21:
                return AbtRegistrar.a(componentContainer);
            case 22:
                return TransportRegistrar.c(componentContainer);
            case 23:
                return TransportRegistrar.b(componentContainer);
            case 24:
                return TransportRegistrar.a(componentContainer);
            default:
                return FirebasePerfRegistrar.a(componentContainer);
        }
    }

    /**
     * The failure, completion and provider callbacks do nothing.
     */
    @Override
    public final void k(Exception exc) {
    }

    @Override
    public final void l(Exception exc) {
    }

    @Override
    public final void i(Task task) {
    }

    /**
     * Returns true only when the task succeeded. If the file then cannot be deleted, that is
     * logged but the result is still true.
     */
    @Override
    public final Object h(Task task) {
        boolean z = false;
        Logger logger = Logger.a;
        if (task.q()) {
            CrashlyticsReportWithSessionId crashlyticsReportWithSessionId = (CrashlyticsReportWithSessionId) task.m();
            logger.b("Crashlytics report successfully enqueued to DataTransport: " + crashlyticsReportWithSessionId.c(), null);
            File reportFile = crashlyticsReportWithSessionId.b();
            // The report file is removed only after a successful enqueue. A failed task leaves the
            // file on disk.
            if (reportFile.delete()) {
                logger.b("Deleted report file: " + reportFile.getPath(), null);
            } else {
                logger.f(null, "Crashlytics could not delete report file: " + reportFile.getPath());
            }
            z = true;
        } else {
            logger.f(task.l(), "Crashlytics report could not be enqueued to DataTransport");
        }
        return Boolean.valueOf(z);
    }
}
