/*
 * Turns a combined result of purchases, premium info, an error message and product details into
 * the premium screen. With a WebView, it loads one of several local pages from internal storage
 * and attaches a client that fills in the values once loading finishes. Without one, it hands the
 * result to the activity's own UI update.
 */
package app.premium.webview

import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import com.android.billingclient.api.Purchase
import com.sylerel.medical.app.billingrepo.localbilling.AugmentedSkuDetails
import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity
import com.sylerel.medical.app.ui.premiumscreen.Quadruple
import com.sylerel.medical.app.utils.WidgetPackLoader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class PremiumPageUpdater(
    private val activity: PremiumBayActivity
) : (Quadruple<List<Purchase>?, PremiumInfo?, String?, List<AugmentedSkuDetails>?>) -> Unit {

    override fun invoke(result: Quadruple<List<Purchase>?, PremiumInfo?, String?, List<AugmentedSkuDetails>?>) {

        val webView: WebView? = activity.webView
        if (webView != null) {
            val context = activity.application
            // The handler maps files in filesDir/premium_bay_packs to /premium_bay_packs/ on the
            // asset loader's default domain, which every loadUrl below uses.
            val premiumBayPackDir = File(context.filesDir, "premium_bay_packs")
            val assetLoader = WebViewAssetLoader.Builder()
                .addPathHandler(
                    "/premium_bay_packs/",
                    WebViewAssetLoader.InternalStoragePathHandler(context, premiumBayPackDir)
                )
                .build()

            // True when premium info is missing or allows a purchase; it is passed below as the
            // pending flag.
            var isBuy = result.second == null || result.second!!.mayPurchase()

            val isDataEmpty = result.first.isNullOrEmpty()
            var date = ""
            var orderId = ""

            if (!isDataEmpty) {
                // First purchase that is either purchased or still pending
                val activePurchase =
                    result.first!!.firstOrNull { ActivePurchaseCheck(it.purchaseState) }
                // If no purchase is active, date and orderId stay empty, but the purchased page
                // still loads because the list is not empty.
                if (activePurchase != null) {
                    // purchaseTime is in epoch milliseconds and is formatted in the device time
                    // zone; for example, 0 gives 1970-01-01 in UTC.
                    date = SimpleDateFormat("yyyy-MM-dd").format(Date(activePurchase.purchaseTime))
                    orderId = activePurchase.orderId ?: "-"
                }
            }

            val detailsEmpty = result.fourth.isNullOrEmpty()
            var price = ""
            var salePrice = ""

            if (!detailsEmpty) {
                // Both prices are looked up by product id in the details list; the sale1 price is
                // used only on the sale page.
                price = activity.getPrice("com.ads.disable", result.fourth!!)
                salePrice =
                    activity.getPrice("sale1", result.fourth!!)
            }

            val errorMessage = result.third

            // Existing purchases take precedence, then the price page, then the error page
            if (!isDataEmpty) {
                // With isBuy true the client calls setPending; otherwise it calls setPurchase.
                webView.webViewClient = PendingPurchaseClient(assetLoader, isBuy, date, orderId)
                webView.loadUrl(
                    "https://appassets.androidplatform.net/premium_bay_packs/" +
                        WidgetPackLoader.htmlAlreadyPurchasedNameWithParentDir
                )
            } else {
                if (!detailsEmpty) {
                    // The sale page is chosen only when the activity's sale id is sale1, and it
                    // shows both prices.
                    if ("sale1" == activity.saleid) {
                        webView.webViewClient =
                            SalePricePageClient(assetLoader, errorMessage, price, salePrice)
                        webView.loadUrl(
                            "https://appassets.androidplatform.net/premium_bay_packs/" +
                                WidgetPackLoader.htmlSaleNameWithParentDir
                        )
                    } else {
                        webView.webViewClient = PricePageClient(assetLoader, errorMessage, price)
                        webView.loadUrl(
                            "https://appassets.androidplatform.net/premium_bay_packs/" +
                                WidgetPackLoader.htmlNameWithParentDir
                        )
                    }
                } else {
                    // With no purchases and no product details, the regular price page loads and
                    // only the error text, if any, is injected.
                    webView.webViewClient = ErrorPageClient(assetLoader, errorMessage)
                    webView.loadUrl(
                        "https://appassets.androidplatform.net/premium_bay_packs/" +
                            WidgetPackLoader.htmlNameWithParentDir
                    )
                }
            }
        } else {
            // A missing component counts as none: no purchases, no error, no product details. No
            // premium info row means not premium, as above.
            activity.updateUI(
                result.first ?: emptyList(),
                result.second ?: PremiumInfo(false),
                result.third ?: "",
                result.fourth ?: emptyList()
            )
        }
    }
}
