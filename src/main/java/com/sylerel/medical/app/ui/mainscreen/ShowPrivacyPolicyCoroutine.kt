package com.sylerel.medical.app.ui.mainscreen

class ShowPrivacyPolicyCoroutine(
    private val activity: ItemsListActivity,
) {
    suspend fun run() {
        // The numeric argument selects which action ListActivityActions performs.
        val callback = ListActivityActions(activity, 1)
        activity.showPrivacyPolicyDialog(callback)
    }
}
