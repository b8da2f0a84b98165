/*
 * Turns a link's path segments into a bundle of string keys and reads them back. buildBundle
 * classifies the path as home, page, sale or unknown, and the companion getters return the stored
 * parts. The link kind is stored as the enum constant's name and read back with valueOf, so a
 * stored name must match a current constant.
 */
package com.sylerel.medical.app.deeplinks

import android.net.Uri
import android.os.Bundle

/**
 * Reads the app's links into a bundle: https://app.example/home, /pages/<lang>/<internal url>
 * and /sale/<sale id>.
 */
class DeepLinker {
    enum class Link { HOME, PAGES, BAY_PREMIUM_SALE, UNKNOWN }

    fun buildBundle(uri: Uri?): Bundle {
        val bundle = Bundle()
        val segments = uri?.pathSegments ?: emptyList()
        // For example, /pages/en/a/b gives PAGES with lang "en" and page "a/b", while /pages/en
        // alone gives UNKNOWN. A null uri gives UNKNOWN, but an empty path gives HOME.
        val link = when (segments.firstOrNull()) {
            "home" -> Link.HOME
            "pages" -> if (segments.size >= 3) Link.PAGES else Link.UNKNOWN
            "sale" -> Link.BAY_PREMIUM_SALE
            else -> if (uri != null && segments.isEmpty()) Link.HOME else Link.UNKNOWN
        }
        bundle.putString(KEY_LINK, link.name)
        if (link == Link.PAGES) {
            bundle.putString(KEY_LANG, segments[1])
            bundle.putString(KEY_PAGE, segments.drop(2).joinToString("/"))
        }
        if (link == Link.BAY_PREMIUM_SALE) bundle.putString(KEY_SALE, segments.getOrNull(1))
        return bundle
    }

    companion object {
        private const val KEY_LINK = "link"
        private const val KEY_LANG = "lang_code"
        private const val KEY_PAGE = "page_internal_url"
        private const val KEY_SALE = "saleid"

        @JvmStatic
        fun getLinkFromBundle(bundle: Bundle): Link =
            Link.valueOf(bundle.getString(KEY_LINK, Link.UNKNOWN.name))

        @JvmStatic
        fun getPageLangCodeFromBundle(bundle: Bundle): String? = bundle.getString(KEY_LANG)

        @JvmStatic
        fun getPageInternalUrlFromBundle(bundle: Bundle): String? = bundle.getString(KEY_PAGE)

        @JvmStatic
        fun getSaleIdFromBundle(bundle: Bundle): String? = bundle.getString(KEY_SALE)
    }
}
