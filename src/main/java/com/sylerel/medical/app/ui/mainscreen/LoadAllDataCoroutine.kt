package com.sylerel.medical.app.ui.mainscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LoadAllDataCoroutine(private val activity: ItemsListActivity,) {
    // Runs the route dialog and the data prefetch concurrently and waits for both
    suspend fun run(scope: CoroutineScope) {
        // Both tasks start at once, and run returns only after each finishes; a failure in either
        // is rethrown by awaitAll.
        listOf(
            scope.async { activity.routeDialog() },
            scope.async { PrefetchDataCoroutine(activity).run() }
        ).awaitAll()
    }
}
