/*
 * Lazy log message supplier that returns "init", used when FulltextInitializer logs a failure.
 */
package com.sylerel.medical.app.ui.mainscreen

internal object InitTagSupplier : Function0<String> {
    override fun invoke(): String = "init"
}
