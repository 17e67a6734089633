/*
 * Background service that, once the phone returns to idle, charges the newest call-log entry to
 * the stored roaming package and refreshes the widget. onCreate starts a background HandlerThread.
 * onStart posts each intent to that thread with its start id. The worker runs onHandleIntent and
 * then stopSelf for that id, so intents are handled one at a time off the main thread. The static
 * lastCallDate stops one call from being counted twice when several idle broadcasts follow it.
 */
package rs.telenor.mymenu.widgets.roaming;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import rs.telenor.mymenu.util.Logger;

public class RoamingService extends Service {
  private static final String THREAD_NAME = "RoamingServiceWorkerThread";

  private volatile Looper mServiceLooper;
  private volatile ServiceHandler mServiceHandler;

  private static long lastCallDate = 0;

  // Handler that receives messages from the thread
  private final class ServiceHandler extends Handler {
    public ServiceHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      onHandleIntent((Intent) msg.obj);
      stopSelf(msg.arg1);
    }
  }

  protected void onHandleIntent(Intent intent) {
    final Context context = getApplicationContext();
    String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

    if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
      // Only the idle state does any work; the offhook and ringing branches are empty.
      if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
        // Waits 500 ms before reading the call log. The loop waits again for the remainder because
        // wait can return early. Math.max keeps the argument at least 1, since wait(0) would block
        // until notified.
        long timeout = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < timeout) {
          synchronized (this) {
            try {
              wait(Math.max(1, timeout - System.currentTimeMillis()));
            } catch (Exception e) {
              Logger.e(e);
            }
          }
        }

        getCall(context);
        RoamingWidget42.updateWidget(context);
      } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
        // nothing
      } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
        // nothing
      }
    }
  }

  private void getCall(Context context) {
    if (!RoamingUtil.isRoaming(context))
      return;

    // Sorted by date descending, so the first row is the most recent call.
    Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null,
        "date DESC");

    int typeIndex  = cursor.getColumnIndex(CallLog.Calls.TYPE);
    int dateIndex = cursor.getColumnIndex(CallLog.Calls.DATE);
    int durationIndex = cursor.getColumnIndex(CallLog.Calls.DURATION);

    // An empty call log leaves the package untouched. Missed calls and other types fall through
    // the switch without being counted.
    if (cursor.moveToFirst()) {
      long duration = cursor.getLong(durationIndex);
      long callDate = cursor.getLong(dateIndex);

      int type = cursor.getInt(typeIndex);

      PackageSet set = RoamingPreferences.loadPackageSet(context);

      switch (type) {
      case CallLog.Calls.INCOMING_TYPE:
        // A matching date means this call was already counted. lastCallDate is static, so the
        // check only holds while the process lives.
        if (callDate != lastCallDate) {
          set.addIncomingCall(duration);
          RoamingPreferences.savePackageSet(context, set);
          lastCallDate = callDate;
        }

        break;

      case CallLog.Calls.OUTGOING_TYPE:
        if (callDate != lastCallDate) {
          set.addOutgoingCall(duration);
          RoamingPreferences.savePackageSet(context, set);
          lastCallDate = callDate;
        }

        break;
      }
    }

    cursor.close();
  }

  @Override
  public void onCreate() {
    super.onCreate();

    HandlerThread thread = new HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
    thread.start();

    mServiceLooper = thread.getLooper();
    mServiceHandler = new ServiceHandler(mServiceLooper);
  }

  @Override
  public void onStart(final Intent intent, final int startId) {
    Message msg = mServiceHandler.obtainMessage();
    msg.arg1 = startId;
    msg.obj = intent;
    mServiceHandler.post(new Runnable() {
      public void run() {
        onHandleIntent(intent);
        stopSelf(startId);
      }
    });
  }

  @Override
  public void onDestroy() {
    // Quitting the looper ends the worker thread and drops any intents still queued on it.
    mServiceLooper.quit();
  }

  @Override
  public IBinder onBind(Intent arg0) {
    // Returning null means clients cannot bind; the service is only driven by start intents.
    return null;
  }

}
