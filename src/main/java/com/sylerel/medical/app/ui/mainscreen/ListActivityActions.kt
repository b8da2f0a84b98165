/*
 * Stateless callbacks for ItemsListActivity, each acting only through the activity passed in or
 * the global event bus.
 */
package com.sylerel.medical.app.ui.mainscreen

import androidx.lifecycle.lifecycleScope
import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventShowNextAdsNetworkFromListActivity
import kotlinx.coroutines.launch

/**
 * Callbacks run on behalf of ItemsListActivity
 */
object ListActivityActions {

    fun onShowAds(activity: ItemsListActivity, tag: String) {

        // send an event to the global eventBus
        EventBus.getInstance().post(
            EventShowNextAdsNetworkFromListActivity(tag + "    - onShowAds - after delay")
        )
    }

    fun onAfterServiceConnected(activity: ItemsListActivity) {
        // Launching in lifecycleScope ties the data load to the activity's lifecycle, so it is
        // cancelled when the activity is destroyed.
        activity.lifecycleScope.launch {
            LoadAllDataCoroutine(activity).run(this)
        }
    }

    fun checkConsent(activity: ItemsListActivity) {
        activity.showPrivacyPolicyDialog()
    }
}
