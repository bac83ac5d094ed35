package com.zx.common.base;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

/**
 * BaseJavaFragment returns its host activity and throws when not attached.
 */
public interface ContextProvider {
  @NotNull
  FragmentActivity getFragmentActivity();
}
