package com.sylerel.medical.app.ui.mainscreen.widgets

import com.sylerel.medical.app.ui.detailscreen.LinkInfo

/** What a row opens: an article by [id], or a watch-later link ([id] null, [linkInfo] set). */
data class IdType(val id: Int?, val linkInfo: LinkInfo? = null)
