/*
 * Asks the system ConnectivityManager, reached through the application context, whether the device
 * is online.
 */
package com.zx.common.utils

import android.content.Context
import android.net.ConnectivityManager

object Net {
    /**
     * Whether the active network is connected; false without one.
     */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        // If the context does not give that service, this is null and the next line reads it as
        // not connected.
        val manager = ActivityStackManager.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun isNetworkAvailable(): Boolean = isConnected()
}
