package com.sylerel.medical.app.ads.adsnetworks.base

import android.view.View

/** Common part of the ad network managers. */
abstract class NetworkManagerBase {
    /** Visibility (View.VISIBLE, INVISIBLE or GONE) of the "Sponsored" label while this network's banner shows. */
    open val sponsoredTextVisible: Int = View.VISIBLE
}
