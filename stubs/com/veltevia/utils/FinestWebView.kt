// Stand-in for FinestWebView (com.veltevia.utils, not served here): a builder that opens a URL in a screen
// holding a WebView (FinestWebViewActivity), light or dark.
package com.veltevia.utils

import android.content.Context
import android.content.Intent

class FinestWebView(private val context: Context) {
    private var darkTheme = false

    fun changeDarkTheme(dark: Boolean) {
        darkTheme = dark
    }

    fun show(url: String) {
        context.startActivity(
            Intent(context, FinestWebViewActivity::class.java)
                .putExtra(FinestWebViewActivity.EXTRA_URL, url)
                .putExtra(FinestWebViewActivity.EXTRA_DARK_THEME, darkTheme)
        )
    }
}
