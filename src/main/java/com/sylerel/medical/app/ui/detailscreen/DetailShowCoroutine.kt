/*
 * Renders an article into the fragment's WebView and records that it was viewed. The HTML is built
 * on the caller's dispatcher and loaded on the main thread. The shown flag and the analytics event
 * are then recorded, and finally the history entry is written on the IO dispatcher.
 */
package com.sylerel.medical.app.ui.detailscreen

import com.sylerel.medical.app.data.models.Detail
import com.sylerel.medical.app.data.models.History
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.data.models.VideoInfo
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DetailShowCoroutine(
    private val detail: Detail,
    private val fragment: DetailFragment,
    private val list: List<VideoInfo>
) {
    suspend operator fun invoke() {
        // Создание контента в формате HTML с передачей переменных из Detail и String values
        val html = detail.getHTML(fragment.requireContext(), list)

        // WebView calls must run on the main thread; Main.immediate skips the re-dispatch when the
        // caller is already there.
        withContext(Dispatchers.Main.immediate) {
            // The asset base URL lets relative references in the generated HTML resolve against
            // the app's bundled assets.
            fragment.m_webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html; charset=UTF-8", "UTF-8", null)
        }

        StaticData.saveDetailIsShow(fragment.requireContext())
        val action = "article"
        TrackerUtils.viewItem(action, StaticData.lang, detail.name)
        // добавляет в историю просненную статью
        withContext(Dispatchers.IO) {
            // Any Throwable from the history write is only reported, so a failed write does not
            // abort the rest of the display.
            try {
                History.add2history(
                    fragment.activity,
                    detail.id
                )
            } catch (e: Throwable) {
                ExceptionUtils.crashlyticsRecordException(
                    e,
                    "History.add2history is error"
                )
            }
        }
    }
}
