/*
 * Listener for one AdMob banner. A successful load puts the helper's adView into adMobParent and
 * reserves bannerHeight. A failure logs, reports to analytics, detaches the banner and switches to
 * cross-promo. Clicks and impressions are only reported.
 */
package com.sylerel.medical.app.ads.adsnetworks.admob

import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.sylerel.medical.app.ads.AdsConst
import com.sylerel.medical.app.utils.Log
import com.sylerel.medical.app.utils.analytics.TrackerUtils

/**
 * A loaded banner is put into the parent frame, which gets the banner's height; a failed load takes
 * the banner out and hands over to the cross-promo banner.
 */
class AdsBannerAdListener(
    private val bannerHeight: Int,
    private val helper: AdsBannerAdMobHelper,
    private val adMobParent: ViewGroup,
    private val createEventShowCrossPromo: () -> Unit
) : AdListener() {
    override fun onAdLoaded() {
        // A view can have only one parent, so the banner is added only while it is not attached; a
        // later load of the same adView leaves it where it is.
        if (helper.adView.parent == null) {
            adMobParent.removeAllViews()
            adMobParent.addView(helper.adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight))
        }
        // Set on every load, so the frame keeps the banner's height even when the view was already
        // attached.
        adMobParent.minimumHeight = bannerHeight
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
            Log.d(TAG, loadAdError.message)
        }
        TrackerUtils.ad_failed_to_load(AdsConst.NETWORKS.ADMOB, AdsConst.AD_FORMAT.BANNER, loadAdError.message)
        // The banner is taken out before the cross-promo callback runs, so the cross-promo banner
        // does not share the frame with it.
        helper.removeFromParent(adMobParent)
        createEventShowCrossPromo()
    }

    override fun onAdClicked() {
        TrackerUtils.ad_click_custom(AdsConst.NETWORKS.ADMOB, AdsConst.AD_FORMAT.BANNER)
    }

    override fun onAdImpression() {
        TrackerUtils.ad_impression_custom(AdsConst.NETWORKS.ADMOB, AdsConst.AD_FORMAT.BANNER)
    }

    companion object {
        private const val TAG = "AdsBannerAdListener"
    }
}
