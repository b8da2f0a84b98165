/*
 * Shows errors to the user, either as a long toast with caller text or as a one-button alert built
 * from a Throwable.
 */
package com.sylerel.medical.app.ui.common

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.sylerel.medical.app.R
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.WorkExecutor

class ErrorToast {
    companion object {

        fun show(context: Context, text: String) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()

        }

        /**
         * Title comes from the error string resource and the message from
         * ExceptionUtils.getMessage, so callers pass only the exception.
         */
        fun handleAndShowError(context: Context, exception: Throwable) {
            val resTitle = context.getString(R.string.error)
            val resMessage = ExceptionUtils.getMessage(exception)
            showErrorDialog(context, resTitle, resMessage)

        }

        private fun showErrorDialog(context: Context, title: String, message: String) {
            // Posted to the UI thread through WorkExecutor so background callers can use it; OK
            // just dismisses.
            WorkExecutor.getInstance().runOnUiThread {
                val alertDialog = AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(
                        R.string.Ok
                    ) { dialog, _ -> dialog.dismiss() }
                    .create()
                alertDialog.show()
            }
        }
    }
}
