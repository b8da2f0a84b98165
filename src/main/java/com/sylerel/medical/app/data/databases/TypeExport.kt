package com.sylerel.medical.app.data.databases

/** The user lists that can be exported and imported; [id] is the first line of the file. */
enum class TypeExport(val id: String) {
    HISTORY("history"),
    FAVORITES("favorites"),
    WATCH_LATER("watch_later");

    companion object {
        @JvmStatic
        fun getPlaceFromSting(id: String?): TypeExport = entries.firstOrNull { it.id == id } ?: HISTORY
    }
}
