package com.zx.common.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.ArrayMap;
import android.view.MotionEvent;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import com.trello.navi2.internal.NaviEmitter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * App框架Activity基类
 * 1.使用NAVI管理事件
 */
abstract public class BaseJavaActivity extends AppCompatActivity implements LifecycleOwner, ViewModelStoreOwner, ISupportActivity, LifecycleTagStoreProvider, LifecycleOwnerProvider, ContextProvider, StoreProvider {

  /**
   * This is static and shared by all activities. Set it before an activity first calls
   * getDelegate, since each activity caches its delegate.
   */
  @Keep
  public static void setDelegateCreator(AppCompatDelegateCreator creator) {
    delegateCreator = creator;
  }

  /**
   * This is read on every getResources call, so it affects every BaseJavaActivity from then on.
   */
  @Keep
  public static void setResourcesDelegate(ResourcesDelegate resourcesDelegate) {
    BaseJavaActivity.resourcesDelegate = resourcesDelegate;
  }

  public static AppCompatDelegateCreator delegateCreator;

  public static ResourcesDelegate resourcesDelegate;


  public AppCompatDelegate appCompatDelegate;

  public BaseJavaActivity() {
    // With 0 the superclass constructor sets no content layout.
    this(0);
  }

  public BaseJavaActivity(@LayoutRes int layoutResID) {
    super(layoutResID);

    // Registers the instance while it is still being constructed, before onCreate.
    ComponentRepository.validateAll(this);
  }

  public final SupportActivityDelegate supportDelegate = new SupportActivityDelegate(this);

  @Override
  public void b() {
    handleBackPressed();
  }

  /**
   * Back press that no fragment consumed: pops the top fragment, or finishes at the root.
   */
  public void handleBackPressed() {
    supportDelegate.m();
  }

  @NotNull
  @Override
  public FragmentActivity getFragmentActivity() {
    return this;
  }

  @NotNull
  @Override
  public final SupportActivityDelegate d() {
    return supportDelegate;
  }

  @NotNull
  @Override
  public FragmentAnimator c() {
    return supportDelegate.o();
  }

  @NotNull
  @Override
  public FragmentAnimator i() {
    return supportDelegate.f();
  }

  /**
   * NAVI：事件分发
   */
  public final NaviEmitter naviEmitter = NaviEmitter.createActivityEmitter();

  public ContentView contentView;

  public ContentView getContentView() {
    if (contentView == null) {
      contentView = ContentView.from(this);
    }

    return contentView;
  }

  public ArrayMap<Object, Object> tagStore = new ArrayMap<>();

  public List<BaseAndroidViewModel> viewModels = new ArrayList<>();

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Created before super.onCreate. getContentView creates it only once and then reuses it.
    contentView = getContentView();

