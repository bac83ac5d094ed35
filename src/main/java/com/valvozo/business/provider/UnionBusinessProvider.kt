package com.valvozo.business.provider

import android.content.Context
import com.valvozo.business.Platform
import com.zx.common.router.RouterService

interface UnionBusinessProvider : RouterService {
    companion object {
        /**
         * Only init is overridden, so every other member keeps its interface default.
         */
        val defaultProvider: UnionBusinessProvider by lazy {
            object : UnionBusinessProvider {
                override fun init(context: Context?) {

                }
            }
        }
    }

    /**
     * The default bodies do nothing, so implementers override only what they handle.
     */
    suspend fun handleUrl(platform: Platform?, url: String?) {

    }

    suspend fun handlePlatform(platform: Platform?) {

    }

    /**
     * Defaults to false, so no platform is reported as supported unless overridden.
     */
    suspend fun isSupported(platform: Platform?): Boolean = false

    suspend fun handleId(platform: Platform?, id: String?, forceUseId: Boolean) {

    }
}
