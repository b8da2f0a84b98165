package com.sylerel.medical.app.ui.mainscreen

class ShowPrivacyPolicyCoroutine(
    private val activity: ItemsListActivity,
) {
    suspend fun run() {
        // After the privacy dialog the screen loads its data.
        val callback = { ListActivityActions.onAfterServiceConnected(activity) }
        activity.showPrivacyPolicyDialog(callback)
    }
}
