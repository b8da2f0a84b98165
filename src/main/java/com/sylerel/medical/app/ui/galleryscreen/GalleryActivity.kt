package com.sylerel.medical.app.ui.galleryscreen

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.sylerel.medical.app.ads.AdsManager
import com.sylerel.medical.app.ads.adsnetworks.base.AdsBannerBaseHelper
import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo
import com.sylerel.medical.app.data.models.Detail
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.events.EventShowNextAdsNetworkFromGalleryActivity
import com.sylerel.medical.app.ui.detailscreen.DetailViewModel
import com.sylerel.medical.app.ui.viewmodels.BillingViewModel
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import kotlinx.coroutines.launch

/** The images of an article (extra "item_id"), with its name as title and a banner unless ads are off. */
class GalleryActivity : BaseGalleryActivity() {
    val TAG = "GalleryActivity"
    val billingViewModel: BillingViewModel by viewModels()
    val detailViewModel: DetailViewModel by viewModels()
    var adsHelper: AdsBannerBaseHelper? = null
    /** The frame under the pages that holds the banner, once added. */
    var adsFrame: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base restarts the app or finishes when it has nothing to show.
        if (!StaticData.isLoaded || isFinishing) return
        detailViewModel.init(intent.extras)
        // Collects while the activity lives; the collection is cancelled when it is destroyed.
        lifecycleScope.launch { collectPremiumDetail(this@GalleryActivity) }
    }

    fun updateUI(detail: Detail, premiumInfo: PremiumInfo?) {
        // Ids of 0 or below set no title and start no banner.
        if (detail.id <= 0) return
        title = detail.name
        showTitle(this)
        // A null premium info counts as not entitled; an existing frame means a banner was already
        // started.
        if (adsFrame == null && premiumInfo?.entitled != true && !PreferencesHelper.isAdsDisabled(this)) {
            lifecycleScope.launch { loadBannerAds(this@GalleryActivity, EventShowNextAdsNetworkFromGalleryActivity()) }
        }
    }

    /** No banner could be had: the cross-promo banner takes its place. */
    fun onShowAdsFailed() {
        // Before the frame is attached there is nowhere to put the cross-promo, so nothing
        // happens.
        adsFrame?.let { AdsManager.showCrossPromoBanner(it) }
    }

    override fun onPause() {
        // The banner pauses before the activity does and resumes after it, mirroring the lifecycle
        // order.
        adsHelper?.pause(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adsHelper?.resume(this)
    }

    override fun onDestroy() {
        // The helper is released before the activity is torn down, while the banner's views still
        // exist.
        adsHelper?.destroy(this)
        super.onDestroy()
    }
}
