package com.sylerel.medical.app.ui.detailscreen

import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after a link was added to the watch-later list (from an article's video card or from the
 * preview sheet): tells the user. [kind] 2 is the only kind the app launches; [continuation] keeps
 * the callers' constructor shape.
 */
@Suppress("UNUSED_PARAMETER")
class WatchLaterAddedCoroutine(private val kind: Int, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Every kind and scope gives the same toast; the text is read through the application context,
     * so no activity needs to be attached.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        MyApplication.showToast(MyApplication.appContext.getString(R.string.added_to_watch_later))
    }
}

/** The preview sheet's watch-later confirmation is the article's one. */
typealias PreviewLinkCoroutine = WatchLaterAddedCoroutine
