package com.sylerel.medical.app.ads.adsnetworks.crosspromo

/** A cross-promo banner ready to be put into its container (on the main thread). */
interface CrossPromoBanner {
    /**
     * Every implementation adds its view to the container without clearing the container first.
     */
    fun show()
}
