/*
 * Authenticates with the server and stores the returned tokens, returning null on success or a
 * localized error message whose suffix names the failing step. It posts AuthData built from fixed
 * app values and StaticData.userId. On a successful response it decrypts the payload with the
 * repo's client symmetric key, parses it into access and refresh tokens and passes them to
 * saveAndSetTokens.
 */
package com.sylerel.medical.app.ui.features.common.network

import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.CryptoUtils
import com.sylerel.medical.app.utils.Log
import retrofit2.Response

suspend fun authenticate(repo: AuthRepo): String? {
    // Each debug message is built only when the level check passes.
    if (Log.isLevelEnabled(3)) Log.d(AuthRepo.TAG, "Performing authentication")

    val authData = AuthData(
        "com.soft24hours.encyclopedia.human.proteins.free.offline",
        16003018,
        StaticData.userId
    )

    if (Log.isLevelEnabled(3)){
        Log.d(AuthRepo.TAG, "authenticate -1: authData = $authData")
    }
    val response: Response<AuthResponse> = repo.apiService.authenticate(
        authData
    )

    if (Log.isLevelEnabled(3)) {
        Log.d(AuthRepo.TAG, "authenticate() response.isSuccessful = " + response.isSuccessful)
    }

    // A response outside the 2xx range returns the message plus the HTTP code and error body text,
    // so a 401 yields the message, then 401 (f1): and the body.
    if (response.isSuccessful) {

        val key = repo.symmetricKeyClientAuth
        if (Log.isLevelEnabled(3))  {
            val keySize = key?.size
            Log.d(AuthRepo.TAG, "authenticate(): call and decrypt and save: " +
                    "keySize = $keySize"
            )
        }

        // A missing key stops before the body is read, giving suffix a1. A missing payload gives
        // a2.
        if (key == null){
            return "${repo.getString(R.string.error_authentication)} a1"
        }

        val encryptedTokenPayload = response.body()?.encryptedResponse
        if (Log.isLevelEnabled(3)) {

            Log.d(AuthRepo.TAG, "authenticate(): encryptedTokenPayload = " +
                    encryptedTokenPayload?.substring(0, 4) + " ... " +
                    encryptedTokenPayload?.substring(encryptedTokenPayload.length - 4, encryptedTokenPayload.length))
        }
        if (encryptedTokenPayload == null)
        {
            return "${repo.getString(R.string.error_authentication)} a2"
        }

        // Nothing here catches exceptions, so a throw from decrypt, fromJson or saveAndSetTokens
        // reaches the caller instead of becoming a message.
        val decryptedPayload = CryptoUtils.decrypt(encryptedTokenPayload, key)

        decryptedPayload.let {
            val tokens = TokenResponse.fromJson(it)
            repo.saveAndSetTokens(
                tokens.accessToken,
                tokens.refreshToken,
            )
            if (Log.isLevelEnabled(3)) {
                Log.d(
                    AuthRepo.TAG,
                    "authenticate: SUCCESS"
                )
            }
        }

        return null
    } else {
        // If there is no error body, the string template writes null at the end of the message.
        val errorBody = response.errorBody()?.string()
        return "${repo.getString(R.string.error_authentication)} ${response.code()} (f1): $errorBody"
    }
}
