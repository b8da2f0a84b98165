/*
 * Builds a text cross-promo banner inside the helper's container, colours it from remote config,
 * wires its click handlers and, five seconds after being shown, asks the helper for the next
 * promo. show() does the inflation and wiring, and the companion handlers do the tracking and
 * navigation for the close icon and the banner. Each call to show() cancels any earlier children
 * of the container's scope, so only the latest five-second timer survives.
 */
package com.sylerel.medical.app.ads.adsnetworks.crosspromo

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.gorisse.thomas.lifecycle.lifecycleScope
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity
import com.sylerel.medical.app.utils.LinksHelper
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import com.sylerel.medical.app.utils.ui.px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdsBannerCrossPromoTextPresenter(private val banner: AdsBannerCrossPromoHelperText) {
    fun show() {
        val bannerLayout = LayoutInflater.from(banner.adsContainer.context)
            .inflate(R.layout.banner_crosspromo_ads, banner.adsContainer, false)
        // Background and text colours come from remote config on every show, so a config change
        // applies to the next banner without rebuilding the presenter.
        bannerLayout.setBackgroundColor(
            MyApplication
                .get()
                .remoteConfig
                .crossPromoSettings.backgroundColor
        )

        val textView: TextView = bannerLayout.findViewById(R.id.text_crosspromo)
        // Html.fromHtml renders any markup in the definition, so it can carry formatting rather
        // than plain text.
        textView.text = Html.fromHtml(banner.data.definition)
        textView.setTextColor(
            MyApplication
                .get()
                .remoteConfig
                .crossPromoSettings.textColor
        )


        // The close icon does not dismiss the banner; it opens the premium purchase screen.
        bannerLayout.findViewById<ImageView>(R.id.should_remove_ads).setOnClickListener {
            onCloseIconClick(bannerLayout, it)
        }
        // The click listener sits on the whole container rather than on the inflated layout, and
        // each show() replaces the previous listener.
        banner.adsContainer.setOnClickListener {
            onBannerClick(banner, it)
        }

        // The banner fills the container's width at a fixed height of 50.px.
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            50.px
        )
        banner.adsContainer.addView(bannerLayout, params)

        // Cancel whatever is still running in the container's scope before starting anew
        banner.adsContainer.lifecycleScope.coroutineContext[Job]?.cancelChildren()
        // The timer stays a child of the scope's job, so it is also cancelled with the view.
        val context =
            banner.adsContainer.lifecycleScope.coroutineContext + Dispatchers.Default
        banner.adsContainer.lifecycleScope.launch(context) {
            // The block runs on Dispatchers.Default, so nextCrossPromo is invoked off the main
            // thread.
            delay(5000)

            banner.nextCrossPromo.invoke()
        }
    }

    companion object {
        fun onCloseIconClick(bannerLayout: View, view: View) {
            TrackerUtils.crosspromo_icon_close_ads_premium_bay()

            PremiumBayActivity
                .startPremiumBayActivity(
                    R.string.crosspromo_icon_close_ads_premium_bay,
                    bannerLayout.context
                )
        }

        /**
         * Tracks the click, records the banner id as clicked, and then passes the uri to the
         * helper's listener, which can open it.
         */
        fun onBannerClick(banner: AdsBannerCrossPromoHelperText, view: View) {
            TrackerUtils.crosspromo_click(banner.data.id)

            val context: Context = banner.adsContainer.context
            LinksHelper.addClickedCrossPromo(context, banner.data.id)
            banner.clickBannerListener.invoke(banner.data.uri)
        }
    }
}
