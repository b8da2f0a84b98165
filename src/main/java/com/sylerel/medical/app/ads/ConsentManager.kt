package com.sylerel.medical.app.ads

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's own consent form: the privacy-policy dialog asks once whether ads may be personalized.
 * Either answer lets ads show (declining gives non-personalized ads); canShowAdsFlow turns true
 * once an answer is stored.
 */
class ConsentManager private constructor(private val context: Context) {
    /**
     * This starts as true when an answer was stored earlier.
     */
    private val canShowAds = MutableStateFlow(StaticData.isConsentPrivacyPolicy)
    val canShowAdsFlow: StateFlow<Boolean> = canShowAds

    /** Asks unless already answered; onConsentFormDismissed runs after the answer (at once when answered before). */
    fun showConsentForm(activity: Activity, onConsentFormDismissed: () -> Unit) {
        if (StaticData.isConsentPrivacyPolicy) {
            canShowAds.value = true
            onConsentFormDismissed()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.privacy_policy_dialog_title)
            .setMessage(R.string.privacy_policy_dialog_text)
            .setCancelable(false)
            .setPositiveButton(R.string.privacy_policy_dialog_ok) { _, _ -> saveAnswer(false) }
            .setNegativeButton(R.string.privacy_policy_dialog_cancel) { _, _ -> saveAnswer(true) }
            .setOnDismissListener { onConsentFormDismissed() }
            .show()
    }

    private fun saveAnswer(nonPersonalized: Boolean) {
        StaticData.isConsentPrivacyPolicy = true
        StaticData.nonPersonalizedAdsStatus = nonPersonalized
        StaticData.save(context, MyApplication.get().applicationScope)
        canShowAds.value = true
    }

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        @JvmStatic
        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) { instance ?: ConsentManager(context.applicationContext).also { instance = it } }
    }
}
