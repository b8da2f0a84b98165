package com.sylerel.medical.app.ui.detailscreen

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.errors.SharedLambda
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.AdsManager
import com.sylerel.medical.app.ads.adsnetworks.base.AdsBannerBaseHelper
import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo
import com.sylerel.medical.app.data.models.Detail
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.events.EventInnerLink
import com.sylerel.medical.app.ui.viewmodels.BillingViewModel
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The article screen, opened with the extra "item_id" (a row) or "url" (a link), with a banner unless ads are off. */
class DetailActivity : BaseDetailActivity_V2() {
    private val viewModel: DetailViewModel by viewModels()
    val billingViewModel: BillingViewModel by viewModels()
    var adsHelper: AdsBannerBaseHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base restarts the app without its views when static data is gone.
        if (!StaticData.isLoaded) return
        lifecycleScope.launch {
            // Redraws whenever the premium state or the article changes.
            combine(billingViewModel.premiumInfoFlow, viewModel.detail, PremiumDetailCombiner(3, null, 1))
                .collect(DetailFlowCollector(this@DetailActivity, 1))
        }
    }

    fun updateUI(detail: Detail, premiumInfo: PremiumInfo?) {
        when {
            detail.id > 0 -> {
                shareText = detail.getText4Share()
                invalidateOptionsMenu()
                // The banner is created at most once, and never for an entitled premium user or
                // when ads are disabled.
                if (adsHelper == null && premiumInfo?.entitled != true && !PreferencesHelper.isAdsDisabled(this)) {
                    adsHelper = AdsManager.getAdsManagerInstance()
                        .getBanner(this, findViewById(R.id.ad_layout), SharedLambda<Unit>(this, 6))
                    // The cross-promo banner shows when getBanner gave no helper or show yields
                    // null.
                    adsHelper?.show(this, getString(R.string.keywordsIfNeed)) ?: resumeBanner()
                }
            }
            // id 0: loaded, but no article has this id or url.
            detail.id == 0 -> notFindArticle()
        }
    }

    /** No banner could be had (SharedLambda 6 runs this once resumed): the cross-promo banner takes its place. */
    override fun resumeBanner() {
        findViewById<ViewGroup>(R.id.ad_layout).let { it.visibility = View.VISIBLE; AdsManager.showCrossPromoBanner(it) }
    }

    override fun onPause() {
        // The ad is paused before super.onPause, resumed after super.onResume and destroyed before
        // super.onDestroy.
        adsHelper?.pause(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adsHelper?.resume(this)
    }

    override fun onDestroy() {
        adsHelper?.destroy(this)
        super.onDestroy()
    }

    fun notFindArticle() {
        // Shown from the activity's scope, so it stops with the activity.
        lifecycleScope.launch { ShowTextViewCoroutine(this@DetailActivity)() }
    }

    /** A link of the app's content in the page: its preview sheet. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openPreviewLink(event: EventInnerLink) {
        // With no article name the sheet gets an empty one.
        PreviewLinkModalBottomSheet.newInstance(event.url, nameArticle ?: "")
            .show(supportFragmentManager, PreviewLinkModalBottomSheet.TAG)
    }
}
