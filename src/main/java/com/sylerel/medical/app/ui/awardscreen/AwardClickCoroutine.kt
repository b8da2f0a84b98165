/*
 * Maps the clicked view's id to a feature number and passes that number to screen.updateUi only
 * when PreferencesHelper.enableFeature rejects it, else null.
 */
package com.sylerel.medical.app.ui.awardscreen

import android.view.View
import com.sylerel.medical.app.R
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper

class AwardClickCoroutine(
    private val view: View,
    private val screen: AwardScreen
) {
    suspend fun run() {
        // Views not listed here get null, so updateUi receives null for them too.
        val id = when (view.id) {
            R.id.clear_history_button -> 1
            R.id.export_import_button -> 2
            R.id.fullsearch_button -> 10
            R.id.print_pdf_button -> 3
            else -> null
        }

        id?.let {
            if (PreferencesHelper.enableFeature(it)) {
                screen.updateUi(null)
            } else {
                screen.updateUi(it)
            }
        } ?: screen.updateUi(null)
    }
}
