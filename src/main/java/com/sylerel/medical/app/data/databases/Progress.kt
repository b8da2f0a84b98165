package com.sylerel.medical.app.data.databases

/** One step of installing the full-text database: [progress] is the percent unpacked; [error] tells of a failed copy. */
class Progress(val message: String, val progress: Int, val error: String = "") {
    val isComplete: Boolean get() = progress >= 100
    /**
     * The percent is reused as bytes, so 42% reads as 42 of 100.
     */
    val currentBytes: Long get() = progress.toLong()
    val totalBytes: Long get() = 100
}
