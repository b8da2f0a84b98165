package com.sylerel.medical.app.ui.detailscreen

/** Fills the preview sheet from a state; the progress bar the article showed for the link goes once the link is read. */
internal class UpdateUiCoroutine(
    private val sheet: PreviewLinkModalBottomSheet,
    private val state: StateLinkPreview
) {
    suspend operator fun invoke() {
        setupPreviewButtons(sheet, state)
        // Only hidden once the row is read, and only on a BaseDetailActivity_V2; a detached sheet
        // hides nothing.
        if (state.linkInfo != null) (sheet.activity as? BaseDetailActivity_V2)?.hideProgressBar()
    }
}
