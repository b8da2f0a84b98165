/*
 * Builds, in code, the row used for full-search results and fills it from the current cursor row.
 * createViewHolderTypeFullsearch stacks a title strip at the top and a definition strip at the
 * bottom of a fixed-height RelativeLayout, with a favorite star at the end, and gives each view
 * the id the holder later looks up. onBindViewHolderTypeFulltext then reads the cursor's current
 * row into a Title stored on the holder and sets the star, title and definition text from it. When
 * the definition is empty, the text shown depends on whether ads are disabled.
 */
package com.sylerel.medical.app.ui.mainscreen.widgets

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.util.Linkify
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.databases.InMemoryCursorWrapper
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.data.models.Title
import com.sylerel.medical.app.ui.common.BetterLinkMovementMethod
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.ui.dpToPx
import com.sylerel.medical.app.utils.ui.setSelectableBackground
import com.sylerel.medical.app.utils.ui.perfomancedeps.MainScreenPerformanceSettings

/**
 * The ids the holders look up with findViewById (title, definition and favorite), so each view
 * can be found without an XML layout.
 */
private val VIEW_ID_TITLE_LIST: Int = R.id.textTitle

private val VIEW_ID_DEFINITION_LIST: Int = R.id.textDefinition

private val VIEW_ID_FAVORITE_IMG: Int = R.id.imageViewTitleList

/**
 * Scale of the definition text relative to the title; with a font size of 20 the body gets 16sp.
 */
private const val SIZE_FONT_BODY: Double = 0.8

/**
 * The returned layout has MATCH_PARENT width and the height from MainScreenPerformanceSettings, so
 * every row is the same height whatever its text.
 */
internal fun createViewHolderTypeFullsearch(context: Context): RelativeLayout {

    val mainLayoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, MainScreenPerformanceSettings.rowHeightTypeFullsearch
    )
    val mainLayout = RelativeLayout(context).apply {
        layoutParams = mainLayoutParams
        // Only a start padding of 7dp is set; the children fill the rest of the row.
        setPadding(dpToPx(7), 0, 0,0)
    }

    val titleTextLayoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, MainScreenPerformanceSettings.titleHeightTypeFullsearch)
        .apply {
            addRule(RelativeLayout.ALIGN_END, VIEW_ID_FAVORITE_IMG)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }
    val textViewTitleList = TextView(context).apply {
        id = VIEW_ID_TITLE_LIST
        layoutParams = titleTextLayoutParams
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
        setSelectableBackground(context)
        gravity = Gravity.CENTER_VERTICAL
        // The end padding adds the star's width to 10dp, so a long title does not run under the
        // favorite star at the row's end.
        setPadding(
            dpToPx(15),
            0,
            dpToPx(10) + MainScreenPerformanceSettings.favoriteImgWidthTypeBaseRow,
            0
        )
        // The font size is read only here, when the row is created, so a later change to
        // StaticData.fontSize affects only rows created after it.
        textSize = StaticData.fontSize.toFloat()
    }

    // The height is what the row has left after the title, e.g. a 120px row with a 48px title
    // leaves 72px, and the strip is pinned to the bottom so it sits right under the title.
    val bodyTextLayoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, MainScreenPerformanceSettings.rowHeightTypeFullsearch - MainScreenPerformanceSettings.titleHeightTypeFullsearch
    ).apply {
        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    }
    val textViewDefinition = TextView(context).apply {
        id = VIEW_ID_DEFINITION_LIST
        layoutParams = bodyTextLayoutParams
        setSelectableBackground(context)
        // The 65dp end padding keeps the definition text clear of the star.
        setPadding(
            dpToPx(15),
            0,
            dpToPx(65),
            0
        )
        textSize = (StaticData.fontSize * SIZE_FONT_BODY).toFloat()
    }

    val imgFavoriteLayoutParams = RelativeLayout.LayoutParams(
        MainScreenPerformanceSettings.favoriteImgWidthTypeBaseRow, MainScreenPerformanceSettings.favoriteImgHeightTypeBaseRow
    ).apply {
        addRule(RelativeLayout.ALIGN_PARENT_END)
        // The star is centered vertically, so it sits across both the title and the definition
        // strips.
        addRule(RelativeLayout.CENTER_VERTICAL)
    }
    val imgFavorite = ImageView(context).apply {
        id = VIEW_ID_FAVORITE_IMG
        layoutParams = imgFavoriteLayoutParams
    }

    mainLayout.apply {
        addView(textViewTitleList)
        addView(textViewDefinition)
        addView(imgFavorite)
    }
    return mainLayout
}


internal fun onBindViewHolderTypeFulltext(
    context: Context,
    holder: RecyclerView.ViewHolder, cursor: InMemoryCursorWrapper
) {
    // The cast throws ClassCastException if another holder type is passed, so this binder fits
    // only rows created by the function above.
    val holder = holder as ViewHolderTypeFullsearch
    // Columns are read by position (0 id, 1 name, 2 definition, 3 favorite flag), and the cursor
    // must already point at the row to bind.
    val row = cursor.row
    val id = cursor.getInt(row, 0)
    val name = cursor.getString(row, 1)
    val definition = cursor.getString(row, 2)
    // a cached favorite overrides the cursor's column value
    var isFavorite = if (CursorBinderAdapter.cacheFavorite.contains(id)) 1 else cursor.getInt(row, 3)
    holder.title = Title(
        id, name, definition,
        isFavorite, null, null
    )

    val favorite: ImageView = holder.imageViewTitleList
    // Any positive flag counts as a favorite; e.g. a cached id gives 1 and shows the selected
    // star.
    val favoriteImage = if (holder.title!!.isFavorite > 0) R.drawable.ic_star_selected else R.drawable.ic_star
    favorite.setImageResource(favoriteImage)
    // The name and definition are parsed as HTML, so markup in the data is rendered rather than
    // shown as tags.
    holder.textTitle.text = Html.fromHtml(holder.title!!.name)
    if (!TextUtils.isEmpty(holder.title!!.definition)) {
        holder.textDefinition.text = Html.fromHtml(holder.title!!.definition)
    } else {
        // For an empty definition, a fixed message is shown when ads are disabled; otherwise the
        // text is made linkable, and any link, tapped or long-pressed, opens the premium screen
        // with the hint string.
        if (PreferencesHelper.isAdsDisabled(holder.itemView.context)) {
            holder.textDefinition.text = Html.fromHtml(MyApplication.appContext.resources.getString(R.string.maf_main_notvisible))
        } else {
            BetterLinkMovementMethod.linkify(Linkify.ALL, holder.textDefinition)
                .setOnLinkClickListener(
                    object : BetterLinkMovementMethod.OnLinkClickListener {
                    override fun onClick(textView: TextView?, url: String?): Boolean {
                        PremiumBayActivity.startPremiumBayActivity(
                            R.string.maf_main_notvisible_hint,
                            context
                        )
                        return true
                    }
                }
                ).setOnLinkLongClickListener(
                    object : BetterLinkMovementMethod.OnLinkLongClickListener {
                    override fun onLongClick(textView: TextView?, url: String?): Boolean {
                        PremiumBayActivity.startPremiumBayActivity(
                            R.string.maf_main_notvisible_hint,
                            context
                        )
                        return true
                    }
                }
                )
            holder.textDefinition.text = Html.fromHtml(
                MyApplication.appContext.resources
                    .getString(R.string.maf_main_available)
            )
        }
    }
}
