package com.sylerel.medical.app.ui.detailscreen

import android.view.View

/** Click handler of the preview sheet's buttons (kind 2 Open, 3 watch later); the sheet tells them apart by view id. */
class DetailScreenHandler(
    private val sheet: PreviewLinkModalBottomSheet,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        // The cast lets a null view through to onClickSafe.
        sheet.onClickSafe(view as View?)
    }
}
