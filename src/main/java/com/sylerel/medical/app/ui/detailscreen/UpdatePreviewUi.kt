/*
 * Fills a link preview bottom sheet from a preview state: labels the open button by link type,
 * logs the shown preview, loads the main image through Glide and shows the abstract.
 */
package com.sylerel.medical.app.ui.detailscreen

import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.sylerel.medical.app.R
import com.sylerel.medical.app.glide.SvgSoftwareLayerSetter
import com.sylerel.medical.app.utils.analytics.TrackerUtils

fun updatePreviewUi(preview: StateLinkPreview?, sheet: PreviewLinkModalBottomSheet) {
    val linkInfo = preview?.linkInfo
    // With no link info only an empty-link event is logged, and only when the sheet has a URL; the
    // button label, image and text stay unchanged.
    if (linkInfo == null){
        sheet.url?.let { TrackerUtils.previewLinkShowEmptyLink (it) }
    }
    else {
        sheet.buttonOpen.setText(
            when (preview?.linkInfo?.type) {
                TypeLink.VIDEO -> R.string.watch
                TypeLink.IMAGE -> R.string.view
                else -> R.string.open
            }
        )

        TrackerUtils.previewLinkShow( linkInfo.type.id, linkInfo.linkUrl)
        // SVG images need the PictureDrawable path with SvgSoftwareLayerSetter, while other images
        // load as bitmaps. The check is case-sensitive, so a name ending in .SVG takes the bitmap
        // path. Both paths use the same placeholder and error drawable and centerInside scaling.
        if (linkInfo.mainImage.endsWith(".svg")) {
            val requestBuilder: RequestBuilder<PictureDrawable> =
                Glide.with(sheet)
                    .`as`(PictureDrawable::class.java)
                    .listener(SvgSoftwareLayerSetter())
                    .placeholder(R.drawable.database)
                    .error(R.drawable.database)
                    .load(linkInfo.mainImage)
                    .centerInside()

            requestBuilder.into(sheet.imgPreview)
        }
        else
        {
            val requestBuilder: RequestBuilder<Bitmap> = Glide.with(sheet)
                .asBitmap()
                .placeholder(R.drawable.database)
                .error(R.drawable.database)
                .load(linkInfo.mainImage)
                .centerInside()

            requestBuilder.into(sheet.imgPreview)
        }
        sheet.textDefinition.text = linkInfo.abstract
    }
}
