package com.sylerel.medical.app.data.models

import android.content.ContentUris
import android.content.Context
import com.sylerel.medical.app.data.contracts.RefContentContract

object Favorite {
    /** Adds the item to the favourites or removes it; true when it is a favourite afterwards. */
    @JvmStatic
    fun toggleFavorite(context: Context, id: Int): Boolean {
        val uri = ContentUris.withAppendedId(RefContentContract.Favorite.CONTENT_FAVORITE_URI, id.toLong())
        // A null cursor, an empty cursor or a zero in the first column counts as not favourite, so
        // the toggle inserts.
        val isFavorite = context.contentResolver.query(uri, null, null, null, null)
            ?.use { it.moveToFirst() && it.getInt(0) > 0 } ?: false
        if (isFavorite) context.contentResolver.delete(uri, null, null)
        else context.contentResolver.insert(uri, null)
        return !isFavorite
    }
}
