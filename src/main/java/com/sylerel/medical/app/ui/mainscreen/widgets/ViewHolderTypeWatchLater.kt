/*
 * Shows one saved link in a watch-later list as a row with a title, a rounded preview, an HTML
 * abstract and a delete icon. createViewHolderTypeWatchLater builds the ConstraintLayout using the
 * ids that ViewHolderTypeWatchLater looks up. onBindViewHolderWatchLater fills the holder's
 * linkInfo from the cursor and loads the preview through either an SVG request or a bitmap
 * request. It takes the title from extractWordFromDataUrl, which pulls a word out of a resource or
 * video URL. Tapping the title or the abstract passes linkInfo to clickItem. The delete icon hands
 * RepoItems.removeWatchLater two callbacks: one hides the row and one shows it again.
 */
package com.sylerel.medical.app.ui.mainscreen.widgets

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.databases.InMemoryCursorWrapper
import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.data.models.VideoInfo
import com.sylerel.medical.app.glide.GlideUtils
import com.sylerel.medical.app.ui.detailscreen.LinkInfo
import com.sylerel.medical.app.utils.ui.dpToPx
import com.sylerel.medical.app.utils.ui.perfomancedeps.MainScreenPerformanceSettings
import com.sylerel.medical.app.utils.ui.setSelectableBackground

/**
 * linkInfo is set by onBindViewHolderWatchLater, and the listeners read it at click time.
 */
class ViewHolderTypeWatchLater(
    view: View,
    preloadSizeProvider: ViewPreloadSizeProvider<String>,
    clickItem: (IdType) -> Unit
) : RecyclerView.ViewHolder(view) {

    val textTitle: TextView = view.findViewById(R.id.text_title_card_card_from_watch_later)
    val textDefinition: TextView = view.findViewById(R.id.text_definition_from_watch_later)
    /**
     * Private because only the delete listener below uses it.
     */
    private val imgRemoveFromWatchList: ImageView = view.findViewById(R.id.fab_delete_from_watch_later)
    var imgPreview: ImageView = view.findViewById(R.id.img_preview_from_watch_later)
    var linkInfo: LinkInfo? = null
    init {
        preloadSizeProvider.setView(imgPreview)
        textTitle.setOnClickListener { v: View? ->
            clickItem(IdType(null, linkInfo))
        }
        textDefinition.setOnClickListener { v: View? ->
            clickItem(IdType(null, linkInfo))
        }
        imgRemoveFromWatchList.setOnClickListener {
            // Ids of zero or below never reach RepoItems.
            val id = linkInfo!!.id
            if (id > 0) {
                // Both callbacks change the row's root view (the view passed to the constructor),
                // not the icon.
                RepoItems.removeWatchLater(
                    id,
                    { view.visibility = View.GONE },
                    { view.visibility = View.VISIBLE }
                )
            }
        }
    }

    override fun toString(): String {
        return super.toString() + " '" + textTitle.text + "'"
    }
}

fun createViewHolderTypeWatchLater(context: Context): ConstraintLayout {
    val viewHolder = ConstraintLayout(context)
    // Gives the root its own generated id, separate from the fixed child ids.
    viewHolder.id = View.generateViewId()

    viewHolder.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        MainScreenPerformanceSettings.rowHeightTypeWatchLater
    )
    //// title ////
    val textTitle = TextView(context)
    // Each child id must equal the one the holder's findViewById expects, or the lookups return
    // null.
    textTitle.id = R.id.text_title_card_card_from_watch_later

    // MATCH_CONSTRAINT stretches the width between the start and end constraints. ConstraintLayout
    // resolves the delete icon's id at layout time, so adding that icon last still works.
    val layoutParamsTitle = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
        MainScreenPerformanceSettings.titleHeightTypeWatchLater
    )
    layoutParamsTitle.marginStart = dpToPx(10)
    layoutParamsTitle.startToStart = ConstraintSet.PARENT_ID
    // Ends at the delete icon, the view at the end of this row.
    layoutParamsTitle.endToStart = R.id.fab_delete_from_watch_later
    layoutParamsTitle.topToTop = ConstraintSet.PARENT_ID
    textTitle.layoutParams = layoutParamsTitle
    setSelectableBackground(textTitle, context)

    textTitle.ellipsize = TextUtils.TruncateAt.END
    textTitle.setSingleLine()
    // setTextAppearance(int) exists only from API 23, so older devices use the Context overload.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
        textTitle.setTextAppearance(context, R.style.MyTextAppearanceTitle)
    } else {
        textTitle.setTextAppearance(R.style.MyTextAppearanceTitle)
    }
    // Setting the size after the text appearance overrides any size the style sets, so this order
    // matters.
    textTitle.textSize = StaticData.fontSize.toFloat()
    viewHolder.addView(textTitle)

    //// imgPreview ////
    val imgPreview = ShapeableImageView(context)
    imgPreview.id = R.id.img_preview_from_watch_later
    val layoutParamsImg = ConstraintLayout.LayoutParams(
        MainScreenPerformanceSettings.imagePreviewWidthTypeBaseRow,
        MainScreenPerformanceSettings.imagePreviewHeightTypeBaseRow
    )

    layoutParamsImg.topToBottom = textTitle.id
    layoutParamsImg.startToStart = ConstraintSet.PARENT_ID

    imgPreview.layoutParams = layoutParamsImg

    // ConstraintLayout.LayoutParams extends MarginLayoutParams, so this cast succeeds and the
    // block runs.
    val lpImgPreview = imgPreview.layoutParams as? ViewGroup.MarginLayoutParams
    if (lpImgPreview != null) {
        // Centers the image vertically in the space below the title, e.g. row 200, title 50, image
        // 100 gives (200 - 50 - 100) / 2 = 25.
        lpImgPreview.topMargin = (MainScreenPerformanceSettings.rowHeightTypeWatchLater -
                MainScreenPerformanceSettings.titleHeightTypeWatchLater -
                MainScreenPerformanceSettings.imagePreviewHeightTypeBaseRow) / 2
        lpImgPreview.marginStart = dpToPx(6)
        imgPreview.layoutParams = lpImgPreview
    }

    imgPreview.elevation = 10f
    imgPreview.scaleType = ImageView.ScaleType.CENTER_CROP

    // Round all corners of the preview
    imgPreview.shapeAppearanceModel = imgPreview.shapeAppearanceModel.toBuilder()
        .setAllCorners(CornerFamily.ROUNDED, dpToPx(12).toFloat())
        .build()

    viewHolder.addView(imgPreview)

    //// text definition ////
    val textDefinition = TextView(context)
    textDefinition.id = R.id.text_definition_from_watch_later
    // The height fills whatever the title leaves of the row.
    val layoutParamsDef = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
        MainScreenPerformanceSettings.rowHeightTypeWatchLater -
                MainScreenPerformanceSettings.titleHeightTypeWatchLater
    )
    layoutParamsDef.marginStart = dpToPx(10)
    // The abstract spans from the preview's end to the delete icon's start.
    layoutParamsDef.startToEnd = imgPreview.id
    layoutParamsDef.topToBottom = textTitle.id
    layoutParamsDef.endToStart = R.id.fab_delete_from_watch_later
    textDefinition.layoutParams = layoutParamsDef

    setSelectableBackground(textDefinition, context)

    textDefinition.isClickable = true
    // The abstract uses 80% of the title size, e.g. a fontSize of 20 gives 16.
    textDefinition.textSize = (StaticData.fontSize * 0.8).toFloat()
    viewHolder.addView(textDefinition)

    //// fav img ////
    val imgFavDelete = ImageView(context)
    imgFavDelete.id = R.id.fab_delete_from_watch_later
    val layoutParamsFavImg = ConstraintLayout.LayoutParams(
        MainScreenPerformanceSettings.favoriteImgWidthTypeBaseRow,
        MainScreenPerformanceSettings.favoriteImgHeightTypeBaseRow
    )

    // With top and bottom both tied to the parent, the icon is centered vertically at the row's
    // end.
    layoutParamsFavImg.endToEnd = ConstraintSet.PARENT_ID
    layoutParamsFavImg.topToTop = ConstraintSet.PARENT_ID
    layoutParamsFavImg.bottomToBottom = ConstraintSet.PARENT_ID

    imgFavDelete.layoutParams = layoutParamsFavImg

    imgFavDelete.isClickable = true
    imgFavDelete.setImageResource(android.R.drawable.ic_menu_delete)
    viewHolder.addView(imgFavDelete)

    return viewHolder
}



