/*
 * Hands all of its work to AdsBannerCrossPromoTextPresenter, passing itself; the constructor
 * values are public properties so the presenter can read the container, the data and both
 * callbacks.
 */
package com.sylerel.medical.app.ads.adsnetworks.crosspromo

import android.view.ViewGroup
import com.sylerel.medical.app.ads.adsnetworks.crosspromo.models.BannerData

/** Text banner: the definition as HTML in R.layout.banner_crosspromo_ads (see AdsBannerCrossPromoTextPresenter). */
class AdsBannerCrossPromoHelperText(
    val adsContainer: ViewGroup,
    val data: BannerData,
    val nextCrossPromo: () -> Unit,
    val clickBannerListener: (String) -> Unit
) : CrossPromoBanner {
    override fun show() {
        AdsBannerCrossPromoTextPresenter(this).show()
    }
}
