/*
 * Room schema for the local billing cache: one database file, purchase_db, holds SKU details,
 * cached purchases and the premium entitlement, with one DAO per table. getInstance builds the
 * database once per process using double-checked locking. AugmentedSkuDetailsDao merges store
 * details with the canPurchase flag. PurchaseDao stores each Purchase as PurchaseTypeConverter's
 * "signature|json" string.
 */
package com.sylerel.medical.app.billingrepo.localbilling

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.Transaction
import androidx.room.TypeConverters
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/** The local billing cache: SKU details, the purchases and the premium entitlement. */
@Database(
    entities = [AugmentedSkuDetails::class, CachedPurchase::class, PremiumInfo::class],
    version = 1,
    exportSchema = false
)
/**
 * The converter lets Room store the Purchase column of CachedPurchase and compare a Purchase in
 * the WHERE clause of PurchaseDao.delete.
 */
@TypeConverters(PurchaseTypeConverter::class)
abstract class LocalBillingDb : RoomDatabase() {
    abstract fun skuDetailsDao(): AugmentedSkuDetailsDao
    abstract fun entitlementsDao(): EntitlementsDao
    abstract fun purchaseDao(): PurchaseDao

    companion object {
        @Volatile
        private var INSTANCE: LocalBillingDb? = null

        /**
         * The volatile INSTANCE is first read without a lock. The second check inside synchronized
         * stops two threads that both saw null from building two databases.
         */
        fun getInstance(application: Application): LocalBillingDb = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(application, LocalBillingDb::class.java, "purchase_db").build()
                .also { INSTANCE = it }
        }
    }
}

@Dao
abstract class AugmentedSkuDetailsDao {
    /** Only the SKUs whose details came from the store (the type is set by insertOrUpdate(SkuDetails)). */
    @Query("SELECT * FROM AugmentedSkuDetails WHERE type = '${BillingClient.SkuType.INAPP}'")
    abstract fun getInappSkuDetails(): LiveData<List<AugmentedSkuDetails>>

    @Query("SELECT * FROM AugmentedSkuDetails WHERE sku = :sku")
    abstract fun getById(sku: String): AugmentedSkuDetails?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(details: AugmentedSkuDetails)

    @Query("UPDATE AugmentedSkuDetails SET canPurchase = :canPurchase WHERE sku = :sku")
    abstract fun update(sku: String, canPurchase: Boolean)

    /** Keeps the row's canPurchase (true for a new row) and replaces its details. */
    @Transaction
    open fun insertOrUpdate(skuDetails: SkuDetails) = with(skuDetails) {
        // A SKU first recorded through insertOrUpdate(sku, canPurchase) has a null type. This
        // replace fills in its store details and keeps the canPurchase value already stored.
        insert(AugmentedSkuDetails(getById(sku)?.canPurchase ?: true, sku, type, price, title, description, originalJson))
    }

    @Transaction
    open fun insertOrUpdate(sku: String, canPurchase: Boolean) {
        // Updating rather than replacing keeps an existing row's store details and changes only
        // canPurchase.
        if (getById(sku) != null) update(sku, canPurchase)
        else insert(AugmentedSkuDetails(canPurchase, sku, null, null, null, null, null))
    }
}

@Dao
abstract class EntitlementsDao {
    /** The premium row, or null while nothing is owned. */
    @Query("SELECT * FROM premium_info LIMIT 1")
    abstract fun getPremiumInfo(): LiveData<PremiumInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(premiumInfo: PremiumInfo)

    @Delete
    abstract fun delete(premiumInfo: PremiumInfo)

    @Query("DELETE FROM premium_info")
    abstract fun deleteAll()
}

@Dao
abstract class PurchaseDao {
    @Query("SELECT * FROM purchase_table")
    abstract fun getPurchases(): LiveData<List<CachedPurchase>>

    @Insert
    abstract fun insert(purchase: CachedPurchase)

    @Transaction
    open fun insert(purchases: List<Purchase>) = purchases.forEach { insert(CachedPurchase(it)) }

    /**
     * The match is on the converted string, so a row is deleted only when both its signature and
     * its JSON equal those of the given purchase.
     */
    @Query("DELETE FROM purchase_table WHERE data = :purchase")
    abstract fun delete(purchase: Purchase)

    @Query("DELETE FROM purchase_table")
    abstract fun deleteAll()
}
