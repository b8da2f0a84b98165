package com.sylerel.medical.app.ui.detailscreen

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched while the article screen is resumed once its banner is ready: the banner runs again. */
@Suppress("UNUSED_PARAMETER")
class DetailResumeCoroutine(private val activity: DetailActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Touches views, so it must be launched on the main thread.
        activity.resumeBanner()
    }
}
