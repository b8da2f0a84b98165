/*
 * After the sale page finishes loading, injects an optional error and then both prices through
 * page JavaScript. Single quotes are removed from each value first.
 */
package app.premium.webview

import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader

class SalePricePageClient(
    assetLoader: WebViewAssetLoader,
    private val errorMessage: String?,
    private val oldPrice: String,
    private val salePrice: String
) : AssetWebViewClient(assetLoader) {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        val sb = StringBuilder()

        if (!errorMessage.isNullOrEmpty()) {
            val safeMsg = errorMessage.replace("'", "")
            sb.append("setError('$safeMsg');\n")
        }

        // The regular price is the first argument and the sale price the second.
        sb.append("setPrice('${oldPrice.replace("'", "")}', '${salePrice.replace("'", "")}');")

        view?.evaluateJavascript(sb.toString(), null)
    }
}
