/*
 * Gson maps the snake_case remote-config keys onto these three service settings.
 */
package com.sylerel.medical.app.utils.remoteConfig

import com.google.gson.annotations.SerializedName

data class QAWithCitationsServiceParams(
    @SerializedName("service_url")
    val serviceUrl: String,
    @SerializedName("interval_for_get_result_ms")
    val intervalForGetResultMs: Long,
    @SerializedName("max_count_get_result")
    val maxCountGetResult: Int
    )
