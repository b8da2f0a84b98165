package com.sylerel.medical.app.ui.detailscreen

/** The kind of a link; [id] is linksInfo.Type for the first two (0 text link, 1 video). */
enum class TypeLink(val id: Int) {
    TEXT_LINK(0),
    VIDEO(1),
    IMAGE(2),
    VIDEO_LINK(3),
    OTHER_APP_LINK(4),
    EXTERNAL_LINK(5);

    companion object {
        /**
         * Java calls it as TypeLink.fromInt; an unknown id gives TEXT_LINK instead of throwing.
         */
        @JvmStatic
        fun fromInt(id: Int): TypeLink = entries.firstOrNull { it.id == id } ?: TEXT_LINK
    }
}
