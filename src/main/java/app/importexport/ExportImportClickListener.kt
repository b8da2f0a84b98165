/*
 * Click handler for the export/import dialog's buttons. It first records an analytics click tagged
 * with the fragment's typeExport id, then opens either the open-document or the save-document
 * dialog.
 */
package app.importexport

import android.view.View
import com.sylerel.medical.app.ui.features.import_export_rows.ExportImportDialogFragment
import com.sylerel.medical.app.utils.analytics.TrackerUtils

// kind 0 handles the import button, any other value the export button.
class ExportImportClickListener(private val fragment: ExportImportDialogFragment, private val kind: Int) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                // Tracking comes before the dialog call, so the click is recorded even if opening
                // the dialog throws.
                TrackerUtils.clickImportLists(fragment.typeExport.id)
                fragment.showOpenDocumentDialog()
            }
            else -> {
                TrackerUtils.clickExportLists(fragment.typeExport.id)
                fragment.showSaveDocumentDialog()
            }
        }
    }
}
