/*
 * Coroutine body that runs the fragment's export to the chosen URI and collects the resulting flow
 * with an ExportFlowCollector bound to the same fragment.
 */
package app.importexport

import android.net.Uri
import com.sylerel.medical.app.ui.features.import_export_rows.ExportFlowCollector
import com.sylerel.medical.app.ui.features.import_export_rows.ExportImportDialogFragment
import kotlinx.coroutines.CoroutineScope

class ExportDataCoroutine(private val fragment: ExportImportDialogFragment, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes, so the coroutine stays active for the whole
        // export.
        fragment.exportData(uri).collect(ExportFlowCollector(fragment))
    }
}