    super.onCreate(savedInstanceState);
    supportDelegate.n(savedInstanceState);
    naviEmitter.onCreate(savedInstanceState);
  }

  /**
   * Always holds this activity. The fragment version instead returns the view lifecycle owner,
   * which changes.
   */
  public final LiveData<LifecycleOwner> lifecycleOwnerLiveData = new MutableLiveData<>(this);

  @NotNull
  @Override
  public LiveData<LifecycleOwner> getLifecycleOwnerLiveData() {
    return lifecycleOwnerLiveData;
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
    super.onCreate(savedInstanceState, persistentState);
    naviEmitter.onCreate(savedInstanceState, persistentState);
  }

  @Override
  @CallSuper
  public void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    supportDelegate.q(savedInstanceState);
    naviEmitter.onPostCreate(savedInstanceState);
  }

  @Override
  @CallSuper
  public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
    super.onPostCreate(savedInstanceState, persistentState);
    naviEmitter.onPostCreate(savedInstanceState, persistentState);
  }

  @Override
  @CallSuper
  public void onStart() {
    super.onStart();
    naviEmitter.onStart();
  }

  @Override
  @CallSuper
  public void onResume() {
    super.onResume();
    naviEmitter.onResume();
  }

  @Override
  @CallSuper
  public void onPause() {
    // Teardown callbacks emit before calling super, and setup callbacks emit after it.
    naviEmitter.onPause();
    super.onPause();
  }

  @Override
  @CallSuper
  public void onStop() {
    naviEmitter.onStop();
    super.onStop();
  }

  @Override
  @CallSuper
  public void onDestroy() {
    naviEmitter.onDestroy();
    supportDelegate.p();
    // Tags set up to this point are dropped before super.onDestroy.
    tagStore.clear();

    super.onDestroy();
  }

  @Override
  @CallSuper
  public void onSaveInstanceState(@NotNull Bundle outState, @NotNull PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);
    naviEmitter.onSaveInstanceState(outState, outPersistentState);
  }

  @Override
  @CallSuper
  public void onSaveInstanceState(@NotNull Bundle outState) {
    super.onSaveInstanceState(outState);
    naviEmitter.onSaveInstanceState(outState);
  }

  @Override
  @CallSuper
  public void onRestoreInstanceState(@NotNull Bundle savedInstanceState, @NotNull PersistableBundle persistentState) {
    super.onRestoreInstanceState(savedInstanceState, persistentState);
    naviEmitter.onRestoreInstanceState(savedInstanceState, persistentState);
  }

  @Override
  @CallSuper
  public void onRestoreInstanceState(@NotNull Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    naviEmitter.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  @CallSuper
  public void onConfigurationChanged(@NotNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    naviEmitter.onConfigurationChanged(newConfig);
  }

  @Override
  @CallSuper
  public void onRestart() {
    super.onRestart();
    naviEmitter.onRestart();
  }

  @Override
  @CallSuper
  public void onNewIntent(@NotNull Intent intent) {
    super.onNewIntent(intent);
    naviEmitter.onNewIntent(intent);
  }

  @Override
  @CallSuper
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    naviEmitter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  @CallSuper
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    naviEmitter.onAttachedToWindow();
  }

  @Override
  @CallSuper
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    naviEmitter.onDetachedFromWindow();
  }

  @Override
  @CallSuper
  public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    naviEmitter.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  final public void onBackPressed() {
    naviEmitter.onBackPressed();
    supportDelegate.l();
  }

  @Override
  public boolean dispatchTouchEvent(@NotNull MotionEvent ev) {
    // The delegate sees the event first. If it returns true, super does not dispatch it.
    final boolean isDispatchTouchEvent = supportDelegate.dispatchTouchEvent(ev);

    return isDispatchTouchEvent || super.dispatchTouchEvent(ev);
  }

  public final void loadRootFragment(int containerId, @NotNull ISupportFragment toFragment) {
    supportDelegate.loadRootFragment(containerId, toFragment);
  }

  @Override
  public void setLifecycleTag(Object key, Object tag) {
    tagStore.put(key, tag);
  }

  @Override
  @androidx.annotation.Nullable
  public <T> T getLifecycleTag(Object key) {
    // Unchecked cast: a wrong T fails with ClassCastException at the caller. A missing key gives
    // null.
    return (T) tagStore.get(key);
  }

  public final void pushFragment(@NotNull ISupportFragment toFragment) {
    supportDelegate.s(toFragment);
  }

  public final void startFragmentWithMode(@NotNull ISupportFragment toFragment, int launchMode) {
    supportDelegate.t(toFragment, launchMode);
  }

  public final void clearFragmentState() {
    supportDelegate.r();
  }

  public void showActionFragment(@Nullable BaseActionFragment<?> fragment) {
    if (fragment == null) return;

    // Unlike the fragment version, commit throws if this runs after the state is saved.
    getSupportFragmentManager().beginTransaction().add(fragment, fragment.getFragmentTag()).commit();
  }

  @NonNull
  @Override
  public AppCompatDelegate getDelegate() {
    // Resolved once. Later changes to delegateCreator do not affect this activity.
    if (appCompatDelegate == null) {
      if (delegateCreator == null) {
        appCompatDelegate = super.getDelegate();
      } else {
        appCompatDelegate = delegateCreator.createDelegate(this);
      }
    }

    return appCompatDelegate;
  }
  @Override
  public Resources getResources() {
    if (resourcesDelegate!=null) {
      // The cast requires this activity to be a BaseActivity whenever resourcesDelegate is set, or
      // a ClassCastException follows.
      return resourcesDelegate.getResources((BaseActivity) this, getBaseResources());
    } else {
      return getBaseResources();
    }
  }
  /**
   * 不可以重写该方法
   */
  public Resources getBaseResources() {
    // Skips resourcesDelegate and gives the unmodified resources, which are also what the delegate
    // receives.
    return super.getResources();
  }
}
