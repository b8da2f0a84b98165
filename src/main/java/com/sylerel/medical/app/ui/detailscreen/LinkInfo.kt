package com.sylerel.medical.app.ui.detailscreen

import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventLaunchFromLink

/** A linksInfo row: a link of an article with its preview (abstract, image) and where it opens. */
class LinkInfo(
    val id: Int,
    val linkUrl: String,
    val type: TypeLink,
    val abstract: String,
    val mainImage: String,
    val externalUrl: String
) {
    /** Opens the link's external url through the screen that handles EventLaunchFromLink. */
    fun open() {
        // Sticky, so the list screen still gets it when it registers on its next resume; that
        // subscriber removes it.
        EventBus.getInstance().postSticky(EventLaunchFromLink(type = type, url = externalUrl))
    }
}
