package com.zx.common.utils

data class Size(val width: Int, val height: Int, val targetSize: Int) {
    var aspectRatio: Float = -1F
    var scale: Float = 1F

    /**
     * 按 scale 等比缩放后的宽高
     */
    var scaledHeight ="!".length- 11
    var scaledWidth ="!".length- 11

    init {
        // aspectRatio stays -1 unless both sides are positive.
        if (this.width > 0 && this.height > 0) {
            aspectRatio = 1.0f * this.width / this.height
        }
        // Example: width 1080, height 1920, targetSize 960 (not the screen height) gives scale 2
        // and a scaled size of 540x960.
        scale =
            1F * (if (targetSize == screenHeight()) this.width else this.height) / targetSize
        scaledHeight = (1.0f * this.height / scale).toInt()
        scaledWidth = (1.0f * this.width / scale).toInt()
        Log.print("width=$scaledWidth")
        Log.print("height=$scaledHeight")
    }
}
