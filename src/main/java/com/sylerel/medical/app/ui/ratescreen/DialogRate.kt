/*
 * Shows a two-step rating prompt. A first panel asks whether the user enjoys the app, and the
 * answer swaps it for either a store panel or a feedback panel. onCreateView inflates the layout,
 * routes all six buttons to the single onClick, and keeps the three panels that onClick toggles.
 * Each final button logs an analytics event, stores a numeric answer code through
 * StaticData.saveLastRateAnswer and dismisses the dialog. RateWorker's own-dialog rules then use
 * the last answer to decide when to ask again.
 */
package com.sylerel.medical.app.ui.ratescreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.ui.common.ErrorToast
import com.sylerel.medical.app.utils.AppStoreUtils
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.SendEmail
import com.sylerel.medical.app.utils.analytics.TrackerUtils

class DialogRate : DialogFragment(), View.OnClickListener {

    companion object {
        private const val TAG = "DialogRate"
    }

    /**
     * Set in onCreateView. onClick dereferences them with !!, which holds because clicks only come
     * from views inflated there.
     */
    var layoutEnjoy: LinearLayout? = null
    var layoutFeedback: LinearLayout? = null
    var layoutStore: LinearLayout? = null

    override fun onClick(v: View) {
        when (v.id) {
            // The first "yes" only switches panels; nothing is recorded until a store-panel button
            // is pressed.
            R.id.btnRateYes -> {
                layoutEnjoy!!.visibility = View.GONE
                layoutStore!!.visibility = View.VISIBLE
            }
            R.id.btnOkSureStore -> {
                TrackerUtils.rateDialogRateYes()
                // Code 1 means the user agreed to rate; RateWorker's own-dialog check never shows
                // the dialog again after answer 1.
                StaticData.saveLastRateAnswer(1)
                val goToMarket = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(AppStoreUtils.getAppLink())
                )
                // If no app can open the store link, startActivity throws. The error appears as a
                // toast on the application context, and the dialog is still dismissed afterwards.
                try {
                    startActivity(goToMarket)
                } catch (e: Exception) {
                    ErrorToast.show(
                        MyApplication.appContext,
                        ExceptionUtils.getMessage(e)
                    )
                }
                dismiss()
            }
            R.id.btnNoThanksStore -> {
                TrackerUtils.rateDialogRateNo()
                // Code 3 means the user declined the store rating; unlike 1, RateWorker asks again
                // after rateDialogAfterTheFirstCurrentDayDifference days.
                StaticData.saveLastRateAnswer(3)
                dismiss()
            }
            R.id.btnRateNotReally -> {
                layoutEnjoy!!.visibility = View.GONE
                layoutFeedback!!.visibility = View.VISIBLE
            }
            R.id.btnOkSureFeedback -> {
                TrackerUtils.rateDialogFeedbackYes()
                // The answer is stored before the email attempt, so it counts as given even if
                // opening an email client fails.
                StaticData.saveLastRateAnswer(2)
                try {
                    SendEmail.sendEmailNow(
                        requireActivity(),
                        getString(R.string.app_name),
                        getString(R.string.email_developers),
                        "rate",
                        getString(R.string.send_email_now)
                    )
                } catch (e: Exception) {
                    ErrorToast.show(
                        MyApplication.appContext,
                        ExceptionUtils.getMessage(e)
                    )
                }
                dismiss()
            }
            R.id.btnNoThanksFeedback -> {
                TrackerUtils.rateDialogFeedbackNo()
                // Code 10 means the user declined feedback; RateWorker's own-dialog rules treat
                // every code other than 0 and 1 alike, by days since the last answer.
                StaticData.saveLastRateAnswer(10)
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature has to be requested before the dialog's content is set, so it runs
        // here before the view is returned.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val v = inflater.inflate(R.layout.ratescreen_dialog, null)
        val textDialogTitle = v.findViewById<TextView>(R.id.title_dialog)
        // The title resource is a format string that takes the app name as its argument.
        textDialogTitle.text = String.format(
            getString(R.string.title_dialog_rate),
            getString(R.string.app_name)
        )
        v.findViewById<View>(R.id.btnRateYes).setOnClickListener(this)
        v.findViewById<View>(R.id.btnNoThanksStore).setOnClickListener(this)
        v.findViewById<View>(R.id.btnRateNotReally).setOnClickListener(this)
        v.findViewById<View>(R.id.btnOkSureFeedback).setOnClickListener(this)
        v.findViewById<View>(R.id.btnNoThanksFeedback).setOnClickListener(this)
        v.findViewById<View>(R.id.btnOkSureStore).setOnClickListener(this)
        layoutStore = v.findViewById(R.id.layoutStore)
        layoutEnjoy = v.findViewById(R.id.layoutEnjoy)
        layoutFeedback = v.findViewById(R.id.layoutFeedback)
        // Fires on every view creation, including recreation after a configuration change.
        TrackerUtils.rateDialogShow()
        return v
    }
}
