/*
 * Exposes two methods to page JavaScript. One records a tracking event and closes the hosting
 * activity. The other starts the premium billing flow for the stored sale id and source place.
 */
package app.premium.webview

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.billingrepo.BillingRepository
import com.sylerel.medical.app.utils.analytics.TrackerUtils

class PremiumJsBridge(
    private val context: Context,
    private val placeFrom: String,
    private val saleid: String
) {

    @JavascriptInterface
    fun closePage() {
        TrackerUtils.premium_bay(0)
        (context as? AppCompatActivity)?.finish()
    }

    @JavascriptInterface
    fun upgrade() {
        // The billing flow needs an activity. Any other context gets a toast, and no tracking
        // event is recorded.
        if (context is AppCompatActivity) {
            BillingRepository.getInstance().launchBillingFlowPremium(context, saleid, placeFrom)
            TrackerUtils.premium_bay(1)
        } else MyApplication.showToast("Unknown error. Please restart app.")
    }
}
