/*
 * Builds the basic row view in code and binds cursor data into it for ViewHolderTypeBasic.
 * createViewHolderTypeBasic makes a horizontal LinearLayout with a title TextView and a star
 * ImageView. These carry the ids that the holder's findViewById calls look up, so the holder must
 * wrap this view. onBindViewHolderTypeBasic reads the cursor's current row, stores a Title on the
 * holder for its click handlers, and sets the star icon and coloured title text.
 */
@file:JvmName("ViewHolderTypeBasicKt")

package com.sylerel.medical.app.ui.mainscreen.widgets

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.databases.InMemoryCursorWrapper
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.data.models.Title
import com.sylerel.medical.app.utils.TextUtils
import com.sylerel.medical.app.utils.ui.dpToPx
import com.sylerel.medical.app.utils.ui.setSelectableBackground
import com.sylerel.medical.app.utils.ui.perfomancedeps.MainScreenPerformanceSettings

fun onBindViewHolderTypeBasic(holder: RecyclerView.ViewHolder, cursor: InMemoryCursorWrapper)
{
    // The cast throws if the adapter passes any other holder type for this row.
    val basic = holder as ViewHolderTypeBasic
    // Columns are read by position: 0 is the id, 1 the name, 2 the favourite flag.
    val row = cursor.row
    val id = cursor.getInt(row, 0)
    val name = cursor.getString(row, 1)
    // The cache overrides the cursor: an id in cacheFavorite shows as a favourite even when column
    // 2 holds 0, so a toggle shows without re-querying the row.
    val isFavorite =
        if(CursorBinderAdapter.cacheFavorite.contains(id)) { 1 } else { cursor.getInt(row, 2) }
    // The other Title fields are left null here, because binding and the click handlers use only
    // id, name and isFavorite.
    basic.title = Title(id, name, null, isFavorite, null, null)
    basic.imageViewTitleList.setImageResource(if (basic.title!!.isFavorite > 0) R.drawable.btn_star_big_on else R.drawable.btn_star_big_off)
    basic.textTitle.text = TextUtils.getColoredTitle(basic.title!!.name)
}

fun createViewHolderTypeBasic(context: Context): LinearLayout {
    val linearLayout = LinearLayout(context)
    val paramsRoot : LinearLayout.LayoutParams
        = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MainScreenPerformanceSettings.rowHeightTypeBaseRow)
    linearLayout.layoutParams = paramsRoot
    linearLayout.orientation = LinearLayout.HORIZONTAL
    val tvTitle = TextView(context)
    // This id must match the lookup in ViewHolderTypeBasic, or its non-null field fails at
    // construction.
    tvTitle.id = R.id.tvTitleName
    // A zero width with weight 5 makes the title the only weighted child, so it takes all the
    // width left after the fixed-size star.
    val paramsTV = LinearLayout.LayoutParams(0, RecyclerView.LayoutParams.MATCH_PARENT, 5f)
    paramsTV.gravity = Gravity.CENTER_VERTICAL
    tvTitle.layoutParams = paramsTV
    tvTitle.setSelectableBackground(context)
    tvTitle.gravity = Gravity.CENTER_VERTICAL
    tvTitle.setPadding(12.dpToPx(), 0, 6.dpToPx(), 0)
    tvTitle.textSize = StaticData.fontSize.toFloat()
    linearLayout.addView(tvTitle)
    val imgFavorite = ImageView(context)
    imgFavorite.id = R.id.imgFavorite
    val paramsIV = LinearLayout.LayoutParams(MainScreenPerformanceSettings.favoriteImgWidthTypeBaseRow, MainScreenPerformanceSettings.favoriteImgHeightTypeBaseRow)
    paramsIV.marginStart = 5.dpToPx()
    paramsIV.marginEnd = 3.dpToPx()
    paramsIV.gravity = Gravity.CENTER_VERTICAL
    imgFavorite.layoutParams = paramsIV
    imgFavorite.setBackgroundColor(Color.TRANSPARENT)
    // The star must be clickable to receive the holder's toggle listener.
    imgFavorite.isClickable = true
    linearLayout.addView(imgFavorite)
    return linearLayout
}
