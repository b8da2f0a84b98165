/*
 * Shows the cross-promo scroller text and asks AdsManager to place the cross-promo banner in the
 * given frame.
 */
package com.sylerel.medical.app.ui.mainscreen

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.AdsManager

class ShowCrossPromoBannerCoroutine(
    private val activity: ItemsListActivity,
    private val adsFrame: ViewGroup,
) {
    suspend fun run() {

        // The view is changed without switching dispatcher, so callers must run this on the main
        // thread.
        val scroller = activity.findViewById<TextView>(R.id.scroller_tv_cross_promo)
        scroller.visibility = View.VISIBLE

        AdsManager.showCrossPromoBanner(adsFrame)
    }
}
