package com.zx.common.permission;

/**
 * Called once per permission. Returning false drops the remaining permissions and ends the action.
 */
public interface SingleCallback {
    /**
     * @param permission result of request permission. It contains the permissionName, true or false, i and size.
     * @return true is return to the next permission
     */
    boolean onPermissionResult(Permission permission);
}
