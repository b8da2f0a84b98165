// Stand-in for Play Billing's BillingResult (com.android.billingclient:billing, not served here).
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String)
