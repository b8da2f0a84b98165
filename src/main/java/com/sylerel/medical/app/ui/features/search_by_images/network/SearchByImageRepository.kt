/*
 * Turns a picked image into a small cached JPEG, uploads it to an image-classify service through
 * Retrofit, polls that service for the task result and maps the returned entity probabilities to
 * titles. The service URL, polling interval, poll limit, threshold and topN all come from remote
 * config. searchByImage starts SearchImageUploadAndFetch on the IO dispatcher with this repository
 * and a shared MutableStateFlow, and returns that flow as a StateFlow.
 */
package com.sylerel.medical.app.ui.features.search_by_images.network

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.StringRes
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.data.models.Title
import com.sylerel.medical.app.ui.features.common.ResultTaskException
import com.sylerel.medical.app.ui.features.common.network.AuthRepo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SearchByImageRepository(
    val authRepo: AuthRepo,
    private val ioDispatcher: CoroutineDispatcher,
    private val computeDispatcher: CoroutineDispatcher,
) {
    companion object {
        const val TAG = "SearchByImageRepository"
    }

    /**
     * The service is built once, on first use, so baseUrl is read only at that moment; a later
     * change of the remote URL does not reach this instance.
     */
    private val apiService: ApiImageClassifyService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiImageClassifyService::class.java)
    }

    /**
     * Each of these getters reads remote config again on every access, so values such as
     * maxCountGetResult are re-read on each polling pass.
     */
    val baseUrl: String
        get() {
            return MyApplication.get()
                .remoteConfig
                .features_search_by_image_service_params
                .serviceUrl
        }

    internal val intervalForGetResultMs: Long
        get() {
            return MyApplication.get()
                .remoteConfig
                .features_search_by_image_service_params
                .intervalForGetResultMs
        }

    private val maxCountGetResult: Int
        get() {
            return MyApplication.get()
                .remoteConfig
                .features_search_by_image_service_params
                .maxCountGetResult
        }

    private val threshold: Double
        get() {
            return MyApplication.get()
                .remoteConfig
                .features_search_by_image_service_params
                .threshold
        }

    private val topN: Int
        get() {
            return MyApplication.get()
                .remoteConfig
                .features_search_by_image_service_params
                .topN
        }

    @Throws(IOException::class)
    suspend fun compressImageFile(context: Context, uri: Uri): File {
        var bitmap: Bitmap =
            MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri)
        // Only images wider or taller than 300 are scaled, and the aspect ratio is kept. A
        // 1200x800 image (ratio 1.5) becomes 300x200, a 600x900 one becomes 200x300, and a 500x500
        // square takes the else branches and becomes 300x300.
        if (bitmap.getWidth() > 300 || bitmap.getHeight() > 300) {
            val aspectRatio = bitmap.getWidth().toFloat() / bitmap.getHeight()
            val scaledWidth = if (aspectRatio > 1) {
                300
            } else {
                (300 * aspectRatio).toInt()
            }
            val scaledHeight = if (aspectRatio > 1) {
                (300 / aspectRatio).toInt()
            } else {
                300
            }
            bitmap = withContext(computeDispatcher) {
                Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
            }
        }

        // The file name is fixed, so each call overwrites the previous compressed image in the
        // cache directory.
        val file = File(context.getCacheDir(), "compressed_image.jpg")
        val fos: FileOutputStream = withContext(ioDispatcher) { FileOutputStream(file) }
        // Writes the image as JPEG at quality 80; the stream is opened and closed on the IO
        // dispatcher.
        withContext(computeDispatcher) { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos) }
        withContext(ioDispatcher) { fos.close() }
        return file
    }

    /**
     * Each pass makes a synchronous execute() call on the current thread. A non-2xx status, a null
     * body or FAILURE ends polling with an exception, PENDING waits and retries, and any other
     * state returns the map.
     */
    suspend fun getResult(taskId: String, token: String): Map<String, Double> {
        var i = 0
        do {
            val response = apiService.getResult(token, taskId).execute()
            val result = if (response.isSuccessful) {
                response.body()
            } else {
                throw ResultTaskException(
                    getString(R.string.cant_obtain_result_of_the_task) + " r3: $taskId - ${response.code()}"
                )
            }
            if (result == null) {
                throw ResultTaskException(
                    getString(R.string.cant_obtain_result_of_the_task) + " r1: $taskId"
                )
            }
            when (result.state) {
                "FAILURE" -> {
                    throw ResultTaskException(
                        result.info ?: getString(R.string.cant_obtain_result_of_the_task) + " r2: $taskId"
                    )
                }

                "PENDING" -> {
                    // The wait grows linearly: with an interval of 500, the waits are 500, 1000
                    // and 1500 ms.
                    val delayTime = (intervalForGetResultMs * ++i)
                    delay(delayTime)
                }

                else -> {
                    return result.result
                }
            }
        } while (i <= maxCountGetResult)
        // Reached after maxCountGetResult + 1 pending answers. With a limit of 3, the fourth
        // PENDING sets i to 4, which fails the loop check.
        throw ResultTaskException(getString(R.string.cant_obtain_result_of_the_task) + " r4: $taskId")
    }

    internal fun getString(@StringRes resId: Int, vararg args: Any): String =
        MyApplication.getRemoteString(resId, *args)

    /**
     * Keeps entries at or above threshold, sorts them by probability from high to low, and takes
     * topN. With threshold 0.3, topN 2 and {"5":0.9, "7":0.2, "9":0.4, "3":0.6}, ids 5 and 3
     * remain. toInt throws on a key that is not numeric. The probability text is stored in
     * definition.
     */
    suspend fun mapEntityProbsToResultItems(entityProbs: Map<String, Double>): List<Title> {
        val mapEntityProbs: MutableMap<String, Double> = mutableMapOf();
        entityProbs.forEach {
            if (it.value >= threshold) {
                mapEntityProbs[it.key] = it.value
            }
        }
        return mapEntityProbs
            .toList()
            .sortedByDescending { (_, value) -> value }
            .take(topN)
            .map { (k, v) ->
                RepoItems.getTitleByEntityId(k.toInt()).apply { definition = v.toString() }
            }
            .filter { it.id != -1 }
    }

    @Throws(IOException::class)
    suspend fun uploadImage(token: String, uri: Uri): Response<UploadResponse> {
        val file: File = compressImageFile(MyApplication.appContext, uri)
        val requestFile =
            file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // The multipart part is sent under the form field name "file".
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return apiService.uploadImage(token, body)
    }

    suspend fun searchByImage(
        imageUri: Uri,
        scope: CoroutineScope
    ): StateFlow<SearchImageState> {
        // The flow starts at Initial and is returned before the launched work runs. The job
        // belongs to the caller's scope, so cancelling that scope stops it.
        val uploadAndFetchState = MutableStateFlow<SearchImageState>(SearchImageState.Initial)
        scope.launch(ioDispatcher) {
            SearchImageUploadAndFetch(uploadAndFetchState,
                this@SearchByImageRepository,
                imageUri).run()
        }
        return uploadAndFetchState
    }
}
