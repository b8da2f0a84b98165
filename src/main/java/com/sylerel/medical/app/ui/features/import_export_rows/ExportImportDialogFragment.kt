/*
 * Runs an import or an export of one data list, chosen by typeExport, through a system document
 * picker and shows its progress in a dialog. The import and export buttons hand the fragment to
 * ExportImportClickListener, and the picker results come back through the openFile and
 * saveDocument launchers. Those launchers hide the buttons and start an ImportDataCoroutine or
 * ExportDataCoroutine in lifecycleScope. importData and exportData produce Flow<ProgressStatus>,
 * which updateProgressStatus draws and reports to the optional listener. Only one job runs at a
 * time, and typeExport must be set by newInstance or restored from the saved bundle before the
 * view is built.
 */
package com.sylerel.medical.app.ui.features.import_export_rows

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import app.importexport.ExportDataCoroutine
import app.importexport.ExportImportClickListener
import app.importexport.ImportDataCoroutine

import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.databases.ExportImportLists
import com.sylerel.medical.app.data.databases.TypeExport
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.ui.setSafeOnClickListener

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ExportImportDialogFragment : DialogFragment() {

    /**
     * A plain field that is not restored when the fragment is recreated, so it stays null until it
     * is set again and results then only show in the dialog.
     */
    private var listener: DataImportExportListener? = null
    /**
     * Reading this before newInstance or onCreateView has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var typeExport: TypeExport
    private val BUNDLE_TYPE_EXPORT = "type_export"

    private lateinit var exportButton: Button
    private lateinit var importButton: Button
    private lateinit var progressLayout: ViewGroup
    private lateinit var progressBar: ProgressBar
    private lateinit var progressStatusTextView: TextView
    /**
     * Imports and exports share this one job, so starting either one cancels whatever was running.
     */
    private var exportJob: Job? = null


    fun setDataImportExportListener(listener: DataImportExportListener) {
        this.listener = listener
    }

    companion object {
        const val TAG = "ExportImportDialogFragment"
        /**
         * The type is stored in a field rather than in arguments, so after recreation it comes
         * back only through onSaveInstanceState.
         */
        fun newInstance(typeExport: TypeExport): ExportImportDialogFragment {
            val fragment = ExportImportDialogFragment()
            fragment.typeExport = typeExport
            return fragment
        }
    }


    /**
     * requireContext throws if the fragment is no longer attached.
     */
    fun exportData(uri: Uri): Flow<ProgressStatus> =
        ExportImportLists.exportData(typeExport,requireContext(),uri)

    private fun handleExportFile(uri: Uri) {
        // Cancelling first keeps two runs from writing progress into the same views.
        exportJob?.cancel()
        exportJob = lifecycleScope.launch(block = ExportDataCoroutine(this, uri))
    }

    private fun handleImportFile(uri: Uri) {
        exportJob?.cancel()
        exportJob = lifecycleScope.launch(block = ImportDataCoroutine(this, uri))
    }


    /**
     * This runs before the URI is checked, so a missing URI shows its error in the progress area
     * and the buttons stay hidden.
     */
    private fun hideButtons() {
        importButton.visibility = View.GONE
        exportButton.visibility = View.GONE
        progressLayout.visibility = View.VISIBLE
        progressBar.progress = 0
    }

    fun importData(uri: Uri): Flow<ProgressStatus> =
        ExportImportLists.importData(typeExport, requireContext(), uri)

    private fun showError(errorMessage: String) {
        progressBar.visibility = View.GONE
        progressStatusTextView.text =
            "${getString(R.string.error_importing_data)} $errorMessage"
        listener?.onImportExportError(errorMessage)
    }

    /**
     * The launcher is registered in a property initializer because registration must happen before
     * the fragment is started. A result other than RESULT_OK, such as the user cancelling the
     * picker, changes nothing.
     */
    private val openFile: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                hideButtons()
                // If no URI comes back, the import is not started and an error is shown instead.
                result.data?.data?.let { handleImportFile(it) }?:showError(getString(R.string.error_import_path))
            }
        }

    private val saveDocument: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                hideButtons()
                result.data?.data?.let { handleExportFile(it) }?:showError(getString(R.string.error_export_path))
            }
        }

    /**
     * Statuses are emitted by the import and export flows and rendered by updateProgressStatus.
     */
    sealed class ProgressStatus {
        data class InProgress(val currentProgress: Int, val totalItems: Int) : ProgressStatus()
        data class Error(val errorMessage: String) : ProgressStatus()
        object Success : ProgressStatus()
    }

    fun showOpenDocumentDialog() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "text/plain"
        openFile.launch(intent)
    }

    fun showSaveDocumentDialog() {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "text/plain"
        // The when is used as an expression, so a new TypeExport value will not compile until it
        // gets a file name here.
        val fileName = when (typeExport) {
            TypeExport.HISTORY -> "data_history.txt"
            TypeExport.FAVORITES -> "data_favorites.txt"
            TypeExport.WATCH_LATER -> "data_read_later.txt"
        }
        intent.putExtra(Intent.EXTRA_TITLE, fileName)
        saveDocument.launch(intent)
    }

    fun updateProgressStatus(progressStatus: ProgressStatus) {
        when (progressStatus) {

            is ProgressStatus.InProgress -> {
                // The bar's max is the item count, so 40 of 200 items done shows 20%.
                progressBar.max = progressStatus.totalItems
                progressBar.progress = progressStatus.currentProgress
                progressStatusTextView.text =
                    "Processing ${progressStatus.currentProgress}/${progressStatus.totalItems}"
            }

            is ProgressStatus.Success -> {
                progressBar.visibility = View.GONE
                progressStatusTextView.text =
                    getString(R.string.data_imported_successfully)
                listener?.onImportExportSuccess()
            }

            is ProgressStatus.Error -> {
                // The error message is shown and also passed on to the listener.
                showError(progressStatus.errorMessage)

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The type comes back only after recreation, and a missing key falls back to HISTORY.
        savedInstanceState?.let {
            typeExport = TypeExport.getPlaceFromSting(
                it.getString(BUNDLE_TYPE_EXPORT, TypeExport.HISTORY.id)
            )
        }

        val newInflater =
            inflater.cloneInContext(ContextThemeWrapper(activity, StaticData.getThemeId(false)))

        // The view is inflated with the themed inflater so the dialog uses the theme from
        // StaticData.
        with(newInflater.inflate(R.layout.fragment_export_import_dialog, container, false)) {
            importButton = findViewById(R.id.importButton)
            exportButton = findViewById(R.id.exportButton)
            progressLayout = findViewById(R.id.progress_layout)
            progressBar = findViewById(R.id.progressBar)
            progressStatusTextView = findViewById(R.id.progressStatusTextView)

            importButton.setSafeOnClickListener(onSafeClick = ExportImportClickListener(this@ExportImportDialogFragment, 0))
            exportButton.setSafeOnClickListener(onSafeClick = ExportImportClickListener(this@ExportImportDialogFragment, 1))
            // Inside with, this is the inflated root view, so the return gives the layout to the
            // fragment.
            return this
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope follows the fragment's lifecycle, not its view's, so without this cancel
        // a running job could write to views that have been destroyed.
        exportJob?.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The type is saved by its id so that onCreateView can rebuild it with getPlaceFromSting.
        outState.putString(BUNDLE_TYPE_EXPORT, typeExport.id)
        super.onSaveInstanceState(outState)
    }

    interface DataImportExportListener {
        fun onImportExportError(errorMessage: String)
        fun onImportExportSuccess()
    }
}
