/*
 * Abstract StoreEnvironmentBuilder that adds a step taking a LifecycleOwner and returning a
 * StoreEnvironmentBuilder.
 */
package com.zx.common.dialog

import androidx.lifecycle.LifecycleOwner

abstract class EnvironmentBuilder : StoreEnvironmentBuilder() {
    abstract fun lifecycle(lifecycleOwner: LifecycleOwner): StoreEnvironmentBuilder
}
