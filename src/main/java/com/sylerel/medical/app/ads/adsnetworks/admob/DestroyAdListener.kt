package com.sylerel.medical.app.ads.adsnetworks.admob

import com.google.android.gms.ads.AdListener

/** Set on a destroyed banner so that its late events do nothing. */
class DestroyAdListener : AdListener()
