package com.zx.common.utils

import com.tencent.mmkv.MMKV

/**
 * A named MMKV file, opened on first use.
 */
class CacheStore(val name: String) {
    val mmkv: MMKV by lazy { MMKV.mmkvWithID(name) }

    fun clear() = mmkv.clearAll()
}
