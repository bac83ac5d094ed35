package com.zx.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import com.trello.navi2.Event;
import com.trello.navi2.internal.NaviEmitter;
import com.zx.common.R;

import java.util.ArrayList;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.jetbrains.annotations.NotNull;

abstract public class BaseJavaFragment extends Fragment implements LifecycleOwner, ViewModelStoreOwner, ISupportFragment, LifecycleTagStoreProvider, LifecycleOwnerProvider, ContextProvider, StoreProvider {

  public BaseJavaFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  public final NaviEmitter naviEmitter = NaviEmitter.createFragmentEmitter();

  /**
   * The handler runs when the emitter fires that event from the lifecycle callbacks forwarded
   * below.
   */
  public <T> void observeEvent(@NonNull Event<T> event, @NonNull com.trello.navi2.Listener<T> handler) {
    naviEmitter.addListener(event, handler);
  }

  public final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);

  @Override
  public boolean a() {
    return supportDelegate.v();
  }

  @Override
  public boolean b() {
    return supportDelegate.B();
  }

  @NonNull
  @Override
  public FragmentAnimator c() {
    return supportDelegate.E();
  }

  public final void dispatchResume() {
    supportDelegate.u();
  }

  public final void loadRootFragment(int containerId, @NonNull BaseFragment toFragment) {
    supportDelegate.loadRootFragment(containerId, toFragment);
  }

  public final ArrayList<BaseFragment.OnVisibleChangeListener> visibleChangeListeners = new ArrayList<>();

  @Override
  public void setLifecycleTag(Object key, Object tag) {
    tagStore.put(key, tag);
  }

  @Override
  @Nullable
  public <T> T getLifecycleTag(Object key) {
    return (T) tagStore.get(key);
  }

  public final void dispatchLazyInit() {
    supportDelegate.R();
  }

  public void showActionFragment(@Nullable BaseActionFragment<?> fragment) {
    if (fragment == null) return;

    // Allowing state loss means this does not throw after onSaveInstanceState, but the added
    // fragment may not survive a restore.
    getChildFragmentManager().beginTransaction().add(fragment, fragment.getFragmentTag()).commitAllowingStateLoss();
  }

  /**
   * 设置fragment返回的数据
   */
  public void setFragmentResult(int resultCode, @NonNull Bundle bundle) {
    supportDelegate.setFragmentResult(resultCode, bundle);
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, @NonNull Bundle bundle) {
    supportDelegate.onFragmentResult(requestCode, resultCode, bundle);
  }

  @NonNull
  @Override
  public SupportFragmentDelegate d() {
    return supportDelegate;
  }

  /**
   * 初始化fragment的view
   * @param view fragment的view
   */
  final public void initFragmentView(@NonNull View view) {
    supportDelegate.U(view);
  }

  @Override
  public void i(@NonNull Bundle newBundle) {
    supportDelegate.L(newBundle);
  }

  @Override
  public void p(@Nullable Bundle savedInstanceState) {
    supportDelegate.K(savedInstanceState);
  }

  @Override
  @NotNull
  public LiveData<LifecycleOwner> getLifecycleOwnerLiveData() {
    // This is the view lifecycle owner, not the fragment itself. It changes each time the view is
    // recreated.
    return getViewLifecycleOwnerLiveData();
  }

  @NotNull
  @Override
  public FragmentActivity getFragmentActivity() {
    // requireActivity throws IllegalStateException when the fragment is not attached.
    return requireActivity();
  }

  @NotNull
  public final LifecycleOwner getLifecycleOwner() {
    return this;
  }

  @Override
  @CallSuper
  public void o() {
    supportDelegate.P();
    // Listeners run after the delegate, in insertion order. Changing the list from a listener
    // throws ConcurrentModificationException.
    for (BaseFragment.OnVisibleChangeListener visibleChangeListener : visibleChangeListeners) {
      visibleChangeListener.onVisible((BaseFragment) this);
    }
  }

  @Override
  public void l(@Nullable Bundle savedInstanceState) {
    supportDelegate.H(savedInstanceState);
  }

  @Override
  @CallSuper
  public void q() {
    supportDelegate.Q();
    for (BaseFragment.OnVisibleChangeListener visibleChangeListener : visibleChangeListeners) {
      visibleChangeListener.onInvisible((BaseFragment) this);
    }
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    naviEmitter.onAttach(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    naviEmitter.onCreate(savedInstanceState);

    supportDelegate.C(savedInstanceState);
  }

  @Nullable
  @Override
  public android.view.animation.Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    return supportDelegate.onCreateAnimation(transit, enter, nextAnim);
  }

  @Nullable
  @Override
  public android.animation.Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
    return super.onCreateAnimator(transit, enter, nextAnim);
  }

  @Nullable
  @Override
  @CallSuper
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    naviEmitter.onCreateView(savedInstanceState);
    // super inflates the contentLayoutId passed to the constructor, or returns null when it is 0.
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    naviEmitter.onActivityCreated(savedInstanceState);

    supportDelegate.z(savedInstanceState);
  }

  @Override
  @CallSuper
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    naviEmitter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    naviEmitter.onViewCreated(view, savedInstanceState);
    // The root view carries this fragment under R.id.id_fragment, so the fragment can be found
    // from its view.
    view.setTag(R.id.id_fragment, this);
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    supportDelegate.J(hidden);
  }

  @Override
  @CallSuper
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    naviEmitter.onViewStateRestored(savedInstanceState);
  }

  @Override
  @CallSuper
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    naviEmitter.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();
    supportDelegate.N();
    naviEmitter.onResume();
  }

  @Override
  public void onPause() {
    // Pause is emitted before super and the delegate is told after it.
    naviEmitter.onPause();
    super.onPause();
    supportDelegate.M();
  }

  @Override
  @CallSuper
  public void onStart() {
    super.onStart();
    naviEmitter.onStart();
  }

  @Override
  @CallSuper
  public void onStop() {
    naviEmitter.onStop();
    super.onStop();
  }

  @Override
  @CallSuper
  public void onConfigurationChanged(@NotNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    naviEmitter.onConfigurationChanged(newConfig);
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    naviEmitter.onAttach(activity);

    supportDelegate.onAttach(activity);
  }

  @Override
  @CallSuper
  public void onDetach() {
    naviEmitter.onDetach();
    super.onDetach();
  }

  @Override
  public void onDestroy() {
    // The delegate and emitter are told, and the tags cleared, before super.onDestroy.
    supportDelegate.F();
    naviEmitter.onDestroy();
    tagStore.clear();
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    supportDelegate.G();
    naviEmitter.onDestroyView();
    super.onDestroyView();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    supportDelegate.O(outState);
    naviEmitter.onSaveInstanceState(outState);
  }

  public ArrayMap<Object, Object> tagStore = new ArrayMap<>();
}
