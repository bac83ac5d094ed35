package com.zx.common.dialog

interface LayerChannel {
    companion object {
        /**
         * Shared instances, created on first access; Default has type 0 and Loading type 1.
         */
        val Default: LayerChannel by lazy { create( 0) }
        val Loading: LayerChannel by lazy { create( 1) }
        fun create(channelType: Int): LayerChannel {
            return object : LayerChannel {
                override val type: Int = channelType
            }
        }
    }
    val type: Int
}
