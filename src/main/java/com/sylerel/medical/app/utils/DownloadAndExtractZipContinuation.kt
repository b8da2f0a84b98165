/*
 * Holds the suspended state of WidgetPackLoader.downloadAndExtractZip, namely a step number, the
 * last resumption result, the url and the target directory. On resumption it stores the result and
 * calls that method again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sylerel.medical.app.utils

import java.io.File

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of WidgetPackLoader.downloadAndExtractZip
class DownloadAndExtractZipContinuation(
    private val loader: WidgetPackLoader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var state: Int = 0
    var result: Any? = null

    var url: String? = null
    var targetDir: File? = null

    override fun invokeSuspend(data: Result<Any?>): Any? {
        result = data
        // Sets the top bit while keeping the lower bits, so the value keeps its step number and
        // also carries a flag.
        state = state or Int.MIN_VALUE
        return loader.downloadAndExtractZip(null, null, null, this)
    }
}
