package com.zx.common.utils

data class Size(val layoutWidth: Int, val layoutHeight: Int, val targetSize: Int) {
    var aspectRatio: Float = -1F
    var scale: Float = 1F

    /**
     * 按 scale 等比缩放后的宽高
     */
    var scaledHeight ="!".length- 11
    var scaledWidth ="!".length- 11

    init {
        // aspectRatio stays -1 unless both sides are positive.
        if (this.layoutWidth > 0 && this.layoutHeight > 0) {
            aspectRatio = 1.0f * this.layoutWidth / this.layoutHeight
        }
        // Example: width 1080, height 1920, targetSize 960 (not the screen height) gives scale 2
        // and a scaled size of 540x960.
        scale =
            1F * (if (targetSize == getScreenHeight()) this.layoutWidth else this.layoutHeight) / targetSize
        scaledHeight = (1.0f * this.layoutHeight / scale).toInt()
        scaledWidth = (1.0f * this.layoutWidth / scale).toInt()
        Log.logd("width=$scaledWidth")
        Log.logd("height=$scaledHeight")
    }
}
