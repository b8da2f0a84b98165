/*
 * Builds, in code, the full-search row with a preview image, and binds a cursor row into it.
 * createViewHolderTypeFulltextWithImage lays out a ConstraintLayout: a one-line title across the
 * top up to the favorite star, a rounded preview under the title at the start, and the definition
 * between the preview and the star. onBindViewHolderTypeFulltextWithImage reads six columns of the
 * current row into a Title on the holder and loads the preview through Glide, with a default
 * drawable as fallback. It then sets the star, title and definition as the plain full-search row
 * does. The ids set here must match the ones the holder's constructor looks up.
 */
package com.sylerel.medical.app.ui.mainscreen.widgets

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.databases.InMemoryCursorWrapper
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.data.models.Title
import com.sylerel.medical.app.glide.GlideUtils
import com.sylerel.medical.app.ui.common.BetterLinkMovementMethod
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.ui.dpToPx
import com.sylerel.medical.app.utils.ui.setSelectableBackground
import com.sylerel.medical.app.utils.ui.perfomancedeps.MainScreenPerformanceSettings

/**
 * The ids the ViewHolderTypeFulltextWithImage constructor finds its views by.
 */
private val VIEW_ID_TITLE_LIST: Int = R.id.textTitle

private val VIEW_ID_DEFINITION_LIST: Int = R.id.textDefinition

private val VIEW_ID_FAVORITE_IMG: Int = R.id.imageViewTitleList

private val VIEW_ID_IMG_PREVIEW: Int = R.id.imgPreview

private const val SIZE_FONT_BODY: Double = 0.8

internal fun createViewHolderTypeFulltextWithImage(context: Context): ConstraintLayout {
    val rootLayout = ConstraintLayout(context).apply {
        // The root gets a generated id, while the children use the fixed ids that the constraints
        // refer to.
        id = View.generateViewId()
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            MainScreenPerformanceSettings.rowHeightTypeFullsearch
        )
    }
    val textTitleList = TextView(context).apply {
        id = VIEW_ID_TITLE_LIST
        // A width of 0 means match constraints, so the title stretches from the parent's start to
        // the star's start.
        layoutParams = ConstraintLayout.LayoutParams(
            0,
            MainScreenPerformanceSettings.titleHeightTypeFullsearch
        ).apply {
            this.marginStart = dpToPx(10)

            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = VIEW_ID_FAVORITE_IMG
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }

        setSelectableBackground(context)
        ellipsize = TextUtils.TruncateAt.END

        //всего одна строка
        //all in one line
        setSingleLine()

        // Below API 23 only the deprecated Context overload exists; both paths apply the same
        // style.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            @Suppress("DEPRECATION")
            setTextAppearance(context, R.style.Maf_TextViewTitleBoldList)
        } else{
            setTextAppearance(R.style.Maf_TextViewTitleBoldList)
        }
        // The size is set after the text appearance so that StaticData.fontSize wins over any size
        // the style carries.
        textSize = StaticData.fontSize.toFloat()
    }
    val imgPreview = ShapeableImageView(context).apply {
        id = VIEW_ID_IMG_PREVIEW
        layoutParams = ConstraintLayout.LayoutParams(
            MainScreenPerformanceSettings.imagePreviewWidthTypeBaseRow,
            MainScreenPerformanceSettings.imagePreviewHeightTypeBaseRow
        ).apply {
            topToBottom = VIEW_ID_TITLE_LIST
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID

        }

        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The top margin is half the height left after the title and preview, taken from the
            // watch-later row settings; e.g. 120 - 40 - 60 = 20 gives 10px.
            it.topMargin = (MainScreenPerformanceSettings.rowHeightTypeWatchLater - MainScreenPerformanceSettings.titleHeightTypeWatchLater - MainScreenPerformanceSettings.imagePreviewHeightTypeBaseRow) / 2
            it.marginStart = dpToPx(6)
            layoutParams = it
        }

        elevation = 10f
        scaleType = ImageView.ScaleType.CENTER_CROP
        // The corners are rounded by 12dp on top of the default shape, and CENTER_CROP fills the
        // rounded box.
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, dpToPx(12).toFloat()).build()
    }
    val textDefinitionList = TextView(context).apply {
        id = VIEW_ID_DEFINITION_LIST
        // The height is the row minus the title, as in the plain full-search row, and a width of 0
        // fills the space from the preview's end to the star's start.
        layoutParams = ConstraintLayout.LayoutParams(
            0, MainScreenPerformanceSettings.rowHeightTypeFullsearch -
                    MainScreenPerformanceSettings.titleHeightTypeFullsearch
        ).apply {

            this.marginStart = dpToPx(10)

            startToEnd = imgPreview.id
            topToBottom = VIEW_ID_TITLE_LIST
            endToStart = VIEW_ID_FAVORITE_IMG
        }
        setSelectableBackground(context)
        isClickable = true
        textSize = (StaticData.fontSize * SIZE_FONT_BODY).toFloat()
    }

    val imgFavoriteLayoutParams = ConstraintLayout.LayoutParams(
        MainScreenPerformanceSettings.favoriteImgWidthTypeBaseRow,
        MainScreenPerformanceSettings.favoriteImgHeightTypeBaseRow
    ).apply {
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // Tying both top and bottom to the parent centers the star vertically.
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }

    val imgFavorite = ImageView(context).apply {
        id = VIEW_ID_FAVORITE_IMG
        layoutParams = imgFavoriteLayoutParams
        isClickable = true
    }

    rootLayout.apply {
        addView(textTitleList)
        addView(imgPreview)
        addView(textDefinitionList)
        addView(imgFavorite)
    }

    return rootLayout
}

