/*
 * Runs BillingRepository with the BillingClient hooks clearPurchasesForTest and
 * addPurchaseForTest, then checks what reached the local billing database and PreferencesHelper.
 * With no purchase, nothing is premium. A purchase whose signature fails leaves nothing stored.
 * The client must stay ready while the list hands over to the premium screen. Results are read
 * only after startBilling has let the work queued on WorkExecutor's pool finish.
 */
package com.sylerel.medical.app.billing

import com.android.billingclient.api.BillingClient
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.billingrepo.BillingRepository
import com.sylerel.medical.app.billingrepo.localbilling.LocalBillingDb
import com.sylerel.medical.app.ui.mainscreen.BaseItemListActivity
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity
import com.sylerel.medical.app.ui.startListFromLauncher
import com.sylerel.medical.app.ui.waitFor
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.WorkExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BillingRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts billing as ON_START does and waits for the repository's queued work (the stand-in answers at once). */
    private fun startBilling() {
        BillingRepository.getInstance().startBilling()
        // Reads WorkExecutor's private pool by reflection and sleeps in 10 ms steps until its
        // completed-task count reaches its task count.
        val pool = WorkExecutor::class.java.getDeclaredField("pool").apply { isAccessible = true }
            .get(WorkExecutor.getInstance()) as ThreadPoolExecutor
        while (pool.completedTaskCount < pool.taskCount) Thread.sleep(10)
    }

    /**
     * The table argument is pasted into the query, so it may carry a WHERE clause, as the SKU
     * check does.
     */
    private fun rows(table: String): Int =
        LocalBillingDb.getInstance(app).openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table")
            .use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun noPurchaseIsNotPremium() {
        BillingClient.clearPurchasesForTest()
        startBilling()
        assertEquals(0, rows("premium_info"))
        assertFalse(PreferencesHelper.isAdsDisabled(app))
        // Two in-app SKUs must be listed as purchasable.
        assertEquals(2, rows("AugmentedSkuDetails WHERE type = 'inapp' AND canPurchase = 1"))
    }

    @Test
    fun badSignatureIsRejected() {
        BillingClient.clearPurchasesForTest()
        // A premium purchase with an invalid signature must leave no row in either table and ads
        // still on.
        BillingClient.addPurchaseForTest(
            """{"orderId":"GPA.1","productId":"${BillingRepository.SKU_PREMIUM}","purchaseToken":"t1","purchaseTime":1}""",
            "AAAA"
        )
        startBilling()
        assertEquals(0, rows("premium_info"))
        assertEquals(0, rows("purchase_table"))
        assertFalse(PreferencesHelper.isAdsDisabled(app))
    }

    @Test
    fun clientStaysConnectedFromTheListToThePremiumScreensBuy() {
        // The private client field is read by reflection so that isReady can be checked directly.
        val client = BillingRepository::class.java.getDeclaredField("playStoreBillingClient").apply { isAccessible = true }
        fun ready() = (client.get(BillingRepository.getInstance()) as BillingClient).isReady
        val list = startListFromLauncher()
        assertTrue(waitFor { ready() })
        // Choosing the pay item in the drawer starts PremiumBayActivity, which is built from the
        // queued intent.
        list.get().m_drawer!!.setSelection(BaseItemListActivity.MENU_ID_PAY)
        val premium = Robolectric.buildActivity(PremiumBayActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        list.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the process's stop delay
        // The list stopping while the premium screen runs must not disconnect the client.
        assertTrue(ready())
        premium.pause().stop().destroy()
        list.pause().stop().destroy()
    }
}
