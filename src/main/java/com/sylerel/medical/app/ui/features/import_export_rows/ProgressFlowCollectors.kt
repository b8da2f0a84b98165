package com.sylerel.medical.app.ui.features.import_export_rows

import kotlinx.coroutines.flow.FlowCollector

/** Shows each export step in the dialog. */
class ExportFlowCollector(private val fragment: ExportImportDialogFragment) :
    FlowCollector<ExportImportDialogFragment.ProgressStatus> {
    /**
     * Runs in the collecting coroutine, so statuses reach the dialog one at a time, in order.
     */
    override suspend fun emit(value: ExportImportDialogFragment.ProgressStatus) = fragment.updateProgressStatus(value)
}

/** Shows each import step in the dialog. */
class ImportFlowCollector(private val fragment: ExportImportDialogFragment) :
    FlowCollector<ExportImportDialogFragment.ProgressStatus> {
    /**
     * Same as export: each status is shown before the next is taken.
     */
    override suspend fun emit(value: ExportImportDialogFragment.ProgressStatus) = fragment.updateProgressStatus(value)
}
