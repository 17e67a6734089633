package rs.telenor.mymenu.util;

/**
 * Callback that gets a permission code and whether it was allowed.
 */
public interface PermissionListener  {

    void permissionAnswer(int permission, boolean allow);
}
