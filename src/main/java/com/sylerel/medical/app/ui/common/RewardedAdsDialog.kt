/*
 * Builds and shows a non-cancelable alert for one rewarded-ad place. It offers to watch a rewarded
 * ad, to buy premium, or, for four places, to pay a feature price. Texts come from remote strings
 * keyed by resource ids, and button colors come from remote config. A custom title view holds the
 * title and a close label that acts as the cancel action. Button colors and the price button's
 * handling are set in the show listener, because the buttons exist only once the dialog is shown.
 * A second helper shows a message built from the feature price, the current award and the
 * predicted days.
 */
package com.sylerel.medical.app.ui.common

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.AdsManager
import com.sylerel.medical.app.ads.AdsManager.Companion.Place
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayWorker
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.Log
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import com.sylerel.medical.app.utils.remoteConfig.RemoteConfig
import com.sylerel.medical.app.utils.remoteConfig.RemoteStrings
import com.sylerel.medical.app.utils.ui.setSafeOnClickListener

object RewardedAdsDialog {
    private const val TAG = "RewardedAdsDialog"
    /**
     * onNegativeClose runs only from the close label in the title, and onDialogDismiss runs on
     * every dismissal, whichever control caused it.
     */
    fun show(
        activity: Activity,
        placeRewarded: Place,
        @StringRes messageResId: Int,
        @StringRes titleResId: Int,
        @StringRes positiveButtonTextResId: Int,
        @StringRes neutralButtonTextResId: Int,
        @StringRes cancelButtonTextResId: Int,
        bayFromResId: Int,
        @StringRes errorTextResId: Int,
        onError: (errMsg: String) -> Unit,
        onNegativeClose: () -> Unit,
        onRewarded: () -> Unit,
        onAdDismissIfRewarded: () -> Unit = {},
        onDialogDismiss: () -> Unit = {}  // Called whenever the dialog is dismissed
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val app = MyApplication.get()
        val remoteConfig: RemoteConfig = app.remoteConfig
        val remoteStrings: RemoteStrings = remoteConfig.remoteStrings

        builder.setMessage(remoteStrings.get(messageResId))
        val customTitle: View = View.inflate(activity, R.layout.layout_alert_dialog_title, null)

        builder.setPositiveButton(remoteStrings.get(positiveButtonTextResId)) { dlg: DialogInterface, which: Int ->
            TrackerUtils.rewarded_ads_dialog_show_ads(placeRewarded.id)

            // Show rewarded ad:
            val rewardedAds = AdsManager.getAdsManagerInstance().rewardedAds
            // A null rewardedAds short-circuits, so show() is never called and onError gets the
            // errorTextResId string; a false return from show() does the same, and the dialog is
            // dismissed in both cases.
            if (rewardedAds == null || !rewardedAds.show(
                    activity, RewardCallback(placeRewarded, onRewarded), onAdDismissIfRewarded
                )
            ) {
                val errMsg = activity.getString(errorTextResId)
                onError.invoke(errMsg)
            }
            dlg.dismiss()
        }

        // Specific rewarded price (feature id used by PreferencesHelper):

        val featureForReward = when (placeRewarded) {
            // Only these four places get a feature id; any other place yields null, which leaves
            // out the price button. For example, PdfExport maps to 3, which feeds both the price
            // lookup and RewardedClickListener.
            Place.History -> 1
            Place.ExportImport -> 2
            Place.PdfExport -> 3
            Place.FulltextSearch -> 10
            else -> null
        }

        // The price label is feature_price_pattern filled with the feature's price as a string.
        featureForReward?.let { feature: Int ->
            val strPrice = activity.getString(
                R.string.feature_price_pattern,
                PreferencesHelper.getPriceForFeature(feature).toString()
            )
            // The empty listener only makes the builder create a negative button; its real handler
            // is attached in the show listener, replacing the default handling that would dismiss
            // the dialog on click.
            builder.setNegativeButton(strPrice) { _, _ -> }
        }

        builder.setNeutralButton(
            remoteStrings.get(neutralButtonTextResId)
        ) { dialog: DialogInterface, which: Int ->
            TrackerUtils.rewarded_ads_dialog_premium_bay(placeRewarded.id)

            dialog.dismiss()
            PremiumBayActivity.startPremiumBayActivity(bayFromResId, activity)
        }

        // Back presses and outside taps do not close the dialog, so the close label is the only
        // path that calls onNegativeClose.
        builder.setCancelable(false)

        val dialog: AlertDialog = builder.create();

        // The dialog is created before this listener so that the listener can dismiss it; the
        // dismiss also triggers onDialogDismiss through the dismiss listener.
        customTitle.findViewById<TextView>(R.id.tv_close)?.let {
            it.text = remoteStrings.get(cancelButtonTextResId)
            it.setTextColor(remoteConfig.getScannerActiveRewardedDialogCancelColor())
            it.setOnClickListener {
                TrackerUtils.rewarded_ads_dialog_cancel(placeRewarded.id)
                dialog.dismiss()
                onNegativeClose.invoke()
            }
        }

        customTitle.findViewById<TextView>(R.id.tv_title)?.let {
            // The title is set from the resource id directly, not through remoteStrings like the
            // other texts.
            it.setText(titleResId)
        }

        dialog.setCustomTitle(customTitle)

        dialog.setOnShowListener { dialogInterface ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                setTextColor(remoteConfig.getScannerActiveRewardedDialogOkColor())
            }

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
                // featureForReward is non-null here; since the click handler is replaced, this
                // button does not auto-dismiss the dialog, and RewardedClickListener receives the
                // dialog reference instead.
                if (featureForReward != null) {
                    visibility = View.VISIBLE
                    setSafeOnClickListener { view ->
                        RewardedClickListener(featureForReward, placeRewarded, onRewarded, onAdDismissIfRewarded, activity, dialog).invoke(view)
                    }
                } else {
                    // Without a feature id no negative button was configured, so it is hidden.
                    visibility = View.GONE
                }

                setTextColor(remoteConfig.getScannerActiveRewardedDialogOkColor())
            }

            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).apply {
                setTextColor(remoteConfig.getScannerActiveRewardedDialogBayPremiumColor())
            }
        }

        dialog.setOnDismissListener { dialogInterface ->
            onDialogDismiss.invoke()
        }

        // The show event and the PremiumBayWorker record both happen before the dialog appears.
        TrackerUtils.rewarded_ads_dialog_show(placeRewarded.id)

        PremiumBayWorker.saveRewardedAdsDialogShow()

        dialog.show()
    }

    /**
     * The message shows the amount still missing, price minus award, with the predicted days. For
     * example, a price of 10 and an award of 4 give 6; an award above the price gives a negative
     * number, shown as is.
     */
    internal fun showErrorDialog(context: Context, featureForReward: Int) {
        // Debug level check
        Log.isLevelEnabled(3)

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)

        builder.setTitle(R.string.rewarded_ad_error_title)
        // Message pattern string resource id
        val msgPattern: Int = R.string.award_for_entry_error_pay

        val daysToReceiveLeft: Int = PreferencesHelper.predictDaysToReward(featureForReward)
        val vipPrice: Int = PreferencesHelper.getPriceForFeature(featureForReward)
        val award: Int = PreferencesHelper.getAward()
        val left: Int = vipPrice - award
        val msg = context.getString(msgPattern, left.toString(), daysToReceiveLeft.toString())
        builder.setMessage(msg)

        // The only button just closes the dialog; no callback follows.
        builder.setNegativeButton(R.string.my_ok) { dlg, _ -> dlg.dismiss() }

        val dialog: AlertDialog = builder.create();

        dialog.show()
    }
}
