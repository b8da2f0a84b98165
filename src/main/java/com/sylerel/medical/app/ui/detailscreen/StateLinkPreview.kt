package com.sylerel.medical.app.ui.detailscreen

/** What the link preview sheet shows: the link, the article it was opened from, and its linksInfo row once read. */
data class StateLinkPreview(val url: String, val nameArticleFrom: String, val linkInfo: LinkInfo?)
