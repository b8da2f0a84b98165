/*
 * Adapters that let BillingRepository's static handlers run on an executor or receive
 * billing-client callbacks. Each object keeps the repository and the data a handler needs, and its
 * run or listener method forwards both to the matching static method. No object holds state beyond
 * its constructor arguments.
 */
package app.dispatch

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.sylerel.medical.app.billingrepo.BillingRepository

/** Work and callbacks that BillingRepository hands to the executor and the billing client. */
class LaunchPremiumTask(
    private val repo: BillingRepository,
    private val eventid: String,
    private val activity: Activity,
    private val skuId: String
) : Runnable {
    /**
     * The handler takes its arguments in a different order from the constructor: skuId and
     * activity come before eventid.
     */
    override fun run() = BillingRepository.onLaunchBillingFlowPremium(repo, skuId, activity, eventid)
}

/** kind 0: a purchases batch (Set<Purchase>), 1: a consumed purchase, 2: SKU details to cache. */
class BillingWorkTask(private val repo: BillingRepository, private val item: Any, private val kind: Int) :
    Runnable {
    /**
     * item is cast by kind without a check, so the caller must pair kind 0 with a Set<Purchase>, 1
     * with a Purchase, and 2 or any other value with a SkuDetails; a mismatch throws
     * ClassCastException when run() executes, on the executor's thread.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() = when (kind) {
        0 -> BillingRepository.onProcessPurchasesBatch(repo, item as Set<Purchase>)
        1 -> BillingRepository.onDisburseConsumableEntitlement(repo, item as Purchase)
        else -> BillingRepository.onSkuDetailsInsert(repo, item as SkuDetails)
    }
}

class QueryResponseListener(private val repo: BillingRepository) : SkuDetailsResponseListener,
    PurchasesResponseListener {
    /**
     * A null skuDetailsList is passed on unchanged for the repository handler to deal with.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) =
        BillingRepository.onSkuDetailsResponse(repo, billingResult, skuDetailsList)

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) =
        BillingRepository.onQueryPurchasesResult(repo, billingResult, purchases)
}

/** Acknowledge and consume results for one purchase; run() grants its entitlement. */
class PurchaseCallback(private val repo: BillingRepository, private val purchase: Purchase) : Runnable,
    AcknowledgePurchaseResponseListener, ConsumeResponseListener {
    /**
     * One instance serves the same purchase as task and as acknowledge and consume listener, so
     * all three calls reach the repository with that purchase.
     */
    override fun run() = BillingRepository.onDisburseNonConsumableEntitlement(repo, purchase)

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) =
        BillingRepository.onAcknowledgeNonConsumableResult(repo, purchase, billingResult)

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) =
        BillingRepository.onConsumePurchaseResult(repo, purchase, billingResult, purchaseToken)
}
