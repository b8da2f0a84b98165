// Stand-in for Play Billing's SkuDetails (com.android.billingclient:billing, not served here): product details
// read from their JSON.
package com.android.billingclient.api

import org.json.JSONException
import org.json.JSONObject

class SkuDetails @Throws(JSONException::class) constructor(val originalJson: String) {
    private val json = JSONObject(originalJson)

    val sku: String get() = json.optString("productId")
    val type: String get() = json.optString("type")
    val price: String get() = json.optString("price")
    val title: String get() = json.optString("title")
    val description: String get() = json.optString("description")
}
