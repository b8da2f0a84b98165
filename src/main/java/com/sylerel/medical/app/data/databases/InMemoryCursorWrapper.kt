package com.sylerel.medical.app.data.databases

import android.database.Cursor

/** The rows of a cursor read into memory, with a current [row] for the list binders. */
class InMemoryCursorWrapper(cursor: Cursor) {
    /**
     * The whole cursor is read once, here. This class never closes the cursor.
     */
    private val rows: List<Array<String?>> = ArrayList<Array<String?>>().apply {
        if (cursor.moveToFirst()) {
            do {
                add(Array(cursor.columnCount) { cursor.getString(it) })
            } while (cursor.moveToNext())
        }
    }
    var row: Int = 0
    val count: Int get() = rows.size

    fun getInt(col: Int): Int = getInt(row, col)
    fun getString(col: Int): String = getString(row, col)
    /**
     * A NULL column reads as 0 or "". A non-numeric string throws NumberFormatException.
     */
    fun getInt(row: Int, col: Int): Int = rows[row][col]?.toInt() ?: 0
    fun getString(row: Int, col: Int): String = rows[row][col] ?: ""
}
