package com.sylerel.medical.app.ui.galleryscreen

import android.app.Activity
import android.view.ViewGroup
import com.sylerel.medical.app.R
import com.sylerel.medical.app.events.EventShowNextAdsNetworkFromGalleryActivity
import com.sylerel.medical.app.utils.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The steps of loadBannerAds; each [continuation] parameter keeps the callers' constructor shape.

/** Inflates the frame that will hold the banner; the banner helper shows it as the screen's ad_layout. */
@Suppress("UNUSED_PARAMETER")
internal class InitAdsAction(private val activity: GalleryActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> ViewGroup? {
    /**
     * Inflated with no root, so the layout's own root layout_ attributes are ignored and the
     * pager's parent gives its defaults on addView.
     */
    override suspend fun invoke(scope: CoroutineScope): ViewGroup? =
        (activity.layoutInflater.inflate(R.layout.banner_init, null) as ViewGroup?)?.apply { id = R.id.ad_layout }
}

/** Puts the banner frame under the pages. */
@Suppress("UNUSED_PARAMETER")
internal class AttachAdsContainerAction(
    private val banner4ads: ViewGroup,
    private val activity: GalleryActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.findViewById<ViewGroup>(R.id.pager).parent as ViewGroup).addView(banner4ads)
        // Set only after the frame is attached, so onShowAdsFailed never fills a detached frame.
        activity.adsFrame = banner4ads
    }
}

/** Shows the loaded banner. */
@Suppress("UNUSED_PARAMETER")
internal class ShowAdsBannerAction(
    private val activity: GalleryActivity,
    private val host: Activity,
    private val event: EventShowNextAdsNetworkFromGalleryActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Shows nothing when no helper is set.
        activity.adsHelper?.show(host, event.message)
    }
}

/** Runs however loading ended. */
@Suppress("UNUSED_PARAMETER")
internal class FinalizeAdsAction(private val activity: GalleryActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only logs; neither the frame nor the helper is touched here.
        Log.d(activity.TAG) { "banner loading ended, helper: ${activity.adsHelper}" }
    }
}
