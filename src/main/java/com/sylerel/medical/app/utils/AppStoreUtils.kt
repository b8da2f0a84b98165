package com.sylerel.medical.app.utils

import android.content.Context
import com.sylerel.medical.app.BuildConfig
import com.sylerel.medical.app.R

/** Links into the app store. */
object AppStoreUtils {
    /** The publisher's page: all our apps. */
    @JvmStatic
    fun getPublisherLink(context: Context): String =
        "market://search?q=pub:" + context.getString(R.string.publisher_name)

    /** This app's page. */
    @JvmStatic
    fun getAppLink(): String = "market://details?id=" + BuildConfig.APPLICATION_ID
}
