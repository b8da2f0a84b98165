/*
 * Each call builds a new Retrofit service for image classification. It points at the repository's
 * base URL, uses the shared HTTP client and converts JSON with Gson.
 */
package app.imagesearch.work

import com.sylerel.medical.app.ui.features.common.network.getHttpClient
import com.sylerel.medical.app.ui.features.search_by_images.network.ApiImageClassifyService
import com.sylerel.medical.app.ui.features.search_by_images.network.SearchByImageRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ClassifyServiceProvider (val repository: SearchByImageRepository) : () -> ApiImageClassifyService {
    /**
     * A fresh Retrofit instance is made per call, so keep the result if one service is enough.
     */
    override fun invoke(): ApiImageClassifyService {
        return Retrofit.Builder()
            .baseUrl(repository.baseUrl)
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiImageClassifyService::class.java)
    }

}
