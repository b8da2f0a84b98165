package com.sylerel.medical.app.ads.adsnetworks.base

/** The reward of a watched rewarded ad, independent of the network that served it. */
data class RewardItem(val amount: Int, val type: String)
