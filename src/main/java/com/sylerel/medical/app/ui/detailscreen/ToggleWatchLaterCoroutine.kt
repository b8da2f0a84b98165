/*
 * Handles a watch-later action link by extracting its target URL, recording an analytics event,
 * then asking RepoItems to toggle that URL's watch-later state with success and error handlers.
 */
package com.sylerel.medical.app.ui.detailscreen

import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.data.models.VideoInfo
import com.sylerel.medical.app.events.EventInnerLink
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import app.errors.SharedLambda
import expandable.WatchLaterErrorHandler

suspend fun toggleWatchLater(link: EventInnerLink, activity: BaseDetailActivity_V2) {
    val url = VideoInfo.getLinkUrlFromActionReadLater(link.url)
    // A null article name is tracked as an empty string.
    TrackerUtils.previewLinkAddWatchLater (
        activity.nameArticle ?: "", url)

    RepoItems.toggleWatchLater(
        url,
        SharedLambda(activity,
            5
        ),
        WatchLaterErrorHandler(activity, 1)
    )
}
