package app.premium.webview

import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader

class PendingPurchaseClient(assetLoader: WebViewAssetLoader,
                            private val pending: Boolean,
                            private val date: String,
                            private val orderId: String
) : AssetWebViewClient(assetLoader) {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // When pending is true the page gets setPending, otherwise setPurchase. Quotes are
        // removed from orderId but not from date.
        val js = if (pending) {
            """
                    setPending('$date', '${orderId.replace("'", "")}');
                """.trimIndent()
        } else {
           """
                   setPurchase('$date', '${orderId.replace("'", "")}');  
                """.trimIndent()
        }

        // Runs after each page finish, so a reload calls the script again.
        view?.evaluateJavascript(js, null)
    }
}
