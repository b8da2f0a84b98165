// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing, not served here). It answers
// unpaid: setup succeeds, every asked SKU has details with a price, nobody owns anything, and a purchase flow
// ends cancelled. Only a test's own call to addPurchaseForTest puts a purchase in the store.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject
import java.text.NumberFormat
import java.util.concurrent.CopyOnWriteArrayList

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object SkuType {
        const val INAPP = "inapp"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Play's build() throws without a listener or enablePendingPurchases, but this one builds
         * anyway.
         */
        fun build() = BillingClient(listener)
    }

    var isReady = false
        private set

    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        // Play reports setup later, once its service binds. Here it comes within this call.
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
    }

    fun endConnection() {
        isReady = false
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, responseListener: SkuDetailsResponseListener) {
        val price = NumberFormat.getCurrencyInstance().format(PRICE)
        val details = params.skusList.map { sku ->
            SkuDetails(
                JSONObject().put("productId", sku).put("type", params.skuType).put("price", price)
                    .put("title", sku).put("description", sku).toString()
            )
        }
        responseListener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK, ""), details)
    }

    fun queryPurchasesAsync(skuType: String, responseListener: PurchasesResponseListener) {
        responseListener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), purchases.toList())
    }

    /** The flow opens and the user backs out: no purchase, unless the SKU is already owned; none on a closed client. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "")
        val owned = purchases.any { params.skuDetails.sku in it.skus }
        val code = if (owned) BillingResponseCode.ITEM_ALREADY_OWNED else BillingResponseCode.USER_CANCELED
        listener?.onPurchasesUpdated(BillingResult(code, ""), null)
        return BillingResult(BillingResponseCode.OK, "")
    }

    /**
     * The stored purchase stays unchanged, unlike Play, where a later query shows it acknowledged.
     */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, responseListener: AcknowledgePurchaseResponseListener) {
        val owned = purchases.any { it.purchaseToken == params.purchaseToken }
        responseListener.onAcknowledgePurchaseResponse(
            BillingResult(if (owned) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED, "")
        )
    }

    fun consumeAsync(params: ConsumeParams, responseListener: ConsumeResponseListener) {
        val removed = purchases.removeIf { it.purchaseToken == params.purchaseToken }
        responseListener.onConsumeResponse(
            BillingResult(if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED, ""),
            params.purchaseToken
        )
    }

    companion object {
        private const val PRICE = 1.99
        private val purchases = CopyOnWriteArrayList<Purchase>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** Test hook (nothing in the app calls it): the store now holds this purchase. */
        @JvmStatic
        fun addPurchaseForTest(originalJson: String, signature: String) {
            purchases.add(Purchase(originalJson, signature))
        }

        /** Test hook (nothing in the app calls it): the store holds no purchases again. */
        @JvmStatic
        fun clearPurchasesForTest() = purchases.clear()
    }
}
