/*
 * Wires the sheet's open and add-favorite buttons to DetailScreenHandler click handlers, then
 * fills the sheet from the preview state.
 */
package com.sylerel.medical.app.ui.detailscreen

import com.sylerel.medical.app.utils.ui.setSafeOnClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setupPreviewButtons(sheet: PreviewLinkModalBottomSheet, preview: StateLinkPreview?) {
    sheet.buttonOpen.setSafeOnClickListener(onSafeClick = DetailScreenHandler(sheet, 2))

    sheet.buttonAddFavorite.setSafeOnClickListener ( 5000,
        DetailScreenHandler(
            sheet,
            3
        )
    )

    // Main.immediate runs updatePreviewUi at once if already on the main thread, since it touches
    // views.
    withContext(Dispatchers.Main.immediate) {
        updatePreviewUi(preview, sheet)
    }
}
