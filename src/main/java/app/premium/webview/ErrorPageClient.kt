package app.premium.webview

import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader

class ErrorPageClient(
    assetLoader: WebViewAssetLoader,
    private val errorMessage: String?
) : AssetWebViewClient(assetLoader) {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // With a null or empty message no script runs.
        if (!errorMessage.isNullOrEmpty()) {
            // Single quotes are stripped so the text cannot close the JS string literal
            val safeMsg = errorMessage.replace("'", "")
            view?.evaluateJavascript("setError('$safeMsg');", null)
        }
    }
}
