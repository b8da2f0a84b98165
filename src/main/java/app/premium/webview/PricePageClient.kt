/*
 * After the price page finishes loading, injects an optional error message and then the price
 * through page JavaScript. Single quotes are removed from both first.
 */
package app.premium.webview

import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader

class PricePageClient(
    assetLoader: WebViewAssetLoader,
    private val errorMessage: String?,
    private val price: String
) : AssetWebViewClient(assetLoader) {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        val sb = StringBuilder()

        if (!errorMessage.isNullOrEmpty()) {
            val safeMsg = errorMessage.replace("'", "")
            sb.append("setError('$safeMsg');\n")
        }

        // setPrice always runs, and comes after setError when there is an error.
        sb.append("setPrice('${price.replace("'", "")}');")

        view?.evaluateJavascript(sb.toString(), null)
    }
}
