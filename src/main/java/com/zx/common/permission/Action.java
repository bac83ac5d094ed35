package com.zx.common.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * One permission request under one request code. With a single callback the permissions are asked
 * one at a time in array order; with a list callback they are asked together.
 */
public class Action {

    public final int requestCode;
    public final String[] permissions;
    public final PermissionFragment fragment;

    public Action(int requestCode, PermissionFragment fragment, String... permissions) {
        this.requestCode = requestCode;
        this.fragment = fragment;
        this.permissions = permissions;

    }

    public SingleCallback singleCallback;
    public ListCallback listCallback;

    public void setSingleCallback(SingleCallback singleCallback) {
        // Once a list callback is set, a single callback is ignored and the action is not queued.
        if (listCallback != null) {
            return;
        }
        this.singleCallback = singleCallback;
        if (singleCallback == null) {
            return;
        }
        // Only a non-null callback queues the action. The fragment starts it when it is at the
        // head of the queue and the fragment is attached.
        fragment.enqueueAction(this);
    }


    public boolean running = false;

    public boolean isRunning() {
        return running;
    }

    /**
     * Counts the permissions already asked, so the one in flight is currentIndex - 1. For example,
     * while the second of three is pending, currentIndex is 2 and the reported index is 1.
     */
    public int currentIndex = 0;

    public void handleResult(@NonNull String[] permissions,
                                    @NonNull int[] grantResults) {
        // Cleared before the callback so that requestNext or processQueue can start the next step.
        running = false;
        if (singleCallback != null) {
            // An empty result gives no callback, and the action stays queued.
            if (permissions.length > 0 && grantResults.length > 0) {
                String permissionName = permissions[0];
                Permission permission;
                permission = new Permission(
                        permissionName,
                        currentIndex - 1,
                        this.permissions.length,
                        grantResults[0] == 0,
                        PermissionChecker.isNotPermanentlyDenied(fragment.getActivity(), permissionName));
                boolean request = singleCallback.onPermissionResult(permission);
                // Returning false ends this action and frees the queue for the next one.
                if (request) {
                    requestNext();
                } else {
                    currentIndex = 0;
                    fragment.removeAction(this);
                }
            }
        } else if (listCallback != null) {
            // Results whose arrays differ in length are ignored.
            if (permissions.length == grantResults.length) {
                List<Permission> permissionList = new ArrayList<>();
                Permission permission;
                for (int i = 0; i < permissions.length; i++) {
                    permissionList.add(
                            permission = new Permission(
                                    permissions[i],
                                    i,
                                    this.permissions.length,
                                    grantResults[i] == 0,
                                    PermissionChecker.isNotPermanentlyDenied(fragment.getActivity(), permissions[i])
                            ));
                }
                listCallback.onPermissionsResult(permissionList);
                fragment.removeAction(this);
            }
        }
    }

    public void requestNext() {
        running = true;
        if (permissions.length == 0) {
            //do nothing
        } else if (singleCallback != null) {
            // Reached after the last permission when the callback returned true.
            if (currentIndex >= permissions.length) {
                fragment.removeAction(this);
                return;
            }
            currentIndex++;
            // Already granted permissions skip the system dialog and are reported at once. A run
            // of them recurses through handleResult.
            if (fragment.isPermissionGranted(permissions[currentIndex - 1])) {
                handleResult(new String[]{this.permissions[currentIndex - 1]}, new int[]{PackageManager.PERMISSION_GRANTED});
            } else {
                fragment.requestPermissions(new String[]{this.permissions[currentIndex - 1]}, requestCode);
            }
        } else if (listCallback != null) {
            fragment.requestPermissions(this.permissions, requestCode);
        }
    }

}
