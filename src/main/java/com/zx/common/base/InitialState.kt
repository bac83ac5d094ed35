package com.zx.common.base

/**
 * NewInstance is the only case the sealed hierarchy has.
 */
sealed class InitialState {
    object NewInstance: InitialState()
}
