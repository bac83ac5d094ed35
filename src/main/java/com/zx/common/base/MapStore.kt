/*
 * IStore implementation exposing clear, which the lifecycle observer calls on destroy.
 */
package com.zx.common.base

class MapStore : IStore {
    fun clear() {
        // 内部应该在观察到Destroy状态是被触发
    }
}
