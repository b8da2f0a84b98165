package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.ui.detailscreen.DetailFlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf

internal class DebouncedSearchJob(
    private val activity: BaseItemListActivity,
    private val query: String?
) {
    suspend fun run() {
        val value = query
        // A null query starts no search.
        if (value == null) return
        val query = flowOf(value)
            .debounce(500L)
        val collector = DetailFlowCollector(activity, 5)
        query.collect(collector)
    }
}
