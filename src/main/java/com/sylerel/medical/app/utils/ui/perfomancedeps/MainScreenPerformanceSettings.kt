/*
 * Works out list row, image and grid sizes, along with item cache and preload counts, for the main
 * screen. It keeps them in one shared object whose fields are read directly. Values depend on
 * StaticData.fontSize and StaticData.isLowEndDevice. The init block calls refresh once, and
 * refresh can be called again to recompute everything after either value changes.
 */
package com.sylerel.medical.app.utils.ui.perfomancedeps

import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.ui.dpToPx
import kotlin.math.roundToInt
import kotlin.properties.Delegates

object MainScreenPerformanceSettings {
    /**
     * Delegates.notNull throws if a field is read before it is assigned, so every branch of
     * refresh must set every field.
     */
    var itemViewCacheSize by Delegates.notNull<Int>()
    var preloadAheadItems by Delegates.notNull<Int>()

    var rowHeightTypeBaseRow by Delegates.notNull<Int>()           // высота строки TYPE_BASE_ROW
    var rowHeightTypeFullsearch by Delegates.notNull<Int>()              // высота строки
    var titleHeightTypeFullsearch by Delegates.notNull<Int>()     // высота заголовка
    var rowHeightTypeWatchLater by Delegates.notNull<Int>()
    var titleHeightTypeWatchLater by Delegates.notNull<Int>()     // высота заголовка
    var imagePreviewWidthTypeBaseRow by Delegates.notNull<Int>()     // ширина изображения
    var imagePreviewHeightTypeBaseRow by Delegates.notNull<Int>()    // высота изображения
    var favoriteImgWidthTypeBaseRow by Delegates.notNull<Int>()     // ширина изображения
    var favoriteImgHeightTypeBaseRow by Delegates.notNull<Int>()
    var gridViewWidth by Delegates.notNull<Int>()
    var gridViewHeight by Delegates.notNull<Int>()
    var gridViewImageDiameter by Delegates.notNull<Int>()
    var gridViewTitleHeight by Delegates.notNull<Int>()
    var gridViewFavoriteImageHeight by Delegates.notNull<Int>()

    /**
     * Running refresh here fills all fields before any property can be read from outside the
     * object.
     */
    init {
        refresh()
    }

    fun refresh() {
        // fontSize is divided by 15, so 15 gives scale 1 and 18 gives scale 1.2.
        val scale = StaticData.fontSize.toFloat() / 15
        // Any scale up to 1 becomes 1, and larger values grow by 1.5 times: fontSize 18 gives 1.2
        // * 1.5 = 1.8.
        val scaleBaseRow =if (scale > 1) scale * 1.5f else 1f
        val isLowEnd = StaticData.isLowEndDevice
        // Low-end devices get taller fixed base rows and larger images, but a smaller view cache
        // and a shorter preload distance.
        if (isLowEnd) {
            preloadAheadItems = 8

            rowHeightTypeBaseRow = dpToPx(80)
            // Full-search and watch-later sizes scale with the font, unlike base-row sizes:
            // fontSize 18 gives dpToPx(100) * 1.2, rounded.
            rowHeightTypeFullsearch = (dpToPx(100) * scale).roundToInt()
            titleHeightTypeFullsearch = (dpToPx(30) * scale).roundToInt()

            rowHeightTypeWatchLater = (dpToPx(100) * scale).roundToInt()
            titleHeightTypeWatchLater = (dpToPx(30) * scale).roundToInt()

            imagePreviewWidthTypeBaseRow = dpToPx(90)
            imagePreviewHeightTypeBaseRow = dpToPx(70)
            favoriteImgWidthTypeBaseRow = dpToPx(60)
            favoriteImgHeightTypeBaseRow = dpToPx(60)

            itemViewCacheSize = 30
        } else {
            preloadAheadItems = 20

            rowHeightTypeBaseRow = dpToPx(54)
            rowHeightTypeFullsearch = (dpToPx(120) * scale).roundToInt()
            titleHeightTypeFullsearch = (dpToPx(30) * scale).roundToInt()

            rowHeightTypeWatchLater = (dpToPx(120) * scale).roundToInt()
            titleHeightTypeWatchLater = (dpToPx(30) * scale).roundToInt()

            imagePreviewWidthTypeBaseRow = dpToPx(60)
            imagePreviewHeightTypeBaseRow = dpToPx(45)
            favoriteImgWidthTypeBaseRow = dpToPx(45)
            favoriteImgHeightTypeBaseRow = dpToPx(45)

            itemViewCacheSize = 100
        }
        // Grid sizes are set the same way on both device paths, and only the title part follows
        // the font.
        gridViewImageDiameter = dpToPx(100)
        // 55 is scaled and rounded before dpToPx: with scaleBaseRow 1.8 this passes 99.
        gridViewTitleHeight = dpToPx((55 * scaleBaseRow).roundToInt())
        gridViewWidth = dpToPx(100)
        // The height is the 100 image diameter plus the scaled title before conversion, so 100 +
        // 99 = 199 is passed.
        gridViewHeight = dpToPx((100 + (55 * scaleBaseRow).roundToInt()))
        gridViewFavoriteImageHeight = dpToPx(50)
    }
}
