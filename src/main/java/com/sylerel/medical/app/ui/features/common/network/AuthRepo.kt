/*
 * Sets up access to the image classify service. It defines the request and response shapes for
 * sign-in and tokens, and an OkHttp client with 30-second connect and read timeouts. AuthRepo
 * builds the Retrofit service lazily from the given URL and holds the current access and refresh
 * tokens in plain fields. getToken runs on the injected dispatcher and returns the held access
 * token unless forced. Otherwise it calls authenticate and turns a non-null result into an
 * AuthenticationException carrying that message.
 */
package com.sylerel.medical.app.ui.features.common.network

import android.util.Base64
import androidx.annotation.StringRes
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.ui.features.common.AuthenticationException
import com.sylerel.medical.app.ui.features.search_by_images.network.ApiImageClassifyService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

data class AuthData(
    @SerializedName("package_name") val packageName: String,
    @SerializedName("version_code") val versionCode: Int,
    @SerializedName("user_id") val userId: String,
)

/**
 * encryptedResponse is nullable, so a reply without that field still parses.
 */
data class AuthResponse(@SerializedName("encrypted_response") val encryptedResponse: String?)

data class TokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String?,
) {
    companion object {
        fun fromJson(json: String): TokenResponse = Gson().fromJson(json, TokenResponse::class.java)
    }
}

/**
 * Each call builds a new client with its own connection pool and timeouts.
 */
fun getHttpClient(): OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(30, TimeUnit.SECONDS)
    .readTimeout(30, TimeUnit.SECONDS)
    .build()

/**
 * Signs the client in to the classify service and keeps its tokens in memory. The client key is a
 * setting (client_auth_key, Base64, in features_search_by_image_service_params); without it
 * authentication fails with a1.
 */
class AuthRepo(
    serviceUrl: String,
    private val dispatcher: CoroutineDispatcher,
    val symmetricKeyClientAuth: ByteArray? = MyApplication.get().remoteConfig
        .features_search_by_image_service_params.clientAuthKey
        ?.takeIf { it.isNotEmpty() }?.let { Base64.decode(it, Base64.DEFAULT) },
) {
    companion object {
        const val TAG = "AuthRepo"
    }

    // Built on first use, so the URL is only checked by Retrofit then; a baseUrl that does not end
    // in / makes Retrofit throw at that point.
    val apiService: ApiImageClassifyService by lazy {
        Retrofit.Builder()
            .baseUrl(serviceUrl)
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiImageClassifyService::class.java)
    }

    private var accessToken: String? = null
    private var refreshToken: String? = null

    // Replaces both tokens at once, so a null refresh token clears the one held before.
    fun saveAndSetTokens(accessToken: String, refreshToken: String?) {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
    }

    fun getString(@StringRes resId: Int, vararg args: Any): String =
        MyApplication.getRemoteString(resId, *args)

    /** The saved access token, or a new one when there is none or [force] is set. */
    suspend fun getToken(force: Boolean = false): String = withContext(dispatcher) {
        val saved = accessToken
        // A forced call ignores the held token even when one exists.
        if (saved != null && !force) return@withContext saved
        authenticate(this@AuthRepo)?.let { throw AuthenticationException(it) }
        // The field is read again after authenticate returns without an error. If it is still
        // null, the !! throws a NullPointerException.
        accessToken!!
    }
}
