package com.zx.common.permission;

import java.util.List;

/**
 * Receives one Permission per result entry, indexed in result order.
 */
public interface ListCallback {
    void onPermissionsResult(List<Permission> permissionList);
}
