package com.sylerel.medical.app.data.models

import android.app.Activity
import android.content.ContentUris
import com.sylerel.medical.app.data.contracts.RefContentContract

object History {
    /** Records the opened item in the history (nothing without an activity). */
    @JvmStatic
    fun add2history(activity: Activity?, id: Int) {
        val uri = ContentUris.withAppendedId(RefContentContract.History.CONTENT_HISTORY_ITEM_URI, id.toLong())
        // With a null activity nothing is recorded.
        activity?.contentResolver?.insert(uri, null)
    }
}
