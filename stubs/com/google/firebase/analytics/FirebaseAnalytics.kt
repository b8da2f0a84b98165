// Stand-in for Firebase Analytics (com.google.firebase.analytics, not served here): events are built
// as the app builds them and recorded nowhere.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase

/**
 * logEvent drops every event, where Firebase records it; ParametersBuilder still fills the Bundle
 * as Firebase's does.
 */
class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {}

    object Param {
        const val AD_FORMAT = "ad_format"
        const val AD_PLATFORM = "ad_platform"
        const val AD_SOURCE = "ad_source"
        const val AD_UNIT_NAME = "ad_unit_name"
        const val CAMPAIGN = "campaign"
        const val CONTENT_TYPE = "content_type"
        const val CURRENCY = "currency"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val MEDIUM = "medium"
        const val METHOD = "method"
        const val SEARCH_TERM = "search_term"
        const val SOURCE = "source"
        const val TERM = "term"
        const val VALUE = "value"
    }
}

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)

    fun param(key: String, value: Long) = bundle.putLong(key, value)

    fun param(key: String, value: Double) = bundle.putDouble(key, value)
}

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
