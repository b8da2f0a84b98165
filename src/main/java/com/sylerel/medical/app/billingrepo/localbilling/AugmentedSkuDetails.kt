/*
 * Room entity caching one row of item details per sku, the primary key; its descriptive columns
 * may be null.
 */
package com.sylerel.medical.app.billingrepo.localbilling

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AugmentedSkuDetails(
    val canPurchase: Boolean,
    @PrimaryKey val sku: String,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?
)
