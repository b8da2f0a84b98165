/*
 * Each class is a () -> String that builds one of BillingRepository's log texts only when invoked,
 * by calling the static getter its index selects. The classes differ in what they carry into that
 * getter: nothing, a BillingResult, a Purchase, a set of purchases or a string. Every when or if
 * ends in a fallback, so an index outside the listed ones still yields a text, that of the class's
 * last getter.
 */
package app.dispatch

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.sylerel.medical.app.billingrepo.BillingRepository

// BillingRepository's log messages, built only when Log's level lets them through; the index picks the text.

class ConnectionLogMessage(private val index: Int) : () -> String {
    /**
     * Indices 0 to 4 have their own text; 5 or any other value gives
     * getConnectToPlayBillingServiceMessage.
     */
    override fun invoke(): String = when (index) {
        0 -> BillingRepository.getOnDestroyMessage()
        1 -> BillingRepository.getBillingClientReuseMessage()
        2 -> BillingRepository.getSetupSuccessMessage()
        3 -> BillingRepository.getStartDataSourceConnectionsMessage()
        4 -> BillingRepository.getOnCreateMessage()
        else -> BillingRepository.getConnectToPlayBillingServiceMessage()
    }
}

/**
 * Index 6 or any other unlisted value falls through to getQueryPurchasesStartMessage.
 */
class IndexedMessage(private val index: Int) : () -> String {
    override fun invoke(): String = when (index) {
        0 -> BillingRepository.getLaunchPremiumNullDetailsMessage()
        1 -> BillingRepository.getLaunchPremiumErrorMessage()
        2 -> BillingRepository.getOnPurchasesUpdatedNullMessage()
        3 -> BillingRepository.getProcessPurchasesStartMessage()
        4 -> BillingRepository.getEndDataSourceConnectionsMessage()
        5 -> BillingRepository.getServiceDisconnectedMessage()
        else -> BillingRepository.getQueryPurchasesStartMessage()
    }
}

class BillingResultMessage(private val result: BillingResult, private val index: Int) : () -> String {
    override fun invoke(): String =
        if (index == 0) BillingRepository.getBillingSetupResultMessage(result)
        else BillingRepository.getBillingSetupErrorMessage(result)
}

class BillingResultLogMessage(private val result: BillingResult, private val index: Int) : () -> String {
    /**
     * Only 0, 2 and 4 have their own text; 1, 3 and every other index give
     * getPurchasesUpdatedDebugMessage.
     */
    override fun invoke(): String = when (index) {
        0 -> BillingRepository.getItemAlreadyOwnedMessage(result)
        2 -> BillingRepository.getAcknowledgeResponseMessage(result)
        4 -> BillingRepository.getSkuDetailsDebugMessage(result)
        else -> BillingRepository.getPurchasesUpdatedDebugMessage(result)
    }
}

/**
 * Index 4 or any other unlisted value gives getDisburseConsumableUnknownSkuMessage.
 */
class PurchaseMessage(private val purchase: Purchase, private val index: Int) : () -> String {
    override fun invoke(): String = when (index) {
        0 -> BillingRepository.getAcknowledgeStartMessage(purchase)
        1 -> BillingRepository.getUnverifiedPurchaseMessage(purchase)
        2 -> BillingRepository.getPendingPurchaseMessage(purchase)
        3 -> BillingRepository.getConsumePurchasesMessage(purchase)
        else -> BillingRepository.getDisburseConsumableUnknownSkuMessage(purchase)
    }
}

class SetMessage(private val purchases: Set<Purchase>, private val index: Int) : () -> String {
    /**
     * Index 0 passes the set as it is; any other index passes a new HashSet holding the same
     * purchases.
     */
    override fun invoke(): String =
        if (index == 0) BillingRepository.getProcessPurchasesBatchMessage(purchases)
        else BillingRepository.getQueryPurchasesResultMessage(HashSet(purchases))
}

class StringMessage(private val text: String, private val index: Int) : () -> String {
    override fun invoke(): String =
        if (index == 0) BillingRepository.getQuerySkuDetailsMessage(text)
        else BillingRepository.getDisburseNonConsumableMessage(text)
}
