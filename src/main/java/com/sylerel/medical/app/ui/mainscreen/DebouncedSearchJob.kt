package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.ui.detailscreen.DetailFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

/** Searches once the typed text has stayed unchanged for 500 ms. */
internal class DebouncedSearchJob(
    private val activity: BaseItemListActivity,
    private val queries: Flow<String>
) {
    suspend fun run() {
        // Each keystroke emits the text; only the last one before a pause gets through.
        val query = queries
            .debounce(500L)
        val collector = DetailFlowCollector(activity, 5)
        query.collect(collector)
    }
}
