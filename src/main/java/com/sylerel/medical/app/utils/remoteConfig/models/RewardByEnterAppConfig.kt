package com.sylerel.medical.app.utils.remoteConfig.models

import androidx.annotation.Keep

/** Points earned for each day the app is entered, and the price in points of each feature id. */
@Keep
data class RewardByEnterAppConfig(
    val pointsPerDay: Int,
    val prices: Map<Int, Int>
)
