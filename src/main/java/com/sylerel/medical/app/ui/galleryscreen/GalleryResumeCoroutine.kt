package com.sylerel.medical.app.ui.galleryscreen

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched while the gallery is resumed when its banner failed to load: the next banner takes its place. */
@Suppress("UNUSED_PARAMETER")
class GalleryResumeCoroutine(private val activity: GalleryActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Puts the cross-promo into the existing banner frame; with no frame it does nothing.
        activity.onShowAdsFailed()
    }
}
