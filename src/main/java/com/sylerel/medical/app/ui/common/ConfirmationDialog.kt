/*
 * Asks the user to confirm an action unless they earlier ticked the dialog's don't-ask box, whose
 * state lives in a private preferences file under a caller-chosen key.
 * checkAndShowConfirmationDialog opens the preferences and, on the main dispatcher, either runs
 * onConfirm at once or builds a fragment. The fragment's texts travel in its arguments Bundle, and
 * its callback and preferences are set as fields before show. onCreate reads the arguments back,
 * onCreateDialog fills the layout from them, and the confirm button stores the box state before
 * calling onConfirm.
 */
package com.sylerel.medical.app.ui.common

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.sylerel.medical.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmationDialog : AppCompatDialogFragment() {
    companion object {
        private const val DIALOG_PREFS = "dialog_prefs"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_CHECKBOX_TEXT = "checkboxText"
        private const val ARG_CHECKBOX_KEY = "checkboxKey"
        /**
         * Public keys callers pass as checkboxKey; each names one stored don't-ask flag in the
         * same preferences file.
         */
        const val DELETE_DREAM_CONFIRMATION_KEY = "delete_dream_confirmation"
        const val DELETE_QA_CONFIRMATION_KEY = "delete_qa_confirmation_key"

        fun checkAndShowConfirmationDialog(
            context: Context,
            fragmentManager: FragmentManager,
            coroutineScope: CoroutineScope,
            title: String,
            message: String,
            checkboxText: String,
            checkboxKey: String,
            onConfirm: () -> Unit,
        ) {
            val sharedPreferences =
                context.getSharedPreferences(DIALOG_PREFS, Context.MODE_PRIVATE)
            // Launched on Main so the fragment transaction and onConfirm run on the main thread;
            // the call returns before the dialog appears.
            coroutineScope.launch(Dispatchers.Main) {
                showConfirmationFlow(
                    onConfirm,
                    title,
                    message,
                    checkboxText,
                    checkboxKey,
                    fragmentManager,
                    sharedPreferences
                )
            }
        }

        private fun showConfirmationFlow(
            onConfirm: () -> Unit,
            title: String,
            message: String,
            checkboxText: String,
            checkboxKey: String,
            fragmentManager: FragmentManager,
            sharedPreferences: SharedPreferences
        ) {
            // A stored checked box means the user chose not to be asked again
            if (sharedPreferences.getBoolean(checkboxKey, false)) {
                onConfirm()
                return
            }
            // Texts go into the Bundle so they survive recreation; onConfirm and the preferences
            // are plain fields and are not saved in it.
            val dialog = newInstance(title, message, checkboxText, checkboxKey)
            dialog.onConfirm = onConfirm
            dialog.sharedPreferences = sharedPreferences
            dialog.show(fragmentManager, null)
        }

        private fun newInstance(
            title: String?, message: String?,
            checkboxText: String?, checkboxKey: String?
        ): ConfirmationDialog {
            val fragment = ConfirmationDialog()
            val args = Bundle()

            args.putString(ARG_TITLE, title)
            args.putString(ARG_MESSAGE, message)
            args.putString(ARG_CHECKBOX_TEXT, checkboxText)
            args.putString(ARG_CHECKBOX_KEY, checkboxKey)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by showConfirmationFlow before the dialog is shown, or in onCreate when the fragment is
     * recreated from saved state without it.
     */
    private lateinit var sharedPreferences: SharedPreferences

    private var title: String? = null
    private var message: String? = null
    private var checkboxText: String? = null
    private var checkboxKey: String? = null
    /**
     * Defaults to a no-op, so a dialog that never went through showConfirmationFlow only saves the
     * box state on confirm.
     */
    private var onConfirm: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its onConfirm and preferences fields, across configuration
        // changes instead of building a new one from arguments.
        retainInstance = true
        if (!::sharedPreferences.isInitialized) {
            sharedPreferences = requireContext().getSharedPreferences(DIALOG_PREFS, Context.MODE_PRIVATE)
        }
        arguments?.let {
            title = it.getString(ARG_TITLE)
            message = it.getString(ARG_MESSAGE)
            checkboxText = it.getString(ARG_CHECKBOX_TEXT)
            checkboxKey = it.getString(ARG_CHECKBOX_KEY)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_confirmation)

        val titleTextView: TextView = dialog.findViewById(R.id.dialogTitle)
        val messageTextView: TextView = dialog.findViewById(R.id.dialogMessage)
        val checkBox: CheckBox = dialog.findViewById(R.id.dialogCheckbox)
        val confirmButton: Button = dialog.findViewById(R.id.dialogConfirmBtn)
        val cancelButton: Button = dialog.findViewById(R.id.dialogCancelBtn)

        titleTextView.text = title
        messageTextView.text = message
        checkBox.text = checkboxText

        // Pre-ticks the box from the stored flag; when reached through showConfirmationFlow this
        // is false, since a true flag skips the dialog.
        lifecycleScope.launch {
            checkBox.isChecked = sharedPreferences.getBoolean(checkboxKey, false)
        }

        confirmButton.setOnClickListener {
            // The write runs on IO and is not awaited, so onConfirm and dismiss proceed at once;
            // an unticked box stores false.
            lifecycleScope.launch(Dispatchers.IO) {
                sharedPreferences.edit().putBoolean(checkboxKey, checkBox.isChecked).apply()
            }
            onConfirm()
            dialog.dismiss()
        }

        // Cancel only closes the dialog: the box state is not saved and onConfirm is not called.
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        return dialog
    }
}
