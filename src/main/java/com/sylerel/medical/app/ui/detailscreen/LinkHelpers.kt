package com.sylerel.medical.app.ui.detailscreen

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.sylerel.medical.app.data.models.VideoInfo

/** Links between the app's articles: source://app.example/<dictionary.Url>. */
private const val BASE_URL_SOURCE = "source://app.example/"

/** Index of the first letter or digit of [link] from [startIndexSearch] on (leading spaces and quotes skipped), -1 if none. */
fun getIndexOtFirstUrlLeter(link: String, startIndexSearch: Int): Int =
    (startIndexSearch until link.length).firstOrNull { link[it].isLetterOrDigit() } ?: -1

/**
 * The link from [start] with the app's own redirects followed: an article link gives the article's
 * url, a video card's open action its video url; any other link is returned as it is.
 */
fun getUrlWithoutRedirect(link: String, start: Int): String {
    // [start] must be within 0..link.length, or substring throws; a start equal to the length
    // gives an empty url.
    val url = link.substring(start)
    return when {
        url.startsWith(BASE_URL_SOURCE) -> url.removePrefix(BASE_URL_SOURCE)
        // When no video url can be taken out of the open action, the action link itself is
        // returned.
        VideoInfo.isActionOpenVideo(url) -> VideoInfo.getExternalUrlFromActionOpenViewUrlEncoded(url) ?: url
        else -> url
    }
}

/** A url without scheme is an article of the app; http(s) is a video or an external page; another scheme goes to the app that handles it. */
fun detectTypeLink(url: String, packageManager: PackageManager): TypeLink {
    // Order matters: a url without scheme is an article before anything else is tried.
    val uri = Uri.parse(url)
    return when {
        uri.scheme == null -> TypeLink.TEXT_LINK
        // Checked before http(s), so a video link is never classed as an external page.
        VideoInfo.regexYoutube.matches(url) -> TypeLink.VIDEO_LINK
        uri.scheme == "http" || uri.scheme == "https" -> TypeLink.EXTERNAL_LINK
        // Only a scheme some installed app can view counts as another app's link; any other falls
        // back to a text link.
        Intent(Intent.ACTION_VIEW, uri).resolveActivity(packageManager) != null -> TypeLink.OTHER_APP_LINK
        else -> TypeLink.TEXT_LINK
    }
}

/** A video link that names its video plays in the web view's player; one without is an ordinary page. */
fun findTypeIframe(url: String): TypeLink =
    if (VideoInfo.regexYoutube.find(url)?.groupValues?.get(1).isNullOrEmpty()) TypeLink.EXTERNAL_LINK
    else TypeLink.VIDEO_LINK
