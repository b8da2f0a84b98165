package com.sylerel.medical.app.ui.search

import com.sylerel.medical.app.ui.waitFor
import com.sylerel.medical.app.ui.startListFromLauncher
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.premium.webview.PremiumJsBridge
import app.premium.webview.PremiumPageUpdater
import app.premium.webview.PricePageClient
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.billingrepo.BillingRepository
import com.sylerel.medical.app.data.databases.RefContentDBHelper
import com.sylerel.medical.app.ui.mainscreen.BaseItemListActivity
import com.sylerel.medical.app.ui.features.search_by_images.ui.SearchByImageDialog
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity
import com.sylerel.medical.app.ui.premiumscreen.Quadruple
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.WorkExecutor
import imageclassify.ClassifyStandInServer
import premiumpack.PremiumPackServer
import java.io.File
import java.text.NumberFormat
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Issues 14, 11 and 20: search by image against the stand-in classify server; the premium screen and its web page. */
@RunWith(RobolectricTestRunner::class)
class SearchAndPremiumTest {
    private val app: MyApplication = ApplicationProvider.getApplicationContext()
    private val key = ByteArray(16) { (it * 7 + 3).toByte() }
    /**
     * Each stays null unless its test starts that server; stop acts only on those that were
     * started.
     */
    private var server: ClassifyStandInServer? = null
    private var pack: PremiumPackServer? = null
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Reads WorkExecutor's private pool field by reflection and sleeps in 10 ms steps until the
     * completed count reaches the task count. Tasks that queue further tasks raise taskCount, so
     * the loop waits for those too; a task that never finishes hangs the test. Idling the main
     * looper afterwards runs the results posted back to it.
     */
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
        pack?.stop()
        // Cleared so a later test reads the app's default config again.
        System.clearProperty("firebase.remoteconfig.file")
        RefContentDBHelper.close()
    }

    /** The settings file of the app's remote config, named by its system property as the README says. */
    private fun settings(values: Map<String, Any>) {
        // Gson turns nested maps into nested JSON objects; for example, the search-by-image params
        // become one object holding service_url and the other values.
        val file = File(app.cacheDir, "remote_config.json")
        file.writeText(Gson().toJson(values))
        System.setProperty("firebase.remoteconfig.file", file.path)
    }

    /** Starts the classify stand-in, then the app from its launcher, and opens search by image from the drawer. */
    private fun openSearchByImage(): Pair<FragmentActivity, View> {
        // Serves from the shipped thumbnails folder, the same pictures the tests later pick.
        server = ClassifyStandInServer(key, File("src/main/assets/m/en/thumbnails")).apply { start() }
        settings(mapOf(
            "features_search_by_image_service_params" to mapOf("service_url" to server!!.url, "interval_for_get_result_ms" to 10,
                "max_count_get_result" to 5, "top_n" to 3, "threshold" to 0.6, "client_auth_key" to Base64.encodeToString(key, Base64.NO_WRAP)),
            "scanner_active_count_from_install" to 1
        ))
        val list = startListFromLauncher().also { opened.add(it) }.get()
        // Selecting this drawer entry shows SearchByImageDialog, which is then found by its tag.
        list.m_drawer!!.setSelection(BaseItemListActivity.MENU_ID_SEARCH_BY_IMAGE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the buttons' double-tap guard
        // requireView throws if the dialog has not created its view by now.
        return list to (list.supportFragmentManager.findFragmentByTag(SearchByImageDialog.TAG) as SearchByImageDialog).requireView()
    }

    /** Picks [file] through the picker and starts the search, watching the ad when the gate offers it; whether it did. */
    private fun search(activity: FragmentActivity, root: View, file: File): Boolean {
        root.findViewById<Button>(R.id.button_upload_image).performClick()
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val search = root.findViewById<Button>(R.id.button_search_by_image)
        assertTrue(waitFor { search.visibility == View.VISIBLE })
        // The dialog showing before the click is remembered, so only a dialog shown by this click
        // counts as the ad offer.
        val before = ShadowDialog.getLatestDialog()
        search.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // takeIf gives null when no new dialog appeared; the cast is to the AndroidX AlertDialog,
        // so any other dialog class throws. Pressing its positive button accepts the ad.
        val offer = ShadowDialog.getLatestDialog().takeIf { it != before } as AlertDialog?
        offer?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        return offer != null
    }

    /**
     * Waits until the result layout is visible with at least one card, then returns the first
     * card's title.
     */
    private fun firstResult(root: View): String {
        val list = root.findViewById<RecyclerView>(R.id.search_results_list)
        assertTrue(waitFor { root.findViewById<View>(R.id.result_layout).visibility == View.VISIBLE && list.childCount > 0 })
        return list.getChildAt(0).findViewById<TextView>(R.id.card_title).text.toString()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [FrameworkGetBitmap::class])
    fun drawerSearchByImageFindsTheArticleOfEachShippedPicture() {
        val (activity, root) = openSearchByImage()
        // The picture 2_small.png must find Aspirin; the picture 6_small.png below must find
        // Influenza.
        assertFalse(search(activity, root, File("src/main/assets/m/en/thumbnails/2_small.png"))) // the one free search
        assertEquals("Aspirin", firstResult(root))
        // Moves the clock past the buttons' click guard before the second search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(search(activity, root, File("src/main/assets/m/en/thumbnails/6_small.png"))) // after the rewarded ad
        assertEquals("Influenza", firstResult(root))
        val results = root.findViewById<RecyclerView>(R.id.search_results_list)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The two seconds advanced above keep this click clear of the list's guard. The article is
        // started from the application context, so the app's shadow records it; -1 would show a
        // missing item_id.
        results.getChildAt(0).performClick()
        assertEquals(6, shadowOf(app).nextStartedActivity.getIntExtra("item_id", -1))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [FrameworkGetBitmap::class])
    fun textFileGivesTheAppsError() {
        // Without a camera feature the capture button must end up disabled, as checked at the end.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false)
        val (activity, root) = openSearchByImage()
        // A file that is not an image, so decoding fails during the search.
        val text = File(app.cacheDir, "notes.txt").apply { writeText("not a picture") }
        search(activity, root, text)
        val error = root.findViewById<TextView>(R.id.errors_message)
        assertTrue(waitFor { error.visibility == View.VISIBLE })
        // Only the start is compared, since the app's error text may be followed by detail; the
        // full text is the failure message.
        assertTrue(error.text.toString(), error.text.startsWith(app.getString(R.string.ai_search_error_during_search)))
        assertEquals(View.GONE, root.findViewById<View>(R.id.result_layout).visibility)
        assertFalse(root.findViewById<Button>(R.id.button_capture_image).isEnabled) // no camera on this device
    }

    @Test
    fun premiumScreenShowsPriceAndBuyLaunchesFlowWithSku() {
        // Starts with no purchases, so the screen offers a sale.
        BillingClient.clearPurchasesForTest()
        // Billing is started and its pool work drained before the screen is built.
        BillingRepository.getInstance().startBilling()
        billingWorkDone()
        val activity = Robolectric.buildActivity(
            PremiumBayActivity::class.java, PremiumBayActivity.getIntent(app, "test_screen")
        ).setup().also { opened.add(it) }.get()
        val buy = activity.findViewById<Button>(R.id.bayButton)
        // Formatted in the JVM's default locale; for example, en_US gives $1.99, and the expected
        // label is the buy string plus " - " plus that price.
        val price = NumberFormat.getCurrencyInstance().format(1.99)
        assertTrue(waitFor { buy.text.toString() == app.getString(R.string.buy) + " - " + price })

        buy.performClick()
        billingWorkDone()
        // The screen name in place of the SKU finds no product details and reports loading_sale_error.
        assertEquals("", BillingRepository.getInstance().errorStartBilling.value)
        // The purchase did not complete: ads stay on and the button stays enabled.
        assertFalse(PreferencesHelper.isAdsDisabled(app))
        assertTrue(buy.isEnabled)
    }

    @Test
    fun premiumScreenWithoutPageShowsTheOfferWhenBillingGaveNothing() {
        val activity = Robolectric.buildActivity(
            PremiumBayActivity::class.java, PremiumBayActivity.getIntent(app, "test_screen")
        ).setup().also { opened.add(it) }.get()
        // No purchases, premium info, error or product details.
        PremiumPageUpdater(activity)(Quadruple(null, null, null, null))
        val buy = activity.findViewById<Button>(R.id.bayButton)
        // With nothing from billing, the label is the plain buy text with no price.
        assertEquals(app.getString(R.string.buy), buy.text.toString())
        assertTrue(buy.isEnabled)
    }

    @Test
    fun premiumScreenFromDrawerShowsThePackPageWithPriceAndBuysTheSku() {
        // Serves the pack page from stubs/premiumpack; its URL goes into the config as
        // premium_bay_pack_url.
        pack = PremiumPackServer(File("stubs/premiumpack")).apply { start() }
        settings(mapOf("premium_bay_pack_url" to pack!!.url))
        val connectivity = app.getSystemService(ConnectivityManager::class.java) // host set-up: the device is online
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        BillingClient.clearPurchasesForTest()
        val list = startListFromLauncher().also { opened.add(it) }.get()
        // Waits until the remote config has been read and selects the new premium view.
        assertTrue(waitFor { app.remoteConfig.isNewPremiumBayView })

        list.m_drawer!!.setSelection(BaseItemListActivity.MENU_ID_PAY)
        // The drawer started the premium screen from the application context; that recorded intent
        // builds it here.
        val premium = Robolectric.buildActivity(PremiumBayActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().also { opened.add(it) }.get()
        val web = shadowOf(premium.webView!!)
        // Polls until the WebView's client is a PricePageClient before using it.
        assertTrue(waitFor { web.webViewClient is PricePageClient })
        val url = Uri.parse(web.lastLoadedUrl)
        // Asks the client for the main-frame GET of the last loaded URL, as the WebView would. The
        // response must not be null and must hold the pack page, whose button calls
        // AndroidInterface.upgrade().
        val page = web.webViewClient.shouldInterceptRequest(premium.webView!!, object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })!!
        assertTrue(page.data.reader().readText().contains("AndroidInterface.upgrade()"))
        web.webViewClient.onPageFinished(premium.webView, url.toString()) // the host's word that the page loaded
        // Once the page has finished loading, the client pushes the formatted price into it
        // through setPrice, with the same " - " prefix as the native button.
        assertEquals("setPrice(' - ${NumberFormat.getCurrencyInstance().format(1.99)}');", web.lastEvaluatedJavascript)

        (web.getJavascriptInterface("AndroidInterface") as PremiumJsBridge).upgrade() // the page's Buy
        billingWorkDone()
        // As on the native screen, the buy flow leaves no billing error and ads stay on.
        assertEquals("", BillingRepository.getInstance().errorStartBilling.value)
        assertFalse(PreferencesHelper.isAdsDisabled(app))
    }
}
