/*
 * Adapts two callbacks, with arg typed by the role in use: onResponse passes the answer to the
 * CustomStatement in arg, and onComplete saves a successful task's result as the push token with
 * arg as the Context. An arg of the other type fails its cast with ClassCastException.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.quavelia.frontengine.core.map.FEMapResponse;
import com.quavelia.frontengine.core.util.execution.CustomStatement;
import com.quavelia.frontengine.core.util.execution.ExecutorManager;

/**
 * Kind 10 hands the page's answer to a statement (an FEMapResponse); kind 11 takes the push token
 * when its task completes.
 */
public final class c_2 implements FEMapResponse, OnCompleteListener {
    public final int kind;
    public final Object arg;

    public c_2(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onResponse(String response) {
        ((CustomStatement) arg).accept(response);
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The kind-8 job writes the result string under fcmToken in an FESettings built on
            // arg.
            ExecutorManager.execute(new androidx.core.content.res.a_2((Context) arg, 8, task.getResult()));
        }
    }
}
