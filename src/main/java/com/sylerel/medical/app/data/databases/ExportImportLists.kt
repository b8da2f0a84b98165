/*
 * Starts list export and import against a Uri: each call builds a flow object for the type and
 * Uri, then returns its progress flow with upstream work moved to the IO dispatcher.
 */
package com.sylerel.medical.app.data.databases

import android.content.Context
import android.net.Uri
import app.errors.ExportListsFlow
import com.sylerel.medical.app.ui.features.import_export_rows.ExportImportDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

object ExportImportLists {

    val regexLine: Regex = "(\\d+),\\ssource://app.example/(.*)".toRegex()

    fun exportData(typeExport: TypeExport, context: Context, uri: Uri): Flow<ExportImportDialogFragment.ProgressStatus> = ExportListsFlow(context, uri, typeExport).progress().flowOn(Dispatchers.IO)

    fun importData(typeExport: TypeExport, context: Context, uri: Uri): Flow<ExportImportDialogFragment.ProgressStatus> = ImportListsFlow(context, uri, typeExport).progress().flowOn(Dispatchers.IO)

    const val TAG: String = "ExportImportLists"

}
