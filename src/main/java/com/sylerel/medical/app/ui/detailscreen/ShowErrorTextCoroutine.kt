package com.sylerel.medical.app.ui.detailscreen

import com.sylerel.medical.app.application.MyApplication

/** Shows an error text of the preview sheet to the user. */
internal class ShowErrorTextCoroutine(private val message: String) {
    /**
     * The message is shown as given, with no lookup or formatting.
     */
    suspend operator fun invoke() {
        MyApplication.showToast(message)
    }
}
