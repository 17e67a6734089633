package rs.telenor.mymenu.util;

/**
 * Integer codes naming the location, phone-state and SMS permissions.
 */
public class PermissionManager {

    public static final int ACCESS_FINE_LOCATION = 2;

    public static final int READ_PHONE_STATE = 3;

    public static final int READ_SMS = 4;
}
