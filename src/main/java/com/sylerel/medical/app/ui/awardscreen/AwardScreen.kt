/*
 * A dialog that shows the points balance and the state of four paid features, ids 1, 2, 3 and 10.
 * Each feature shows either an enabled mark or a buy button with a price or shortfall message. The
 * feature buttons launch AwardClickCoroutine in the fragment's lifecycleScope, passing it the
 * clicked view and this dialog. updateUi redraws everything, given the id of the feature the
 * points did not cover, or null. binding only exists between onCreateView and onDestroyView, and
 * every method that touches views returns early without it, so a late callback does nothing.
 */
package com.sylerel.medical.app.ui.awardscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.sylerel.medical.app.R
import com.sylerel.medical.app.databinding.AwardDescriptionDialogBinding
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import kotlinx.coroutines.launch

/**
 * Points earned by entering the app (PreferencesHelper.getAward) and the features they unlock;
 * a feature button goes through AwardClickCoroutine, which calls back updateUi.
 */
class AwardScreen : DialogFragment() {
    companion object {
        const val TAG = "AwardScreen"
    }

    /**
     * Cleared in onDestroyView so the fragment does not hold the old view tree. It is read through
     * a local copy with an early return.
     */
    private var binding: AwardDescriptionDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = AwardDescriptionDialogBinding.inflate(inflater, container, false)
        binding = b
        // All four buttons share one listener, which passes the clicked view to
        // AwardClickCoroutine. Which feature was asked for travels only in that view.
        listOf(b.clearHistoryButton, b.exportImportButton, b.printPdfButton, b.fullsearchButton).forEach { button ->
            button.setOnClickListener { view -> lifecycleScope.launch { AwardClickCoroutine(view, this@AwardScreen).run() } }
        }
        b.closeButton.setOnClickListener { dismiss() }
        b.termsOfUseButton.setOnClickListener {
            TrackerUtils.awardDialogClickTermsOfUse()
            showTerms(true)
        }
        b.termsOfUseCloseButton.setOnClickListener { showTerms(false) }
        // The first fill has no refused feature, so every inactive feature shows its plain price.
        updateUi(null)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showTerms(show: Boolean) {
        val b = binding ?: return
        b.termsOfUseText.visibility = if (show) View.VISIBLE else View.GONE
        // The close button copies the text's visibility so the two appear together, while the open
        // button takes the opposite state.
        b.termsOfUseCloseButton.visibility = b.termsOfUseText.visibility
        b.termsOfUseButton.visibility = if (show) View.GONE else View.VISIBLE
    }

    /** Shows the points and each feature's state; [refusedFeature] is a feature the points didn't pay for. */
    fun updateUi(refusedFeature: Int?) {
        val b = binding ?: return
        val award = PreferencesHelper.getAward()
        b.allAward.text = getString(R.string.award_for_entry_all_award) + ": " + award
        showFeature(1, PreferencesHelper.isHistoryDeleteActive(requireContext()), b.clearHistoryButton, b.clearHistoryEnabled, b.clearHistoryMessage, refusedFeature, award)
        showFeature(2, PreferencesHelper.isExportImportActive(), b.exportImportButton, b.exportImportEnabled, b.exportImportMessage, refusedFeature, award)
        showFeature(3, PreferencesHelper.isPrintPdfActive(), b.printPdfButton, b.printPdfEnabled, b.printPdfMessage, refusedFeature, award)
        // Full-text search uses feature id 10, not 4. This id is what getPriceForFeature and
        // predictDaysToReward receive, and what updateUi must be called with to show the
        // shortfall.
        showFeature(10, PreferencesHelper.isFulltextSearchActive(), b.fullsearchButton, b.fullsearchEnabled, b.fulltextsearchMessage, refusedFeature, award)
    }

    private fun showFeature(feature: Int, active: Boolean, button: Button, enabled: ImageView, message: TextView, refusedFeature: Int?, award: Int) {
        button.visibility = if (active) View.GONE else View.VISIBLE
        enabled.visibility = if (active) View.VISIBLE else View.GONE
        val price = PreferencesHelper.getPriceForFeature(feature)
        // An active feature shows the enabled text. Only the refused feature shows the shortfall
        // and the predicted days: a price of 30 with 12 points shows 18. Any other inactive
        // feature shows its plain price.
        message.text = when {
            active -> getString(R.string.award_feature_enabled)
            feature == refusedFeature -> getString(R.string.award_for_entry_error_pay,
                (price - award).toString(), PreferencesHelper.predictDaysToReward(feature).toString())
            else -> getString(R.string.feature_price_pattern, price.toString())
        }
    }
}
