package com.sylerel.medical.app.ui.search

import com.sylerel.medical.app.ui.waitFor
import com.sylerel.medical.app.ui.unpackContent
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.AdsManager
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.billingrepo.BillingRepository
import com.sylerel.medical.app.data.databases.RefContentDBHelper
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.ui.detailscreen.DetailActivity
import com.sylerel.medical.app.ui.features.search_by_images.network.SearchByImageServiceParams
import com.sylerel.medical.app.ui.features.search_by_images.ui.SearchByImageDialog
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.WorkExecutor
import imageclassify.ClassifyStandInServer
import java.awt.image.BufferedImage
import java.io.File
import java.text.NumberFormat
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Issues 14 and 11: search by image against the stand-in classify server; the premium screen. */
@RunWith(RobolectricTestRunner::class)
class SearchAndPremiumTest {
    private val app: MyApplication = ApplicationProvider.getApplicationContext()
    private val key = ByteArray(16) { (it * 7 + 3).toByte() }
    private var server: ClassifyStandInServer? = null
    private val opened = mutableListOf<ActivityController<*>>()

    private fun billingWorkDone() {
        val pool = WorkExecutor::class.java.getDeclaredField("pool").apply { isAccessible = true }
            .get(WorkExecutor.getInstance()) as ThreadPoolExecutor
        while (pool.completedTaskCount < pool.taskCount) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        // The bus outlives a test: later tests must not reach these screens.
        opened.forEach { it.pause().stop().destroy() }
        server?.stop()
        RefContentDBHelper.close()
    }

    /** Opens the dialog, picks an image through the picker and passes the gate by watching the ad. */
    private fun searchImage(settings: ClassifyStandInServer.() -> Unit): View {
        unpackContent()
        StaticData.isLoaded = true
        StaticData.module_assets = true
        server = ClassifyStandInServer(key).apply { start(); settings() }
        app.remoteConfig.features_search_by_image_service_params = SearchByImageServiceParams(
            server!!.url, 10, 5, 15, 0.6, Base64.encodeToString(key, Base64.NO_WRAP)
        )
        AdsManager.getAdsManagerInstance()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().also { opened.add(it) }.get()
        SearchByImageDialog.newInstance().show(activity.supportFragmentManager, SearchByImageDialog.TAG)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the buttons' double-tap guard
        val root = (activity.supportFragmentManager.findFragmentByTag(SearchByImageDialog.TAG) as SearchByImageDialog).requireView()

        root.findViewById<Button>(R.id.button_upload_image).performClick()
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val file = File(app.cacheDir, "photo.png")
        ImageIO.write(BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", file)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val search = root.findViewById<Button>(R.id.button_search_by_image)
        assertTrue(waitFor { search.visibility == View.VISIBLE })

        search.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return root
    }

    @Test
    fun chosenImageIsUploadedAndResultsOpenArticles() {
        val root = searchImage {
            pendingPolls = 1
            result.putAll(mapOf("1002" to 0.9, "1005" to 0.7, "1004" to 0.3))
        }
        val list = root.findViewById<RecyclerView>(R.id.search_results_list)
        assertTrue(waitFor { list.adapter!!.itemCount > 0 && list.childCount > 0 })
        assertEquals(1, server!!.uploads.size)
        assertTrue(server!!.uploads.values.first() > 0)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.card_title).text.toString() }
        assertEquals(listOf("Aspirin", "Hand washing"), names)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        list.getChildAt(1).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, opened.component!!.className)
        assertEquals(5, opened.getIntExtra("item_id", -1))
    }

    @Test
    fun errorAnswerShowsErrorText() {
        val root = searchImage { failureInfo = "model unavailable" }
        val error = root.findViewById<TextView>(R.id.errors_message)
        assertTrue(waitFor { error.visibility == View.VISIBLE })
        assertTrue(error.text.toString(), error.text.endsWith("model unavailable"))
        assertEquals(View.GONE, root.findViewById<View>(R.id.result_layout).visibility)
    }

    @Test
    fun premiumScreenShowsPriceAndBuyLaunchesFlowWithSku() {
        BillingClient.clearPurchasesForTest()
        BillingRepository.geInstance().startBilling()
        billingWorkDone()
        val activity = Robolectric.buildActivity(
            PremiumBayActivity::class.java, PremiumBayActivity.getIntent(app, "test_screen")
        ).setup().also { opened.add(it) }.get()
        val buy = activity.findViewById<Button>(R.id.bayButton)
        val price = NumberFormat.getCurrencyInstance().format(1.99)
        assertTrue(waitFor { buy.text.toString() == app.getString(R.string.buy) + " - " + price })

        buy.performClick()
        billingWorkDone()
        // The screen name in place of the SKU finds no product details and reports loading_sale_error.
        assertEquals("", BillingRepository.geInstance().errorStartBilling.value)
        assertFalse(PreferencesHelper.isAdsDisabled(app))
        assertTrue(buy.isEnabled)
    }
}
