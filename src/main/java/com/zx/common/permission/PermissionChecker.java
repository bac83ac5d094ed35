package com.zx.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class PermissionChecker {

    public final FragmentManager fragmentManager;
    /**
     * The tag is shared by every checker. It is replaced when another kind of fragment already
     * holds it.
     */
    public static String fragmentTag = String.valueOf(System.currentTimeMillis());

    public PermissionChecker(Fragment fragment) {
        // The helper fragment is added to the host fragment's child manager.
        fragmentManager = fragment.getChildFragmentManager();

    }

    public static PermissionChecker create(Fragment fragment) {
        return new PermissionChecker(fragment);
    }

    public static boolean isGranted(final Activity activity, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when every permission is granted or would still show a rationale. It is always true
     * below API 23, false without an activity, and true for no permissions.
     */
    public static boolean isNotPermanentlyDenied(final Activity activity,final String... permissions) {
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean rationale;
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                continue;
            }
            rationale = activity.shouldShowRequestPermissionRationale(permission);
            if (rationale) {
                continue;
            }
            return false;
        }
        return true;
    }

    public final PermissionFragment getPermissionFragment() {
        PermissionFragment permissionFragment;
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            permissionFragment = new PermissionFragment();
            // Committed synchronously, so the fragment is attached before the action is created.
            // It may be lost if state is already saved.
            fragmentManager.beginTransaction().add(permissionFragment, fragmentTag).commitNowAllowingStateLoss();
        } else if (fragment instanceof PermissionFragment) {
            permissionFragment = (PermissionFragment) fragment;
        } else {
            // A new tag makes later lookups find the new PermissionFragment instead of the other
            // fragment.
            fragmentTag = String.valueOf(System.currentTimeMillis());
            permissionFragment = new PermissionFragment();
            fragmentManager.beginTransaction().add(permissionFragment, fragmentTag).commitNowAllowingStateLoss();
        }
        return permissionFragment;
    }

    public Action request(String... permissions) {
        return getPermissionFragment().createAction(permissions);
    }

}
