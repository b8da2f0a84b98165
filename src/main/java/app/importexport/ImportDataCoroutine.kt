/*
 * Coroutine body that runs the fragment's import from the chosen URI and collects the resulting
 * flow with an ImportFlowCollector bound to the same fragment.
 */
package app.importexport

import android.net.Uri
import com.sylerel.medical.app.ui.features.import_export_rows.ExportImportDialogFragment
import com.sylerel.medical.app.ui.features.import_export_rows.ImportFlowCollector
import kotlinx.coroutines.CoroutineScope

class ImportDataCoroutine(private val fragment: ExportImportDialogFragment, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the import flow completes or fails, so the launching scope
        // governs its cancellation.
        fragment.importData(uri).collect(ImportFlowCollector(fragment))
    }
}
