/*
 * Shows a purchase screen for an ad-removal product, either as a fullscreen web page with a
 * JavaScript bridge or as a native layout, chosen by a remote config flag. Intent extras set
 * placeFrom and saleid first, because both the bridge and the native buy button read them. The
 * billing view model's four sources are merged and handed to PremiumPageUpdater on every change.
 * On the native path, updateUI shows a billing error, an earlier purchase, a pending purchase or a
 * priced buy button that starts the billing flow. A sticky restart event received while the screen
 * is resumed relaunches the app from its splash activity.
 */
package com.sylerel.medical.app.ui.premiumscreen

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.premium.webview.PremiumJsBridge
import app.premium.webview.PremiumPageUpdater
import com.android.billingclient.api.Purchase
import com.google.android.play.core.splitcompat.SplitCompat
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.billingrepo.BillingRepository
import com.sylerel.medical.app.billingrepo.localbilling.AugmentedSkuDetails
import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventRestartAppAfterPurchase
import com.sylerel.medical.app.ui.common.LocaleHelper
import com.sylerel.medical.app.ui.viewmodels.BillingViewModel
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import com.sylerel.medical.app.utils.livedata.combineLatest
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PremiumBayActivity : AppCompatActivity() {
    /**
     * Where the screen was opened from; lateinit, so it must be set in onCreate before the bridge
     * or the click handler reads it.
     */
    private lateinit var placeFrom: String
    /**
     * Product id to offer, replaced by the intent extra; the value "sale1" switches the native
     * screen to sale pricing.
     */
    var saleid: String = "com.ads.disable"
    private lateinit var billingViewModel: BillingViewModel
    /**
     * Stays null on the native layout path.
     */
    var webView: WebView? = null

    /**
     * The base context is wrapped by LocaleHelper before super, and SplitCompat is installed so
     * resources from installed feature splits can be used here.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the views inflated later pick it up.
        StaticData.changeToTheme(this@PremiumBayActivity, false)
        super.onCreate(savedInstanceState)

        placeFrom = resources.getString(R.string.unknown)

        intent.extras?.let {
            // Bundle.getString returns the default both when the key is missing and when it maps
            // to null, so getIntent(ctx, "x", null) still yields "com.ads.disable".
            placeFrom = it.getString(ARG_FROM_ID, resources.getString(R.string.unknown))
            saleid = it.getString(ARG_SALE_ID, "com.ads.disable")
        }

        if (MyApplication.get().remoteConfig.isNewPremiumBayView) {
            startFullscreenWebView(savedInstanceState)
        } else {
            setContentView(R.layout.activity_premium_bay)

            /// old ver
            findViewById<View>(R.id.top_rounded_corners_native).visibility = View.GONE
            findViewById<View>(R.id.linear_layout_premiumbay).visibility = View.GONE
            val backBtn = findViewById<Button>(R.id.cancelButton)
            // Closing tracks 0, while the buy click tracks 1.
            backBtn.setOnClickListener {
                finish()
                TrackerUtils.premium_bay(0)
            }
        }

        // Scoped to this activity, so the same view model and its LiveData survive a configuration
        // change.
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)

        // Rebuilds the UI whenever any of the four billing sources changes, assuming combineLatest
        // emits only once all four have values. PremiumPageUpdater fills the web page when there is
        // one, else the native layout.
        val premiumBay = combineLatest(
            billingViewModel.cachedPurchase,
            billingViewModel.premiumInfoLiveData,
            billingViewModel.errorBilling,
            billingViewModel.inappSkuDetailsListLiveData
        ) { purchases, premiumInfo, error, skuDetails -> Quadruple(purchases, premiumInfo, error, skuDetails) }

        val premiumPageUpdater = PremiumPageUpdater(this)
        // Bound to this activity's lifecycle, so updates reach the updater only while the screen
        // is at least started.
        premiumBay.observe(this) { premiumPageUpdater(it) }

        // Runs on every onCreate, including a recreation after rotation.
        PremiumBayWorker.savePremiumBayShow()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun startFullscreenWebView(savedInstanceState: Bundle?) {
        // Set before setContentView so the page covers the status bar from the first layout.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_fullscreen_webview)

        webView = findViewById(R.id.webView)

        webView?.let {
            with(it) {
                // Network loads are blocked and file access is allowed, so the page can only use
                // local content.
                settings.blockNetworkLoads = true
                settings.allowFileAccess = true
                settings.javaScriptEnabled = true
                // The bridge captures placeFrom and saleid as they are now, which is why onCreate
                // reads the extras before calling this method.
                addJavascriptInterface(PremiumJsBridge(context, placeFrom, saleid), "AndroidInterface")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        // Registered only between onResume and onPause, so a sticky event posted while the screen
        // is in the background arrives on the next resume.
        EventBus.unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.register(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStartRestartAfterPurchase(event: EventRestartAppAfterPurchase?) {
        // Clears every sticky event, not only this type, so registering again does not trigger a
        // second restart.
        EventBus.getInstance().removeAllStickyEvents()
        restart()
    }

    fun restart() {
        val mStartActivity = Intent(this, com.sylerel.medical.app.ui.splashscreen.FirstPrepare::class.java)
        // Application state is reset before either relaunch branch runs.
        MyApplication.resetAppAndContext()
        // Below Android 10 the splash activity is scheduled through an alarm, and from Android 10
        // on it is started directly in a cleared new task.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            val mPendingIntentId = 0
            val mPendingIntent = PendingIntent.getActivity(
                this.applicationContext,
                mPendingIntentId,
                mStartActivity,
                PendingIntent.FLAG_IMMUTABLE
            )
            val mgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC fires at wall-clock time, 500 ms after now, without waking the device.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, mPendingIntent)
            finish()
        } else {
            mStartActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(mStartActivity)
            finish()
        }
    }

    /**
     * Checks run in priority order: a non-empty billing error wins, then an account that may not
     * purchase is shown as already bought, and otherwise the purchase offer is shown.
     */
    fun updateUI(cachedPurchashes: List<Purchase>, premiumInfo: PremiumInfo, errorBilling: String, skuDetails: List<AugmentedSkuDetails>) {
        val buyDisableAdsBtn = findViewById<Button>(R.id.bayButton)
        val titleInfo = findViewById<TextView>(R.id.upgrade_text)
        val textsale = findViewById<TextView>(R.id.textView11)

        if (errorBilling.isNotEmpty()) {
            titleInfo.setText(R.string.premium_main_screen_product_message)
            textsale.setText(R.string.disable_ads)

            buyDisableAdsBtn.setText(R.string.oops)
            buyDisableAdsBtn.isEnabled = false

            MyApplication.showToast(errorBilling)
        } else if (!premiumInfo.mayPurchase()) {
            var data = "-"
            var order = "-"
            // Takes the first non-pending purchase; with an empty list or only pending ones, both
            // fields stay "-".
            for (purchase in cachedPurchashes) {
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING) { //Pending receipts are not displayed
                    continue
                }
                // purchaseTime is epoch milliseconds, formatted in the device's default time zone,
                // so 0 would show as 1970-01-01 in UTC.
                data = SimpleDateFormat("yyyy-MM-dd").format(Date(purchase.purchaseTime))
                order = purchase.orderId ?: "-"
                break
            }
            titleInfo.setText(R.string.premium_already_bought)
            textsale.text = getString(R.string.you_already_bought, data, order)

            buyDisableAdsBtn.setText(R.string.thank_you)
            buyDisableAdsBtn.isEnabled = false
        } else {
            titleInfo.setText(R.string.premium_main_screen_product_message)
            textsale.setText(R.string.disable_ads)

            updateUI(cachedPurchashes, skuDetails)
        }
    }

    /**
     * The leading " - " lets the result be appended straight onto the buy label, so "Buy" becomes
     * "Buy - $1.99". An unknown sku returns "" and leaves the label bare. When several entries
     * match, the first one wins.
     */
    fun getPrice(sku: String, skuDetailsList: List<AugmentedSkuDetails>): String {
        for (skuDetailData in skuDetailsList) {
            if (skuDetailData.sku == sku) {
                return " - ${skuDetailData.price}"
            }
        }
        return ""
    }

    /**
     * Reached only when purchasing is allowed, so any cached purchase is treated as still pending
     * and the buy button is disabled.
     */
    private fun updateUI(cachedPurchashes: List<Purchase>, skuDetails: List<AugmentedSkuDetails>) {
        val buyDisableAdsBtn = findViewById<Button>(R.id.bayButton)
        val textsale = findViewById<TextView>(R.id.textView11)
        // Values are captured now for the purchase click handler
        val finalPlaceFrom = placeFrom
        val finalSaleid = saleid

        if (cachedPurchashes.isNotEmpty()) {
            var data = "-"
            var order = "-"
            for (purchase in cachedPurchashes) {
                // Inverse of the filter in the public overload: only a pending purchase supplies
                // the date and order shown.
                if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                    continue
                }
                data = SimpleDateFormat("yyyy-MM-dd").format(Date(purchase.purchaseTime))
                order = purchase.orderId ?: "-"
                break
            }
            textsale.text = getString(R.string.you_already_bought_pending, data, order)

            buyDisableAdsBtn.setText(R.string.purchase_pending)
            buyDisableAdsBtn.isEnabled = false
        } else {
            if (saleid == "sale1") {
                // Both prices are looked up so the sale text can show the regular price next to
                // the sale price.
                val basePrice = getPrice("com.ads.disable", skuDetails)
                val salePrice = getPrice("sale1", skuDetails)

                val htmlText = getString(R.string.disable_sale1, basePrice, salePrice)
                textsale.text = Html.fromHtml(htmlText)

                buyDisableAdsBtn.text = getString(R.string.buy) + salePrice
            } else { // Ads disable
                val basePrice = getPrice("com.ads.disable", skuDetails)
                textsale.setText(R.string.disable_ads)
                buyDisableAdsBtn.text = getString(R.string.buy) + basePrice
            }
            // The listener is attached only in this branch; in the other branches the button is
            // disabled.
            buyDisableAdsBtn.setOnClickListener {
                BillingRepository.getInstance().launchBillingFlowPremium(this@PremiumBayActivity, finalSaleid, finalPlaceFrom)
                TrackerUtils.premium_bay(1)
            }
        }
    }

    companion object {
        private const val TAG = "PremiumBayActivity"
        private const val ARG_FROM_ID = "from_id"
        private const val ARG_SALE_ID = "saleid"
        /**
         * Returns the intent to launch this Activity.
         *
         * @param context Application or Activity context.
         * @param fromid Place the screen is opened from.
         * @param saleid Product to offer.
         * @return The intent to start this Activity.
         */
        fun getIntent(context: Context?, fromid: String?, saleid: String?): Intent {
            // Null arguments are stored as null extras, which onCreate then replaces with its
            // defaults.
            val intent = Intent(context, PremiumBayActivity::class.java)
            intent.putExtra(ARG_FROM_ID, fromid)
            intent.putExtra(ARG_SALE_ID, saleid)
            return intent
        }

        /**
         * Offers the default ad-removal product.
         */
        fun getIntent(context: Context?, fromid: String?): Intent {
            return getIntent(context, fromid, "com.ads.disable")
        }

        /* start sync */
        @JvmStatic
        @Synchronized
        fun startPremiumBayActivity(@StringRes resIdPlaceFrom: Int, context: Context) {
            context.startActivity(
                getIntent(
                    context,
                    context.resources.getString(resIdPlaceFrom)
                )
            )
        }
    }
}
