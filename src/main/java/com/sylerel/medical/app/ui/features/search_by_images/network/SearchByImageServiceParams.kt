package com.sylerel.medical.app.ui.features.search_by_images.network

import com.google.gson.annotations.SerializedName

/**
 * Field names map to snake_case keys in the remote config JSON.
 */
data class SearchByImageServiceParams(
    @SerializedName("service_url")
    val serviceUrl: String,
    @SerializedName("interval_for_get_result_ms")
    val intervalForGetResultMs: Long,
    @SerializedName("max_count_get_result")
    val maxCountGetResult: Int,
    @SerializedName("top_n")
    val topN: Int,
    @SerializedName("threshold")
    val threshold: Double,
    /** Base64 key the client decrypts the service's token answer with; none by default. */
    @SerializedName("client_auth_key")
    val clientAuthKey: String? = null,
)
