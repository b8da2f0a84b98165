/*
 * Sets up the ad area based on PremiumInfo.mayPurchase. When it returns false, the close button
 * and ad frame are hidden and the privacy dialog is shown. When it returns true, the close button
 * stays visible and ConsentManager shows its consent form, with the consent check as its callback.
 */
package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.ConsentManager
import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo

import android.view.View
import android.view.ViewGroup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitAdsCoroutine(private val info: PremiumInfo, private val activity: ItemsListActivity,) {
    suspend fun run() {
        if (!info.mayPurchase()) {
            // Main.immediate skips dispatching when the caller is already on the main thread.
            withContext(Dispatchers.Main.immediate) {
                activity.adsCloseView.visibility = View.GONE
                val frame = activity.findViewById<ViewGroup>(R.id.ad_frame)
                frame.visibility = View.GONE
                activity.showPrivacyPolicyDialog()
            }
        } else {
            withContext(Dispatchers.Main.immediate) {
                activity.adsCloseView.visibility = View.VISIBLE
            }
            val consentManager = ConsentManager.getInstance(activity)
            // Plain Main always dispatches, so the form is posted after the current main-thread
            // work finishes.
            withContext(Dispatchers.Main) {
                val callback = { ListActivityActions.checkConsent(activity) }
                consentManager.showConsentForm(activity, callback)
            }
        }
    }
}
