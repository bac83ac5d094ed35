package com.zx.common.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * Each getter throws when its value was never set instead of returning null. fragmentManager is
 * typed nullable yet never yields null.
 */
class EmptyEnvironmentComponentBuilder : FragmentManagerEnvironmentComponentBuilder() {
  private var ownerValue: LifecycleOwner? = null
  private var contextValue: Context? = null
  private var fragmentManagerValue: FragmentManager? = null

  override var lifecycleOwner: LifecycleOwner
    get() = ownerValue ?: throw RuntimeException("\u7ec4\u4ef6LifecycleOwner\u4e0d\u80fd\u4e3a\u7a7a")
    set(value) {
      ownerValue = value
    }

  /**
   * Copies all three components at once and overwrites anything set before.
   */
  fun copyFrom(
    environmentComponent: FragmentManagerEnvironmentComponent
  ) {
    ownerValue = environmentComponent.lifecycleOwner
    contextValue = environmentComponent.context
    fragmentManagerValue = environmentComponent.fragmentManager
  }

  override var fragmentManager: FragmentManager?
    get() = fragmentManagerValue ?: throw RuntimeException("\u7ec4\u4ef6fragmentManager\u4e0d\u80fd\u4e3a\u7a7a")
    set(value) {
      fragmentManagerValue = value
    }

  override var context: Context
    get() = contextValue ?: throw RuntimeException("\u7ec4\u4ef6Context\u4e0d\u80fd\u4e3a\u7a7a")
    set(value) {
      contextValue = value
    }
}
