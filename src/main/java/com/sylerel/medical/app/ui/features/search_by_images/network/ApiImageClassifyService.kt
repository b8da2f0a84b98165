/*
 * Retrofit declarations for the image classification service. A caller authenticates for a token,
 * uploads an image as a multipart part to get a task id, then asks for that task's result by id,
 * with the token sent in the Authorization header.
 */
package com.sylerel.medical.app.ui.features.search_by_images.network

import com.google.gson.annotations.SerializedName
import com.sylerel.medical.app.ui.features.common.network.AuthData
import com.sylerel.medical.app.ui.features.common.network.AuthResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The id to pass to getResult; a reply without task_id gives null here.
 */
data class UploadResponse(@SerializedName("task_id") val taskId: String?)

/** A task's answer: state PENDING, FAILURE (with info) or done, and entity ids with their scores. */
data class ResultResponse(
    @SerializedName("state") val state: String?,
    @SerializedName("info") val info: String?,
    @SerializedName("result") val result: Map<String, Double>,
)

interface ApiImageClassifyService {
    @POST("auth")
    suspend fun authenticate(@Body authData: AuthData): Response<AuthResponse>

    /**
     * Suspends and returns the whole Response, so the caller can check the status before reading
     * taskId.
     */
    @Multipart
    @POST("upload")
    suspend fun uploadImage(@Header("Authorization") token: String, @Part file: MultipartBody.Part): Response<UploadResponse>

    /**
     * Not suspending: returns a Call that the caller must execute or enqueue itself.
     */
    @GET("result/{task_id}")
    fun getResult(@Header("Authorization") token: String, @Path("task_id") taskId: String): Call<ResultResponse>
}
