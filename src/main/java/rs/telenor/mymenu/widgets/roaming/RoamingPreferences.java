/*
 * Stores one PackageSet of roaming usage counters, package choice and alert flags in a private
 * SharedPreferences file. Callers load a set, add usage to it and save it back. Saving first runs
 * the limit checks, which can start an alert activity, and then writes everything. Because of that
 * order, any alert flag raised during the save is stored together with the counters.
 */
package rs.telenor.mymenu.widgets.roaming;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class RoamingPreferences {
  public static final String PREFS_NAME = "rs.telenor.mymenu.PackageSet";

  public static final String FIELD_MINUTES_INCOMING = "minutesIncoming";
  public static final String FIELD_SECONDS_INCOMING = "secondsIncoming";
  public static final String FIELD_MINUTES_OUTGOING = "minutesOutgoing";
  public static final String FIELD_SECONDS_OUTGOING = "secondsOutgoing";
  public static final String FIELD_SMS = "sms";
  public static final String FIELD_KB = "kb";

  public static final String FIELD_ROAMING_TYPE = "roamingType";
  public static final String FIELD_SETS = "roamingSets";

  public static final String FIELD_SMS_ALARM = "smsAlarm";
  public static final String FIELD_MIN_ALARM = "minAlarm";
  public static final String FIELD_MB_ALARM = "mbAlarm";

  public static final String FIELD_LAST_CALL = "lastCall";

  public static PackageSet loadPackageSet(Context context) {
    SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    // Any key missing from the file loads as zero, an empty string or false. roamingType defaults
    // to 1, which is the value of RoamingPackages.TYPE_TOTAL.
    PackageSet set = new PackageSet(1);

    set.minutesIncoming = settings.getInt(FIELD_MINUTES_INCOMING, 0);
    set.secondsIncoming = settings.getInt(FIELD_SECONDS_INCOMING, 0);

    set.minutesOutgoing = settings.getInt(FIELD_MINUTES_OUTGOING, 0);
    set.secondsOutgoing = settings.getInt(FIELD_SECONDS_OUTGOING, 0);

    set.sms = settings.getInt(FIELD_SMS, 0);
    set.kb = settings.getInt(FIELD_KB, 0);

    set.roamingType = settings.getInt(FIELD_ROAMING_TYPE, 1);
    set.sets = settings.getString(FIELD_SETS, "");

    set.smsAlert = settings.getBoolean(FIELD_SMS_ALARM, false);
    set.minAlert = settings.getBoolean(FIELD_MIN_ALARM, false);
    set.mbAlert = settings.getBoolean(FIELD_MB_ALARM, false);

    return set;
  }

  public static void savePackageSet(Context context, PackageSet set) {
    // resolveType runs before the checks, so whatever it sets on the set is in place when
    // limitSMS, limitMIN and limitMB are read.
    set.resolveType();

    // A limit of 0 turns its check off. Each alert fires once: its flag is set to true, saved, and
    // never cleared by this method, so later saves skip it.
    if (set.limitSMS > 0 && set.sms >= set.limitSMS && !set.smsAlert) {
      set.smsAlert = true;
      // The alert text is handed over through a static field set just before each launch.
      // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity context
      // such as a service.
      RoamingAlertActivity.message = "Potrošili ste količinu SMS saobraćaja iz izabranog paketa.";

      Intent i = new Intent(context, RoamingAlertActivity.class);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(i);
    }

    // Only whole minutes count toward this limit. 3 incoming plus 2 outgoing minutes reach a limit
    // of 5, whatever the seconds fields hold.
    if (set.limitMIN > 0 && set.minutesIncoming + set.minutesOutgoing >= set.limitMIN && !set.minAlert) {
      set.minAlert = true;
      RoamingAlertActivity.message = "Potrošili ste količinu GOVORNOG saobraćaja iz izabranog paketa.";

      Intent i = new Intent(context, RoamingAlertActivity.class);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(i);
    }

    // Data use is kept in kb, so it is compared against the MB limit multiplied by
    // PackageSet.SCALE.
    if (set.limitMB > 0 && set.kb >= set.limitMB * PackageSet.SCALE && !set.mbAlert) {
      set.mbAlert = true;
      RoamingAlertActivity.message = "Potrošili ste količinu DATA saobraćaja iz izabranog paketa.";

      Intent i = new Intent(context, RoamingAlertActivity.class);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(i);
    }

    SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();

    editor.putInt(FIELD_MINUTES_INCOMING, set.minutesIncoming);
    editor.putInt(FIELD_SECONDS_INCOMING, set.secondsIncoming);

    editor.putInt(FIELD_MINUTES_OUTGOING, set.minutesOutgoing);
    editor.putInt(FIELD_SECONDS_OUTGOING, set.secondsOutgoing);

    editor.putInt(FIELD_SMS, set.sms);
    editor.putInt(FIELD_KB, set.kb);

    editor.putInt(FIELD_ROAMING_TYPE, set.roamingType);
    editor.putString(FIELD_SETS, set.sets);

    editor.putBoolean(FIELD_SMS_ALARM, set.smsAlert);
    editor.putBoolean(FIELD_MIN_ALARM, set.minAlert);
    editor.putBoolean(FIELD_MB_ALARM, set.mbAlert);

    // commit writes synchronously, so a load that follows on the same thread sees these values.
    editor.commit();
  }
}
