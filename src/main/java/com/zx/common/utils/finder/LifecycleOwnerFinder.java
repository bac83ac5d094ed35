package com.zx.common.utils.finder;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewKt;

import com.zx.common.utils.ActivityStackManager;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 【生命周期 Owner 查找器】
 * <pre>
 * 很多场景需要获取到 生命周期 Owner 对象。在一些非 Owner 的环境中想要获取到 Owner 对象，
 * 就需要调用此工具类提供的方法。使用非常简便。
 * <pre>
 */
public final class LifecycleOwnerFinder {

    @NotNull
    public static final LifecycleOwnerFinder instance = new LifecycleOwnerFinder();

    /**
     * 基于一个 Context 对象，尝试获取 LifecycleOwner 对象。
     */
    @JvmStatic
    @Nullable
    public static final LifecycleOwner getLifecycleOwner(@Nullable Context context) {

        if (context instanceof Application || context instanceof Service) {
            /*
             * Application 或 Service 没有对应的界面，取栈顶的 AppCompatActivity
             */
            Activity activity = ActivityStackManager.getTopActivity();
            // Only an AppCompatActivity is accepted, since it is a LifecycleOwner; any other top
            // Activity gives null.
            return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        } else {
            return ActivityStackManager.getAppCompatActivityContext(context);
        }
    }

    /**
     * 基于 View，尝试获取到 LifecycleOwner 对象。
     * View 通常都是布局的某个控件。比如尝试获取界面或者 RecyclerView 的条目布局中的控件的生命周期 Owner 对象。
     */
    @JvmStatic
    @Nullable
    public static final LifecycleOwner getLifecycleOwnerFromView(@Nullable View view) {
        if (view == null) {
            return null;
        }
        // Walks up the view's parents; a view not yet attached to a tree can yield null and falls
        // through to the Fragment lookup.
        LifecycleOwner lifecycleOwner = ViewKt.findViewTreeLifecycleOwner(view);
        return lifecycleOwner != null ? lifecycleOwner : instance.findFragmentLifecycleOwner(view);
    }

    /**
     * 尝试获取 Fragment 的 LifecycleOwner，找不到时退回到 View 的 Context
     */
    @Nullable
    public final LifecycleOwner findFragmentLifecycleOwner(@Nullable View view) {
        if (view == null) {
            return null;
        }
        LifecycleOwner owner;
        try {
            // findFragment throws when no Fragment owns the view; the catch turns that into the
            // Context fallback.
            owner = androidx.fragment.app.ViewKt.<Fragment>findFragment(view);
        } catch (Throwable thr) {
            // View 不属于任何 Fragment
            owner = null;
        }
        // The Fragment itself is returned as the owner, not its view lifecycle owner.
        return owner != null ? owner : getLifecycleOwner(view.getContext());
    }

}
