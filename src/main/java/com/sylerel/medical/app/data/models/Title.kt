/*
 * Holds one title record and, given an extension and a nonzero smallid, builds a thumbnail URL
 * from the asset or remote base, the current language and smallid.
 */
package com.sylerel.medical.app.data.models

class Title(var id: Int,
            var name: String,
            var definition: String? = null,
            var isFavorite: Int,
            ext: String?,
            smallid: Int?,
            var entityId: Int? = null)
{
    var previewUrl: String? = null

    init {
        if(ext != null && smallid != null && smallid != 0)
        {
            previewUrl = if (StaticData.module_assets) "file:///android_asset/m" else "https://appimages.app-content.example/buckets250"
            previewUrl += "/${StaticData.lang}/thumbnails/${smallid}_small.${ext}"
        }
    }
}
