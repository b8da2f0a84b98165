package com.sylerel.medical.app.ui.common

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sylerel.medical.app.ads.AdsManager.Companion.Place
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.analytics.TrackerUtils

/**
 * "Pay with points" button of RewardedAdsDialog: enough points unlock the feature for good (the price
 * is spent), close the dialog and run the reward action; too few points show the error dialog.
 */
class RewardedClickListener(
    private val feature: Int,
    private val place: Place,
    private val onRewarded: () -> Unit,
    private val onAdDismissIfRewarded: () -> Unit,
    private val activity: Activity,
    private val dialog: AlertDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackerUtils.rewarded_ads_dialog_award(place.id)
        // false when the points don't cover the price; the dialog then stays open behind the
        // error.
        if (PreferencesHelper.enableFeature(feature)) {
            dialog.dismiss()
            // The reward action runs before the dismiss callback.
            onRewarded()
            onAdDismissIfRewarded()
        } else {
            RewardedAdsDialog.showErrorDialog(activity, feature)
        }
    }
}
