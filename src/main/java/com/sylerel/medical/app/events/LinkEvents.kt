package com.sylerel.medical.app.events

import com.sylerel.medical.app.ui.detailscreen.TypeLink

/** A link tapped in an article or in its preview sheet; BaseDetailActivity_V2.onClickUrl works out where it opens. */
class EventClickUrl(val type: TypeLink, val url: String)

/** A link whose kind is known, opened by BaseDetailActivity_V2.launchFromLink. */
class EventLaunchFromLink(val type: TypeLink, val url: String)

/** A link of the app's own content in an article page (x-data:// preview or fun:read_later/ action). */
class EventInnerLink(val url: String)
