package com.zx.common.utils.finder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.TintContextWrapper;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 【Activity 查找器】
 * <pre>
 * 很多场景需要获取到 Activity 对象。在一些非 Activity 的环境中想要获取到 Activity 对象，
 * 就需要调用此工具类提供的方法。使用非常简便。
 * <pre>
 */
public final class ActivityFinder {

    @NotNull
    public static final ActivityFinder instance = new ActivityFinder();

    /**
     * 基于一个 Context 对象，尝试获取 Activity 对象。
     */
    @JvmStatic
    @Nullable
    public static final Activity getActivity(@Nullable Context context) {
        return findActivity(context);
    }

    /**
     * 基于 View，尝试获取到 Activity 对象。
     * View 通常都是布局的某个控件。比如尝试获取到 布局或者 Fragment 的 Activity。
     */
    @JvmStatic
    @Nullable
    public static final Activity getActivityFromView(@Nullable View view) {
        // A View's context may be a theme or tint wrapper rather than the Activity itself, so it
        // goes through the unwrapping search.
        return getActivity(view == null ? null : view.getContext());
    }

    /**
     * 基于一个 Context 对象，尝试获取 AppCompatActivity 对象。
     */
    @JvmStatic
    @Nullable
    public static final AppCompatActivity getAppCompatActivity(@Nullable Context context) {
        Activity activity = getActivity(context);
        // Returns null both when no Activity is found and when it is not an AppCompatActivity.
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    /**
     * 基于 View，尝试获取到 AppCompatActivity 对象。
     */
    @JvmStatic
    @Nullable
    public static final AppCompatActivity getAppCompatActivityFromView(@Nullable View view) {
        Activity activity = getActivityFromView(view);
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    /**
     * 沿着 ContextWrapper 的 BaseContext 逐层向下查找 Activity。
     */
    @JvmStatic
    public static final Activity findActivity(Context context) {
        // A null context fails every instanceof check below and ends as null.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            ContextWrapper contextWrapper = context instanceof TintContextWrapper ? (TintContextWrapper) context : null;
            // TintContextWrapper is unwrapped first; if its chain holds no Activity, the general
            // ContextWrapper branch below is tried.
            activity = contextWrapper != null ? findActivity(contextWrapper.getBaseContext()) : null;
            if (activity == null) {
                contextWrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                // Recursion goes one level per wrapper and stops with null at the first context
                // that is neither an Activity nor a wrapper, such as an Application.
                return contextWrapper == null ? null : findActivity(contextWrapper.getBaseContext());
            }
            return activity;
        }
        return activity;
    }

}
