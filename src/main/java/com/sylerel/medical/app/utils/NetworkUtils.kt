/*
 * Answers whether the active network has the internet capability, via the application context's
 * ConnectivityManager; with no active network or no capabilities for it, the answer is false.
 */
package com.sylerel.medical.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.sylerel.medical.app.application.MyApplication

object NetworkUtils {
    @JvmStatic
    fun isInternetAvailable(): Boolean {
        val cm = MyApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
