/*
 * Loads cross-promo link JSON and keeps the banner entries, then serves one chosen banner per
 * request, wrapped in a helper that matches its display type. init() fills the list from the
 * remote URL, falling back to a cached file and then a bundled raw resource. createBanner()
 * depends on that list, because with no candidates it returns the default helper. A shared counter
 * cycles through crossPromoBannerInterval requests and then yields one empty slot before starting
 * again.
 */
package com.sylerel.medical.app.ads.adsnetworks.crosspromo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.AdsConst
import com.sylerel.medical.app.ads.adsnetworks.base.NetworkManagerBase
import com.sylerel.medical.app.ads.adsnetworks.crosspromo.extension.getBanner
import com.sylerel.medical.app.ads.adsnetworks.crosspromo.helper.JsonHelper
import com.sylerel.medical.app.ads.adsnetworks.crosspromo.models.BannerData
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.Log
import com.sylerel.medical.app.utils.NetworkUtils
import java.util.Collections
import java.util.Random
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException

class NetworkManagerCrossPromo : NetworkManagerBase() {
    companion object {
        const val TAG = "NetworkManagerCrossPromo"
    }

    /**
     * Counts the requests in the current cycle and is compared against crossPromoBannerInterval in
     * getBannerData().
     */
    private var countCrossPromoShow: Int = 0
    private val banners: ArrayList<BannerData> = arrayListOf()
    /**
     * When true, getBannerData() returns null at once.
     */
    private var failedLoadCrossPromo = false

    /**
     * Appends to banners without clearing it, so each successful call adds its entries on top of
     * those already there.
     */
    private fun configureAds(links: String) {
        try {
            val jsonProducts = JSONArray(links)
            for (i in 0 until jsonProducts.length()) {
                val jsonProduct = jsonProducts.getJSONObject(i)


                // Only entries whose adType equals the BANNER format's string form are kept; a
                // missing adType yields an empty string and is skipped.
                if (jsonProduct.optString("adType") == AdsConst.AD_FORMAT.BANNER.toString()) {
                    banners.add(jsonProduct.getBanner())


                } else {
                    // Other ad types are skipped
                    Log.isLevelEnabled(android.util.Log.DEBUG)
                }
            }
        } catch (e: JSONException) {
            // An error part-way through the array leaves the banners parsed before it in the list.
            Log.e(TAG, e) { "Failed to parse cross promo links" }
        }
    }


    /**
     * Get crossPromo ads
     */
    private suspend fun getBannerData(): BannerData? = withContext(Dispatchers.Default) {
        if (failedLoadCrossPromo) return@withContext null
        val crossPromoBannerInterval =
            MyApplication.get().remoteConfig.crossPromoSettings.crossPromoBannerInterval

        // Post-increment example with interval 3: counts 0, 1 and 2 pass, and the fourth call sees
        // 3, resets to 0 and returns null. An interval of 0 makes every call return null.
        if (countCrossPromoShow++ < crossPromoBannerInterval) {

            val listBanner =
                banners
                    .filter {


                        // Drops banners already clicked and any banner whose uri contains the
                        // excluded package string.
                        !StaticData.linkIdsClicked.contains(it.id) &&
                                !it.uri.contains("com.example.encyclopedia.human.proteins.free.offline")
                    }
                    .toMutableList()




            if (listBanner.isNotEmpty()) {
                // Shuffling before the stable descending sort puts the highest priority first
                // while keeping a random order among equal priorities.
                Collections.shuffle(listBanner)
                if (listBanner.size > 1) {
                    listBanner.sortByDescending { it.priority }
                }
                // Without internet, only TEXT banners remain candidates.
                if (!NetworkUtils.isInternetAvailable()) {
                    val filter = listBanner.filter {
                        it.bannerType == AdsConst.CROSS_BANNER_TYPE.TEXT
                    }
                    listBanner.clear()
                    listBanner.addAll(filter)
                }
                if (listBanner.isNotEmpty())
                    // Picks at random from the first ten at most: with 25 candidates the index is
                    // 0 to 9, and with 3 it is 0 to 2.
                    return@withContext listBanner[Random().nextInt(min(listBanner.size, 10))]
            }
        } else {
            countCrossPromoShow = 0
        }
        // Null here means the cycle's empty slot, no remaining candidates, or no TEXT banner while
        // offline.
        return@withContext null
    }

    suspend fun createBanner(
        parentFrameAds: ViewGroup,
        nextCrossPromo: () -> Unit
    ): CrossPromoBanner = withContext(Dispatchers.Default) {
        val crossPromoAd = getBannerData()
        val context = parentFrameAds.context
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context; after
        // opening the uri the listener moves on to the next promo.
        val clickBannerListener: (String) -> Unit = { uri ->
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            nextCrossPromo()
        }
        // The helper class follows the banner's display type, and a null pick falls through to the
        // default helper.
        crossPromoAd?.let {
            when (it.bannerType) {
                AdsConst.CROSS_BANNER_TYPE.GLIDE -> {
                    AdsBannerCrossPromoHelperGlide(
                        parentFrameAds,
                        it,
                        nextCrossPromo,
                        clickBannerListener
                    )
                }

                AdsConst.CROSS_BANNER_TYPE.LOTTIE -> {
                    AdsBannerCrossPromoHelperLottie(
                        parentFrameAds,
                        it,
                        nextCrossPromo,
                        clickBannerListener
                    )
                }

                AdsConst.CROSS_BANNER_TYPE.TEXT -> {
                    AdsBannerCrossPromoHelperText(parentFrameAds, it, nextCrossPromo, clickBannerListener)
                }
            }
        } ?: run {
            AdsBannerCrossPromoHelperDefault(parentFrameAds)
        }
    }


    /**
     * A freshly fetched remote JSON overwrites the cached file; otherwise the cache is used, then
     * the bundled resource. If all three give null, nothing is configured.
     */
    suspend fun init(context: Context) {
        var json =
            JsonHelper.getJsonObject(MyApplication.get().remoteConfig.promoLinksUrl)
        if (json != null) {
            JsonHelper.setJsonToFile(context, json)
        } else {
            json = JsonHelper.getJsonFromFile(context)
                ?: JsonHelper.getJsonFromRaw(context, R.raw.promo_links)
        }

        json?.let {
            configureAds(it)
        }
    }
}
