// Stand-in for Play Billing's Purchase (com.android.billingclient:billing, not served here): a purchase read
// from the JSON the store signed, with its signature.
package com.android.billingclient.api

import org.json.JSONException
import org.json.JSONObject

class Purchase @Throws(JSONException::class) constructor(val originalJson: String, val signature: String) {

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    private val json = JSONObject(originalJson)

    /** The store writes 4 for a pending purchase. */
    val purchaseState: Int
        get() = if (json.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    val isAcknowledged: Boolean
        get() = json.optBoolean("acknowledged", true)

    val purchaseToken: String
        get() = json.optString("token", json.optString("purchaseToken"))

    val orderId: String?
        get() = json.optString("orderId").ifEmpty { null }

    val purchaseTime: Long
        get() = json.optLong("purchaseTime")

    val skus: ArrayList<String>
        get() {
            // With neither productIds nor productId, this stub gives a list holding one empty
            // string, where Play Billing gives an empty list.
            val ids = json.optJSONArray("productIds") ?: return arrayListOf(json.optString("productId"))
            return ArrayList((0 until ids.length()).map { ids.getString(it) })
        }

    override fun equals(other: Any?) =
        other is Purchase && other.originalJson == originalJson && other.signature == signature

    override fun hashCode() = originalJson.hashCode()

    override fun toString() = "Purchase. Json: $originalJson"
}
