/*
 * Maps a roaming type and a string of one-letter set codes to the minutes, SMS and MB the chosen
 * packages include. Each getter handles only the personal and business types. It tests the set
 * string with contains for its two letters and adds fixed amounts, so any other type returns 0.
 */
package rs.telenor.mymenu.widgets.roaming;

public class RoamingPackages {
  public static final String[] items = new String[] {
    "Standardna roming tarifa",
    "TravelSure 10 / TravelSure 50",
    "TravelSure MIN Start",
    "TravelSure MIN Plus",
    "TravelSure SMS Start",
    "TravelSure SMS Plus",
    "TravelSure MB Start",
    "TravelSure MB Plus",
    "Biz TravelSure Start",
    "Biz TravelSure Plus"
  };

  public static final int TYPE_TOTAL = 1;
  public static final int TYPE_TRAVELSURE_1050 = 2;

  public static final int TYPE_PERSONAL = 3;
  public static final int TYPE_BUSINESS = 4;

  /**
   * Set codes are single letters stored together in one string, so "AC" holds two packages. The
   * sets argument must be non-null, because contains on null throws NullPointerException.
   */
  public static final String TYPE_TRAVELSURE_MIN_START = "A";
  public static final String TYPE_TRAVELSURE_MIN_PLUS = "B";
  public static final String TYPE_TRAVELSURE_SMS_START = "C";
  public static final String TYPE_TRAVELSURE_SMS_PLUS = "D";
  public static final String TYPE_TRAVELSURE_MB_START = "E";
  public static final String TYPE_TRAVELSURE_MB_PLUS = "F";
  public static final String TYPE_BIZ_TRAVELSURE_START = "G";
  public static final String TYPE_BIZ_TRAVELSURE_PLUS = "H";

  public static int getMin(int type, String sets) {
    int min = 0;

    if (type == TYPE_PERSONAL) {
      // Start assigns and Plus adds, so the Start check has to come first. "AB" gives 10 + 50 =
      // 60, "B" alone gives 50, and "" gives 0.
      if (sets.contains(TYPE_TRAVELSURE_MIN_START))
        min = 10;
      if (sets.contains(TYPE_TRAVELSURE_MIN_PLUS))
        min += 50;
    } else if (type == TYPE_BUSINESS) {
      // Business sets use the same letters G and H in all three getters, so "GH" yields 60
      // minutes, 60 SMS and 60 MB.
      if (sets.contains(TYPE_BIZ_TRAVELSURE_START))
        min = 10;
      if (sets.contains(TYPE_BIZ_TRAVELSURE_PLUS))
        min += 50;
    }

    return min;
  }

  public static int getSMS(int type, String sets) {
    int sms = 0;

    if (type == TYPE_PERSONAL) {
      // Personal SMS sets give more than minute sets: "CD" gives 20 + 100 = 120, while "AB" in
      // getMin gives only 60.
      if (sets.contains(TYPE_TRAVELSURE_SMS_START))
        sms = 20;
      if (sets.contains(TYPE_TRAVELSURE_SMS_PLUS))
        sms += 100;
    } else if (type == TYPE_BUSINESS) {
      if (sets.contains(TYPE_BIZ_TRAVELSURE_START))
        sms = 10;
      if (sets.contains(TYPE_BIZ_TRAVELSURE_PLUS))
        sms += 50;
    }

    return sms;
  }

  public static int getMB(int type, String sets) {
    int mb = 0;

    if (type == TYPE_PERSONAL) {
      if (sets.contains(TYPE_TRAVELSURE_MB_START))
        mb = 20;
      if (sets.contains(TYPE_TRAVELSURE_MB_PLUS))
        mb += 100;
    } else if (type == TYPE_BUSINESS) {
      if (sets.contains(TYPE_BIZ_TRAVELSURE_START))
        mb = 10;
      if (sets.contains(TYPE_BIZ_TRAVELSURE_PLUS))
        mb += 50;
    }

    return mb;
  }
}
