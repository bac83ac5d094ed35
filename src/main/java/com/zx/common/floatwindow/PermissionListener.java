package com.zx.common.floatwindow;

/**
 * A callback pair that reports either success or failure of a permission check.
 */
public interface PermissionListener {
    void onSuccess();

    void onFailure();
}
