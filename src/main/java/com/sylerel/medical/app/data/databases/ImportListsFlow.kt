package com.sylerel.medical.app.data.databases

import android.content.Context
import android.net.Uri
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ui.features.import_export_rows.ExportImportDialogFragment.ProgressStatus
import com.sylerel.medical.app.utils.Log
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Reads a file written by ExportListsFlow into the list [import]: every line matching
 * ExportImportLists.regexLine ("<langId>, source://app.example/<url>") adds its url; a header line
 * other than [import]'s id is an Error, other lines are skipped. The flow ends with Success or Error; a collector's own exception or
 * cancellation passes through.
 */
class ImportListsFlow(
    private val context: Context,
    private val uri: Uri,
    private val import: TypeExport,
) {
    fun progress() = flow {
        // A null stream from the resolver becomes the unable-to-access error.
        val lines = context.contentResolver.openInputStream(uri)
            ?.use { stream -> stream.bufferedReader().readLines() }
            ?: throw IOException(context.getString(R.string.error_unable_access_file))
        // Line 1 names the list the file was exported from; a file of another list is refused.
        if (lines.firstOrNull()?.trim() != import.id) throw IOException(context.getString(R.string.error_import_wrong_list))
        // History is exported newest first: added from the oldest, it keeps that order.
        val items = lines.mapNotNull { ExportImportLists.regexLine.matchEntire(it.trim()) }
            .let { if (import == TypeExport.HISTORY) it.asReversed() else it }
        // Progress counts matched lines only. Three urls give InProgress(1, 3), (2, 3), (3, 3) and
        // then Success.
        items.forEachIndexed { i, match ->
            val (langId, url) = match.destructured
            when (import) {
                TypeExport.HISTORY -> RepoItems.addHistoryByUrl(url)
                TypeExport.FAVORITES -> RepoItems.db.addFavorite(RefContentDBHelper.FavoriteItem(langId.toInt(), url))
                TypeExport.WATCH_LATER -> RepoItems.addWatchLaterByLink(url)
            }
            emit(ProgressStatus.InProgress(i + 1, items.size))
        }
        // Rows added before a failure stay added, because nothing is rolled back.
        emit(ProgressStatus.Success)
    }.catch { e ->
        Log.e(ExportImportLists.TAG, e) { "Import failed" }
        // An exception without a message yields an empty error text.
        emit(ProgressStatus.Error(e.message ?: ""))
    }
}
