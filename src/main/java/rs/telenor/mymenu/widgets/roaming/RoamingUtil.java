/*
 * Sets up three roaming usage trackers held in static fields: a phone-state broadcast receiver, an
 * observer on the SMS provider that counts sent messages, and a PhoneStateListener that measures
 * data between idle periods. registerListeners starts all three and unregisterListeners removes
 * them. The observer and the phone listener are only created when their field is null. The SMS and
 * data paths both load the PackageSet, add usage and save it under the RoamingUtil class lock,
 * then refresh the widget.
 */
package rs.telenor.mymenu.widgets.roaming;

import android.content.Context;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import rs.telenor.mymenu.util.Logger;

public class RoamingUtil {
  private static final String CONTENT_SMS = "content://sms";

  private static TrafficData trafficData;
  private static ContentObserver observer;
  private static CallStateReceiver callStateReceiver;
  private static String lastSentDate;
  private static String lastSentBody;
  private static PhoneStateListener phoneStateListener;
  private static TelephonyManager telephonyManager;
  private static final int MESSAGE_TYPE_SENT = 2;
  private static int totalSmsSent = 0;

  public static void registerListeners(Context context) {
    registerCallListener(context);
    registerContentObserver(context);
    registerPhoneStateListener(context);
  }

  public static void unregisterListeners(Context context) {
    context.getApplicationContext().unregisterReceiver(callStateReceiver);
    context.getContentResolver().unregisterContentObserver(observer);
    // The observer field is cleared so a later registerListeners call creates a new one instead of
    // returning early.
    observer = null;
    if (phoneStateListener != null) {
      telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
      phoneStateListener = null;
    }
  }

  private static void registerCallListener(Context context) {
    callStateReceiver = new CallStateReceiver();
    context.getApplicationContext().registerReceiver(callStateReceiver,
        new IntentFilter("android.intent.action.PHONE_STATE"));
  }

  public static boolean isRoaming(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return tm.isNetworkRoaming();
  }

  private static void registerContentObserver(final Context context) {
    if (observer != null) {
      return;
    }

    // With no Handler, onChange is called directly on the binder thread that delivers the
    // notification, so the SMS read runs off the main thread.
    observer = new ContentObserver(null) {
      public void onChange(boolean selfChange) {
        if (isRoaming(context)) {
          readFromOutgoingSMS(context);
        }
      }
    };

    // Passing true also reports changes to descendant URIs such as the sent box.
    context.getContentResolver().registerContentObserver(Uri.parse(CONTENT_SMS), true, observer);
  }

  /**
   * Static synchronized, so it holds the same RoamingUtil class lock as the data-usage update, and
   * the two load-add-save sequences cannot interleave.
   */
  private static synchronized void readFromOutgoingSMS(Context context) {
    Cursor cursor = null;
    try {
      cursor = context.getContentResolver().query(Uri.parse("content://sms/sent"), null, null,
          null, null);

      String protocol = null;
      int messageType = -1;
      String messageBody = null;

      if (cursor.moveToNext()) {
        int protocolInd = cursor.getColumnIndex("protocol");
        protocol = cursor.getString(protocolInd);
        int messTypeInd = cursor.getColumnIndex("type");
        messageType = cursor.getInt(messTypeInd);
        int dateInd = cursor.getColumnIndex("date");
        cursor.getString(dateInd);
        int bodyInd = cursor.getColumnIndex("body");
        messageBody = cursor.getString(bodyInd);
        int addressInd = cursor.getColumnIndex("address");
        cursor.getString(addressInd);

        int cnt = cursor.getCount();
        // The first read only records the sent-box row count as a baseline. After that, a sent row
        // is charged only when the row count differs from the stored one, so a callback that
        // leaves the count unchanged adds nothing.
        if (totalSmsSent == 0) {
          totalSmsSent = cnt;
        }

        // The cursor is closed before the save. The finally block checks isClosed so it is not
        // closed a second time.
        cursor.close();

        // Only rows with a null protocol and type 2, the sent type, are charged.
        if (protocol == null && messageType == MESSAGE_TYPE_SENT) {
          if (totalSmsSent == cnt) {
            return;
          } else {
            totalSmsSent = cnt;
          }

          int smsCount = 1;

          // The number of SMS charged depends on body length. 150 characters count as 1, 200 as 2
          // and 400 as 3; anything over 306 stays at 3.
          if (messageBody.length() > 160) {
            smsCount = 2;
          }

          if (messageBody.length() > 306) {
            smsCount = 3;
          }

          PackageSet set = RoamingPreferences.loadPackageSet(context);
          set.addSMS(smsCount);
          RoamingPreferences.savePackageSet(context, set);

          RoamingWidget42.updateWidget(context);
        }
      }
    } catch (Exception ex) {
      // Any failure, such as a null cursor, is logged, and nothing is charged for that change.
      Logger.e(ex);
    } finally {
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }
    }
  }

  private static void registerPhoneStateListener(final Context context) {
    if (phoneStateListener != null) {
      return;
    }

    telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (trafficData == null) {
      trafficData = new TrafficData();
    }

    phoneStateListener = new PhoneStateListener() {
      @Override
      public void onDataActivity(int direction) {
        if (!isRoaming(context))
          return;

        // Data is measured only while roaming and only when Device reports a cell value for
        // SysClassNet to read counters for.
        String cell = Device.getDevice().getCell();
        if (cell == null)
          return;

        // Going from idle to active records the start counters. Going from active to idle records
        // the end counters and charges the difference. A change between two active directions,
        // such as in to out, leaves the start untouched, so one burst is measured as a whole.
        if (trafficData.dataActivity == TelephonyManager.DATA_ACTIVITY_NONE
            && direction != TelephonyManager.DATA_ACTIVITY_NONE) {
          trafficData.dataActivity = direction;
          try {
            trafficData.setStart(SysClassNet.getRxBytes(cell), SysClassNet.getTxBytes(cell));
          } catch (Exception e) {
            Logger.e(e);
          }
        } else if (trafficData.dataActivity != TelephonyManager.DATA_ACTIVITY_NONE
            && direction == TelephonyManager.DATA_ACTIVITY_NONE) {
          trafficData.dataActivity = direction;
          try {
            trafficData.setEnd(SysClassNet.getRxBytes(cell), SysClassNet.getTxBytes(cell));
          } catch (Exception e) {
            Logger.e(e);
          }

          int transferedBytes = trafficData.getTransferedBytes();
          // Roaming is checked again at the end of the burst before the bytes are charged.
          if (isRoaming(context)) {
            synchronized (RoamingUtil.class) {
              PackageSet set = RoamingPreferences.loadPackageSet(context);
              set.addBytes(transferedBytes);
              RoamingPreferences.savePackageSet(context, set);
            }

            RoamingWidget42.updateWidget(context);
          }
        }
      }
      // These overrides are empty, and listen subscribes only to data activity.
      public void onCallStateChanged(int state, String incomingNumber) {
      }
      public void onServiceStateChanged(ServiceState serviceState) {
      }
      public void onDataConnectionStateChanged(int state) {
      }
    };
    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_DATA_ACTIVITY);
  }
}
