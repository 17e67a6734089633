/*
 * Integer result codes, one per operation, most with a matching error code. Success codes run from
 * 0x000 to 0x009, and each error code is its success code plus 100; for example ERROR_INBOX is
 * 0x06b = 107 = INBOX 7 + 100. WIDGET_API (300) pairs with ERROR_WIDGET_API (400).
 * GET_CODE_FROM_SMS (200) and CANCEL (500) have no error code. All values are distinct.
 */
package rs.telenor.mymenu.response;

public class HandleMsg {
    public static final int INIT = 0x000;
    public static final int REQUEST_CODE = 0x001;
    public static final int VALIDATE_CODE = 0x002;
    public static final int STARTUP = 0x003;
    public static final int API_URL = 0x004;
    public static final int DOWNLOADED_IMAGE = 0x005;
    public static final int ADHOC = 0x006;
    public static final int INBOX = 0x007;
    public static final int SEND_STAT = 0x008;
    public static final int ITEM_39 = 0x009;

    public static final int WIDGET_API = 0x12c;

    public static final int CANCEL = 0x1f4;
    public static final int GET_CODE_FROM_SMS = 0xc8;

    public static final int ERROR_INIT = 0x064;
    public static final int ERROR_REQUEST_CODE = 0x065;
    public static final int ERROR_VALIDATE_CODE = 0x066;
    public static final int ERROR_STARTUP = 0x067;
    public static final int ERROR_API_URL = 0x068;
    public static final int ERROR_DOWNLOADED_IMAGE = 0x069;
    public static final int ERROR_WIDGET_API = 0x190;
    public static final int ERROR_ADHOC = 0x06a;
    public static final int ERROR_INBOX = 0x06b;
    public static final int ERROR_SEND_STAT = 0x06c;
    public static final int ERROR_ITEM_39 = 0x06d;

}
