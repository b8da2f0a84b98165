/*
 * Runs one image search and publishes its progress to the shared state flow, first as Processing
 * and then as ResultsLoaded with mapped items or as Error. It gets a token, uploads the image, and
 * retries the upload once with a forced new token if the server answers 401 or 403. It then reads
 * a task id from the upload body, waits the repository's interval, fetches the results and maps
 * them. Any exception thrown along the way ends in the Error state.
 */
package com.sylerel.medical.app.ui.features.search_by_images.network

import android.net.Uri
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ui.features.common.AuthenticationException
import com.sylerel.medical.app.ui.features.common.TaskIdRetrievalException
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SearchImageUploadAndFetch(
    private val state: MutableStateFlow<SearchImageState>,
    private val repository: SearchByImageRepository,
    private val imageUri: Uri
) {
    suspend fun run() {
        try {
            state.update { SearchImageState.Processing }

            // Debug-level checks below only query the level; nothing is written to the log
            //fetch auth token
            Log.isLevelEnabled(3)
            var uploadToken = repository.authRepo.getToken()
            Log.isLevelEnabled(3)

            var response = repository.uploadImage(uploadToken, imageUri)

            if (!response.isSuccessful) {
                // Only 401 and 403 get the one-second pause and a retry with getToken(true); other
                // failure codes go straight to the check below.
                if (response.code() == 401 || response.code() == 403) {
                    // Handle authentication error by getting a new token
                    delay(1000)
                    uploadToken = repository.authRepo.getToken(true)
                    response = repository.uploadImage(uploadToken, imageUri)
                }
            }

            // A failure that is still there after the optional retry, or a code such as 500 that
            // is never retried, is raised as AuthenticationException carrying the HTTP code.
            if (!response.isSuccessful) {
                throw AuthenticationException(
                    repository.getString(
                        R.string.ai_search_fail_to_authenticate_with_reason,
                        response.code().toString()
                    )
                )
            }

            val uploadResponse = response.body()

            // A null body and a null taskId both become an empty string, so one emptiness check
            // covers both.
            val taskId = uploadResponse?.taskId ?: ""
            if (taskId.isEmpty()) throw TaskIdRetrievalException(
                repository.getString(R.string.ai_search_task_id_is_empty)
            )

            // Results are requested once, after one fixed wait; nothing here polls again if the
            // task is not finished.
            delay(repository.intervalForGetResultMs)

            Log.isLevelEnabled(3)

            //fetch result
            val entityProbs = repository.getResult(taskId, uploadToken)
            if (Log.isLevelEnabled(3)) {
                entityProbs.toString()
            }

            val results = repository.mapEntityProbsToResultItems(entityProbs)
            if (Log.isLevelEnabled(3)) {
                results.toString()
            }

            state.value = SearchImageState.ResultsLoaded(results)
        } catch (e: Exception) {
            Log.e(SearchByImageRepository.TAG, e) { "" }
            // The shown message is the localized text, then " (f2) ", then the exception's message
            // from ExceptionUtils.
            state.value = SearchImageState.Error(
                repository.getString(R.string.ai_search_error_during_search) +
                        " (f2) " + ExceptionUtils.getMessage(e)
            )
        }
    }
}
