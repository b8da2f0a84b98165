/*
 * Reports whether dir holds all three HTML files that the loader names, each under its parent
 * directory path.
 */
package com.sylerel.medical.app.utils

import java.io.File

suspend fun packFilesPresentCheck(
    dir: File
): Boolean =
    File(dir, WidgetPackLoader.htmlNameWithParentDir).exists() &&
        File(dir, WidgetPackLoader.htmlSaleNameWithParentDir).exists() &&
        File(dir, WidgetPackLoader.htmlAlreadyPurchasedNameWithParentDir).exists()
