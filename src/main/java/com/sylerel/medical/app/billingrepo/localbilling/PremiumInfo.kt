/*
 * Room entity in table premium_info holding the premium entitlement flag.
 */
package com.sylerel.medical.app.billingrepo.localbilling

import androidx.room.Entity

@Entity(tableName = "premium_info")
data class PremiumInfo(val entitled: Boolean) : Entitlement() {
    /**
     * Purchasing is allowed only while not already entitled.
     */
    override fun mayPurchase(): Boolean = !entitled
}
