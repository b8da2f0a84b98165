/*
 * Sends every WebView resource request to the given WebViewAssetLoader; a URL that none of its
 * path handlers matches comes back null, which lets the WebView load it itself.
 */
package app.premium.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import android.webkit.WebViewClient

/** Serves the page pack's URLs (https://appassets.androidplatform.net/...) through [assetLoader]. */
open class AssetWebViewClient(private val assetLoader: WebViewAssetLoader) : WebViewClient() {
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        assetLoader.shouldInterceptRequest(request.url)
}
