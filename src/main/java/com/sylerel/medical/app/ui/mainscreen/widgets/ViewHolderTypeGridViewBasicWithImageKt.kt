/*
 * Builds the grid cell in code and binds one cursor row into it.
 * createViewHolderTypeGridViewBasicWithImage stacks three children in a FrameLayout: a round
 * preview centered at the top, a favorite star pinned top-end, and a title along the bottom. Their
 * ids must match the findViewById calls in ViewHolderTypeGridViewBasicWithImage.
 * onBindViewHolderTypeGridViewBasicWithImage reads columns 0 to 4 of the cursor's current row into
 * a Title and stores it on the holder, where the click listeners read it. It then loads the
 * preview with Glide and sets the star icon and the colored title.
 */
@file:JvmName("ViewHolderTypeGridViewBasicWithImageKt")

package com.sylerel.medical.app.ui.mainscreen.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.databases.InMemoryCursorWrapper
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.data.models.Title
import com.sylerel.medical.app.glide.GlideUtils
import com.sylerel.medical.app.utils.ui.dpToPx
import com.sylerel.medical.app.utils.ui.setSelectableBackground
import com.sylerel.medical.app.utils.ui.perfomancedeps.MainScreenPerformanceSettings

/**
 * All sizes come from MainScreenPerformanceSettings, so the cell's height is fixed at
 * gridViewHeight.
 */
fun createViewHolderTypeGridViewBasicWithImage(context: Context): FrameLayout {
    val myView = FrameLayout(context)
    val myLayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        MainScreenPerformanceSettings.gridViewHeight
    )
    myView.layoutParams = myLayoutParams
    myView.setPadding(0, dpToPx(10), 0, 0)
    val shapeableImageView = ShapeableImageView(context)
    shapeableImageView.id = R.id.imgPreview
    val shapeableImageViewLayoutParams = FrameLayout.LayoutParams(
        MainScreenPerformanceSettings.gridViewImageDiameter,
        MainScreenPerformanceSettings.gridViewImageDiameter
    )
    shapeableImageView.setPadding(0, dpToPx(10), 0, 0)
    shapeableImageViewLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
    shapeableImageView.layoutParams = shapeableImageViewLayoutParams
    // The star's elevation of 40 is above this 10, so the star is drawn over the preview where the
    // two overlap.
    shapeableImageView.elevation = 10f
    shapeableImageView.scaleType = ImageView.ScaleType.CENTER_CROP
    // A corner radius of half the diameter turns the square into a circle, e.g. a diameter of 120
    // px gives a radius of 60.
    shapeableImageView.shapeAppearanceModel =
        shapeableImageView.shapeAppearanceModel
            .toBuilder()
            .setAllCorners(
                CornerFamily.ROUNDED, (MainScreenPerformanceSettings.gridViewImageDiameter / 2).toFloat()
            )
            .build()
    myView.addView(shapeableImageView)
    val myImageView = ImageView(context)
    myImageView.id = R.id.image_view_title_list
    val imageViewLayoutParams = FrameLayout.LayoutParams(
        MainScreenPerformanceSettings.gridViewFavoriteImageHeight,
        MainScreenPerformanceSettings.gridViewFavoriteImageHeight
    )
    imageViewLayoutParams.gravity = Gravity.TOP or Gravity.END
    myImageView.layoutParams = imageViewLayoutParams
    myImageView.elevation = 40f
    myImageView.setBackgroundColor(Color.TRANSPARENT)
    myImageView.setClickable(true)
    myView.addView(myImageView)
    val textView = TextView(context)
    textView.id = R.id.text_view_title_list
    val textViewLayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        MainScreenPerformanceSettings.gridViewTitleHeight
    )
    // The title sits at the bottom of the cell, under the centered preview.
    textViewLayoutParams.gravity = Gravity.BOTTOM
    textView.setPadding(0, dpToPx(15), 0, 0)
    textView.layoutParams = textViewLayoutParams
    textView.gravity = Gravity.CENTER_HORIZONTAL
    setSelectableBackground(textView, context)
    // setTextSize(float) takes scaled pixels, so the title follows the user's font scale.
    textView.setTextSize(StaticData.fontSize.toFloat())
    myView.addView(textView)
    return myView
}

fun onBindViewHolderTypeGridViewBasicWithImage(
    fullRequest: RequestManager,
    holder: RecyclerView.ViewHolder,
    cursor: InMemoryCursorWrapper
) {
    // The cast throws if a holder of another view type is passed, so callers must route only this
    // view type here.
    val viewHolder = holder as ViewHolderTypeGridViewBasicWithImage
    val cursorRow = cursor.row
    // The columns are read by position: 0 id, 1 name, 2 favorite flag, 3 preview URL, 4 an int
    // passed on as the last Title argument.
    val id = cursor.getInt(cursorRow, 0)
    val name = cursor.getString(cursorRow, 1)
    // Favorites cached in the adapter take precedence over the cursor value
    val isFav = if (CursorBinderAdapter.cacheFavorite.contains(id)) 1 else cursor.getInt(cursorRow, 2)
    val previewUrl = cursor.getString(cursorRow, 3)
    val previewSearchText = cursor.getInt(cursorRow, 4)
    viewHolder.title = Title(
        id,
        name,
        null,
        isFav,
        previewUrl,
        previewSearchText
    )
    // Holders are recycled, so visibility is reset on every bind.
    viewHolder.imgPreview.visibility = View.VISIBLE
    // A null URL is treated like an empty one and falls through to the default image.
    val urlPreview = viewHolder.title?.previewUrl ?: ""
    if (!TextUtils.isEmpty(urlPreview)) {
        GlideUtils.loadIntoViewRecyclerView(
            fullRequest,
            urlPreview
        )
            .error(R.drawable.ic_default_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(viewHolder.imgPreview)
    } else {
        GlideUtils.loadIntoViewRecyclerView(fullRequest, R.drawable.ic_default_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(viewHolder.imgPreview)
    }
    // Same icons as the click listener: ic_favorite when the flag is above zero, ic_star
    // otherwise.
    viewHolder.imageViewTitleList.setImageResource(
        if (viewHolder.title!!.isFavorite > 0) R.drawable.ic_favorite else R.drawable.ic_star
    )
    viewHolder.textTitle.text =
        com.sylerel.medical.app.utils.TextUtils.getColoredTitle(viewHolder.title!!.name)
}
