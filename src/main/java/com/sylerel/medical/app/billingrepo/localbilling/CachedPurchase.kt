package com.sylerel.medical.app.billingrepo.localbilling

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import com.android.billingclient.api.Purchase

/** A purchase kept in the local billing database. */
@Entity(tableName = "purchase_table")
class CachedPurchase(val data: Purchase) {
    /**
     * Room assigns the id on insert. 0 marks a row that has not been saved yet.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}

/** Stores a purchase as its signature and the JSON it signs ("signature|json"; the Base64 signature has no '|'). */
class PurchaseTypeConverter {
    @TypeConverter
    fun toString(purchase: Purchase): String = purchase.signature + '|' + purchase.originalJson

    /**
     * The split is at the first '|'. The JSON may itself contain '|', so everything after the
     * first one stays JSON. Purchase takes the JSON first.
     */
    @TypeConverter
    fun toPurchase(data: String): Purchase = Purchase(data.substringAfter('|'), data.substringBefore('|'))
}
