package com.sylerel.medical.app.ui.awardscreen

import android.view.View
import com.sylerel.medical.app.R
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper

class AwardClickCoroutine(
    private val view: View,
    private val screen: AwardScreen
) {
    /**
     * A known button whose feature PreferencesHelper.enableFeature(id) accepts, or any other view,
     * leads to updateUi(null). A refused feature passes its id, for example 10 for writingBtn.
     */
    suspend fun run() {
        val id = when (view.id) {
            R.id.adsLayout -> 1
            R.id.subscriptionBtn -> 2
            R.id.writingBtn -> 10
            R.id.readingBtn -> 3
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