internal fun onBindViewHolderTypeFulltextWithImage(
    context: Context,
    fullRequest: RequestManager,
    holder: RecyclerView.ViewHolder, cursor: InMemoryCursorWrapper,
) {
    // The cast throws ClassCastException for any other holder type, so only rows created by the
    // function above fit.
    val holder1 = holder as ViewHolderTypeFulltextWithImage
    val row = cursor.row
    val id = cursor.getInt(row, 0)
    val name = cursor.getString(row, 1)
    val definition = cursor.getString(row, 2)
    // a cached favorite overrides the cursor's column value
    val isFavorite = if (CursorBinderAdapter.cacheFavorite.contains(id)) 1 else cursor.getInt(row, 3)
    // Columns 4 and 5 hold the preview URL and the preview id; columns 0 to 3 are as in the plain
    // full-search binder.
    val previewUrl = cursor.getString(row, 4)
    val previewId = cursor.getInt(row, 5)
    holder1.title = Title(
        id, name, definition,
        isFavorite, previewUrl, previewId
    )

    // Visibility is reset on every bind, so a recycled row shows its preview again.
    holder1.imgPreview.setVisibility(View.VISIBLE)
    // A null URL becomes an empty string and so takes the default-image branch.
    val previewUrlNonNull = holder1.title?.previewUrl ?: ""
    if (!TextUtils.isEmpty(previewUrlNonNull)) {
        // DiskCacheStrategy.ALL caches both the source and the transformed image, and a failed
        // load shows the default drawable.
        GlideUtils.loadIntoViewRecyclerView(fullRequest, previewUrlNonNull)
            .error(R.drawable.ic_glide_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder1.imgPreview)
    } else {
        // With no URL, the default drawable is also loaded through Glide, which replaces any
        // request still attached to the recycled view.
        GlideUtils.loadIntoViewRecyclerView(fullRequest, R.drawable.ic_glide_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder1.imgPreview)
    }

    val favorite: ImageView = holder1.imageViewTitleList
    val favoriteImage = if (holder1.title!!.isFavorite > 0) R.drawable.ic_star_selected
    else R.drawable.ic_star
    favorite.setImageResource(favoriteImage)
    holder1.textTitle.text = Html.fromHtml(holder1.title!!.name)
    if (!TextUtils.isEmpty(holder1.title!!.definition)) {
        holder1.textDefinition.text = Html.fromHtml(holder1.title!!.definition)
    } else {
        // For an empty definition, a fixed message is shown when ads are disabled; otherwise a
        // linkable hint is shown, whose links, tapped or long-pressed, open the premium screen.
        if (PreferencesHelper.isAdsDisabled(holder1.itemView.context)) {
            holder1.textDefinition.text = Html.fromHtml(MyApplication.appContext.resources.getString(R.string.maf_main_notvisible))
        } else {
            BetterLinkMovementMethod.linkify(Linkify.ALL, holder1.textDefinition)
                .setOnLinkClickListener(object : BetterLinkMovementMethod.OnLinkClickListener {
                    override fun onClick(textView: TextView?, url: String?): Boolean {
                        PremiumBayActivity.startPremiumBayActivity(R.string.maf_main_notvisible_hint, context)
                        return true
                    }
                }).setOnLinkLongClickListener(object : BetterLinkMovementMethod.OnLinkLongClickListener {
                    override fun onLongClick(textView: TextView?, url: String?): Boolean {
                        PremiumBayActivity.startPremiumBayActivity(R.string.maf_main_notvisible_hint, context)
                        return true
                    }
                })
            holder1.textDefinition.text = Html.fromHtml(MyApplication.appContext.resources.getString(R.string.maf_main_available))
        }
    }
}
