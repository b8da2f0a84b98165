/*
 * Shows the activity's stored banner in the list ad slot, and does nothing when no helper was set.
 */
package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.R

suspend fun showBanner(activity: ItemsListActivity) {
    activity.adsHelper?.let { banner ->
        banner.show(
            activity,
            activity.getString(R.string.admob_list_slot)
        )
    }
}
