package org.soldevia.utility

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtility {

    /**
     * True when the active network is connected; false with no network or no connectivity service.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
