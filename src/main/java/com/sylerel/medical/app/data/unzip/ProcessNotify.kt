package com.sylerel.medical.app.data.unzip

/** Receives the progress (percent) of a step of unpacking the databases. */
interface ProcessNotify {
    /**
     * progress is a percent of the named step, not of the whole unpacking.
     */
    fun setProgress(nameStep: String, progress: Int)
}