fun onBindViewHolderWatchLater(
    context: Context,
    fullRequest: RequestManager,
    fullRequestSVG: RequestBuilder<PictureDrawable>,
    holder: RecyclerView.ViewHolder,
    cursor: InMemoryCursorWrapper
) {
    // The cast throws for any other holder type, so only watch-later rows may be bound here.
    val holder = holder as ViewHolderTypeWatchLater
    holder.linkInfo = RepoItems.getLinkInfo(cursor)
    // A row hidden by its delete shows again when its link is back in the list (after an import).
    holder.itemView.visibility = View.VISIBLE
    // The preview is reset because recycled holders may carry an earlier state.
    holder.imgPreview.visibility = View.VISIBLE
    val imgUrl = holder.linkInfo?.mainImage ?: ""

    if (!TextUtils.isEmpty(imgUrl)) {
        // Any URL containing "svg" anywhere (case-sensitive) goes through the SVG request, and no
        // disk cache strategy is set for it.
        if ((imgUrl.contains("svg"))) {
            val builder = GlideUtils.loadIntoViewRecyclerView(fullRequestSVG, imgUrl)
            builder.into(holder.imgPreview)
        } else {
            val builder = GlideUtils.loadIntoViewRecyclerView(fullRequest, imgUrl)
            builder
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgPreview)
        }
    } else {
        // With no image URL, a bundled drawable is loaded through the same Glide path, so recycled
        // holders drop their old image.
        val builder = GlideUtils.loadIntoViewRecyclerView(fullRequest, R.drawable.wiki_gray_main)
        builder
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.imgPreview)
    }

    // Requires linkInfo to be non-null. A null result from extractWordFromDataUrl falls back to
    // the "unsupported definition" string.
    holder.textTitle.text = extractWordFromDataUrl(holder.linkInfo!!.linkUrl) ?: context.getString(R.string.unsupported_definition)
    // The abstract is rendered from HTML markup into styled text.
    holder.textDefinition.text = Html.fromHtml(holder.linkInfo!!.abstract)
}

fun extractWordFromDataUrl(dataUrl: String): String? {
    // The pattern has one capturing group, because the language prefix group is non-capturing.
    // find matches anywhere in the string, ignoring case.
    val textBetweenGroup2 = Regex("x-data://(?:[a-z]{2}\\.)?dbpedia\\.org/resource/(.*)", RegexOption.IGNORE_CASE).find(dataUrl)
    val textVideo = VideoInfo.regexVideo.find(dataUrl)
    return if (textBetweenGroup2 != null) {
        if (textBetweenGroup2.groups.size > 2) {
            textBetweenGroup2.groups[2]?.value
        } else {
            textBetweenGroup2.groups[1]?.value
        }

    } else if (textVideo != null) {
        // For a video URL the result is group 2 of VideoInfo.regexVideo, which is null when that
        // group did not take part in the match.
        textVideo.groups[2]?.value
    } else {
        dataUrl.replace("x-data://", "")
    }
}
