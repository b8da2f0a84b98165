/*
 * Counts a billing purchase state as active when it is purchased or still pending.
 */
package app.premium.webview

import com.android.billingclient.api.Purchase

object ActivePurchaseCheck : (Int) -> Boolean {
    override fun invoke(purchaseState: Int): Boolean {
        return purchaseState == Purchase.PurchaseState.PURCHASED || purchaseState == Purchase.PurchaseState.PENDING
    }
}
