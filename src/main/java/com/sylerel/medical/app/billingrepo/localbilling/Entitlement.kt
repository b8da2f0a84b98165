package com.sylerel.medical.app.billingrepo.localbilling

import androidx.room.PrimaryKey

/** An entitlement row: one per kind, so every entitlement shares the primary key 1. */
abstract class Entitlement {
    @PrimaryKey
    var id: Int = 1

    /**
     * Whether the user may buy this entitlement.
     */
    abstract fun mayPurchase(): Boolean
}
