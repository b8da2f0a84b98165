/*
 * Writes one of three stored URL lists to a user-chosen document as text, reporting progress
 * through a cold Flow. progress() picks a cursor from RepoItems by the TypeExport value and opens
 * the Uri through the ContentResolver. It writes a header line holding the export's id, then one
 * line per row made of the language id and the prefixed url, emitting InProgress after each row. A
 * null or empty cursor skips writing and still ends with Success. Nothing runs until the flow is
 * collected, and each collection repeats the whole export.
 */
package app.errors

import android.content.Context
import android.net.Uri
import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.data.databases.TypeExport
import com.sylerel.medical.app.ui.features.import_export_rows.ExportImportDialogFragment.ProgressStatus
import com.sylerel.medical.app.utils.LangHelper
import com.sylerel.medical.app.utils.Log
import java.io.IOException
import java.io.OutputStreamWriter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

private const val LOG_TAG = "ExportImportLists"
private const val BASE_URL_SOURCE = "source://app.example/"

class ExportListsFlow(
    private val context: Context,
    private val uri: Uri,
    private val export: TypeExport,
) {
    /**
     * Errors of the export are not rethrown; the flow ends with either Success or Error, so
     * collectors need not catch. A collector's own exception or cancellation passes through.
     */
    fun progress() = flow {
        if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
            Log.d(LOG_TAG, "start export")
        }
        // The when is an expression with no else branch, so the compiler requires a branch for
        // every TypeExport case, both here and at the column choice below.
        val cursor = with(export) {
            when (this) {
                TypeExport.HISTORY -> RepoItems.historyUrls()
                TypeExport.FAVORITES -> RepoItems.favoritesUrls()
                TypeExport.WATCH_LATER -> RepoItems.watchLaterList()
            }
        }
        cursor?.use { rows ->
            if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                Log.d(LOG_TAG, "rows loaded")
            }
            // When moveToFirst is false the cursor has no rows, so the file is never opened or
            // written, yet the flow still emits Success.
            if (rows.moveToFirst()) {
                // The count is read once and sent as the total in every update, so a 3-row cursor
                // emits (1, 3), (2, 3) and then (3, 3).
                val count = rows.count
                context.contentResolver
                    .openOutputStream(uri)
                    ?.use { stream ->
                        OutputStreamWriter(stream).use { writer ->
                            if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                                Log.d(LOG_TAG, "uri: $uri")
                            }
                            // The language id is fetched once and repeated at the start of every
                            // data line.
                            val id = LangHelper.getLangId()
                            writer.write("${export.id}\n")
                            // column that holds the url for this kind of list
                            val index = when (export) {
                                TypeExport.HISTORY -> 0
                                TypeExport.FAVORITES -> 1
                                TypeExport.WATCH_LATER -> 1
                            }
                            // Starts at 1, so each update counts the row just written.
                            var progress = 1
                            do {
                                val url = rows.getString(index)
                                val item = "$id, $BASE_URL_SOURCE$url"
                                writer.write("$item\n")
                                // Emission happens inside the use blocks, so the stream stays open
                                // while the collector runs, and a collector exception or
                                // cancellation closes the writer and stream as it passes out.
                                emit(ProgressStatus.InProgress(progress, count))
                                ++progress
                            } while (rows.moveToNext())
                        }
                    }
                    ?: throw IOException(context.getString(R.string.error_unable_access_file))
            }
        }
        if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
            Log.d(LOG_TAG, "export finished")
        }
        emit(ProgressStatus.Success)
    }.catch { e ->
        Log.e(LOG_TAG, e) { "Export failed" }
        // A null message is concatenated as the text "null".
        emit(ProgressStatus.Error(context.getString(R.string.error_export) + " " + e.message))
    }
}
