package me.yokeyword.fragmentation.helper.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 处理Fragment间的懒加载和可见状态处理
 */
public interface IVisibleDelegate {

    // whether the fragment is currently visible
    boolean a();

    // restores the visibility state from the saved bundle
    void b(@Nullable Bundle savedInstanceState);

    // called when the hidden state of the fragment changes
    void c(boolean hidden);

    // re-arms the lazy initialization callback
    void d();

    /**
     * The rest mirror Fragment lifecycle callbacks and take the same arguments.
     */
    void onCreate(@Nullable Bundle savedInstanceState);

    void onPause();

    void onResume();

    /**
     * Writes the state that b(Bundle) reads back.
     */
    void onSaveInstanceState(Bundle outState);
}
