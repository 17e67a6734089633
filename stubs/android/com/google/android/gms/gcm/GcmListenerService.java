/*
 * Stand-in for com.google.android.gms.gcm.GcmListenerService of the retired Google Cloud Messaging
 * library (play-services-gcm), which no registry serves. Written from the app's one subclass
 * (push/MyGcmListenerService): a started service that hands each received message intent
 * (action com.google.android.c2dm.intent.RECEIVE) to onMessageReceived(from, data) on a worker
 * thread. Nothing delivers GCM messages any more; only an explicit start reaches it.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (intent != null && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
                        Bundle data = intent.getExtras() != null ? intent.getExtras() : new Bundle();
                        onMessageReceived(data.getString("from"), data);
                    }
                } finally {
                    stopSelf(startId);
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
