package com.sylerel.medical.app.utils

import android.content.Context
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData

object LinksHelper {
    /** Remembers a clicked cross-promo banner, which is then not offered again. */
    fun addClickedCrossPromo(context: Context, id: Int) {
        // Added in memory first, so the save below writes the updated list.
        StaticData.linkIdsClicked.add(id)
        StaticData.save(context, MyApplication.get().applicationScope)
    }
}
