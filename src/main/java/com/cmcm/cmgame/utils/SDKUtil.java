/*
 * Keeps three boolean switches in preferences under fixed keys, each defaulting to false, and
 * provides an id length check and URL query helpers. appendCommonParams adds country, uid, Android
 * id, device and API level parameters, plus vconsole when the console switch is on. Every
 * parameter goes through appendParam and appendQueryIfAbsent.
 */
package com.cmcm.cmgame.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

/**
 * 通用工具类
 *
 */
public class SDKUtil {

    private static final String SDK_CONSOLE_SWITCH = "sp_sdk_console_switch";
    private static final String SDK_WRITE_LOG_SWITCH = "sp_sdk_write_log_switch";
    private static final String SDK_FIRST_PACKAGE_SWITCH = "sp_sdk_first_package_switch";

    /**
     * 切换SDK控制台（vconsole）开关
     */
    public static void toggleConsoleSwitch() {
        // Reads and writes back the negated value, so a switch that was never set becomes true on
        // the first toggle.
        PreferencesUtils.putBoolean(SDK_CONSOLE_SWITCH, !isConsoleSwitchOn());
    }

    /**
     * 设置SDK日志写入开关
     */
    public static void setWriteLogSwitch(boolean isOn) {

        PreferencesUtils.putBoolean(SDK_WRITE_LOG_SWITCH, isOn);
    }

    public static boolean isConsoleSwitchOn() {
        return PreferencesUtils.getBoolean(SDK_CONSOLE_SWITCH, false);
    }

    public static boolean isWriteLogSwitchOn() {
        return PreferencesUtils.getBoolean(SDK_WRITE_LOG_SWITCH, false);
    }

    /**
     * 切换首包开关
     */
    public static void toggleFirstPackageSwitch() {
        PreferencesUtils.putBoolean(SDK_FIRST_PACKAGE_SWITCH, !isFirstPackageSwitchOn());
    }

    public static boolean isFirstPackageSwitchOn() {
        return PreferencesUtils.getBoolean(SDK_FIRST_PACKAGE_SWITCH, false);
    }

    public static boolean isValidId(String id) {
        // Null, empty, or fewer than five characters is invalid: "abcd" gives false and "abcde"
        // gives true.
        return !(TextUtils.isEmpty(id) || id.length() < 5);
    }

    public static String appendCommonParams(String toUrl) {
        Context appContext = GameSdkInfo.getContext();
        // Added only when the console switch is on; the remaining parameters are always appended.
        if (isConsoleSwitchOn()) {
            toUrl = appendParam(toUrl, "vconsole", "true");
        }

        toUrl = appendParam(toUrl, "cn", GameSdkInfo.getCountryCode());
        toUrl = appendParam(toUrl, "uid", Long.toString(GameSdkInfo.getUid()));
        toUrl = appendParam(toUrl, "xaid", DeviceUtils.getAndroidId(appContext));
        toUrl = appendParam(toUrl, "brand", DeviceUtils.getPhoneBrand());
        toUrl = appendParam(toUrl, "model", DeviceUtils.getPhoneModel());
        toUrl = appendParam(toUrl, "api_level", Integer.toString(DeviceUtils.getSdkInt()));
        return toUrl;
    }

    public static String appendParam(String url, String param, String value) {
        // Both name and value are percent-encoded so reserved characters cannot split the query.
        return appendQueryIfAbsent(url, Uri.encode(param) + "=" + Uri.encode(value));
    }

    public static String appendQueryIfAbsent(String url, String query) {
        // A null or empty URL comes back unchanged, so appendCommonParams(null) returns null.
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // This is a plain substring test on the full "name=value" text, so an existing parameter
        // with a different value does not stop the new pair from being appended.
        if (!url.contains(query)) {
            // Uses "&" once any "?" is present and "?" otherwise.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        return url;
    }

    /**
     * 系统版本是否为 Android 5.1 及以下
     */
    public static boolean isOldAndroid() {
        // True for API level 22 or lower.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
    }
}
