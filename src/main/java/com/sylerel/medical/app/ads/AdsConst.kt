package com.sylerel.medical.app.ads

/** Names of the ad networks, ad formats and cross-promo banner kinds (their names appear in analytics events). */
object AdsConst {
    /**
     * The enum names are used as keys in adsNetworksData and in analytics, so renaming a constant
     * changes both.
     */
    enum class NETWORKS { ADMOB }

    enum class AD_FORMAT { BANNER, INTERSTITIAL, REWARDED }

    enum class CROSS_BANNER_TYPE { GLIDE, LOTTIE, TEXT }
}
