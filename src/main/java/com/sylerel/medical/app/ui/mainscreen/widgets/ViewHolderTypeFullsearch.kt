/*
 * Holds a full-search row. It looks up the title, definition and star views once. Title and
 * definition clicks pass the bound title's id to clickItem, and a star click toggles the favourite
 * and updates the icon and a toast. title is set by the bind function; every click handler reads
 * it with !!, so clicks assume a bound row.
 */
package com.sylerel.medical.app.ui.mainscreen.widgets

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.models.Favorite
import com.sylerel.medical.app.data.models.Title

/**
 * Full-search row holder (title, definition, star) over the views createViewHolderTypeFullsearch
 * builds; title and definition open the item through [FullsearchClickListener].
 */
class ViewHolderTypeFullsearch(view: View, clickItem: (IdType) -> Unit) : RecyclerView.ViewHolder(view) {
    val textTitle: TextView = view.findViewById(R.id.textTitle)
    val textDefinition: TextView = view.findViewById(R.id.textDefinition)
    val imageViewTitleList: ImageView = view.findViewById(R.id.imageViewTitleList)
    /** Set on every bind; the click handlers read it with !!. */
    var title: Title? = null

    init {
        textTitle.setOnClickListener(FullsearchClickListener(clickItem, this, 0))
        textDefinition.setOnClickListener(FullsearchClickListener(clickItem, this, 1))
        // The star calls onFavoriteClick directly rather than going through
        // FullsearchClickListener.
        imageViewTitleList.setOnClickListener { v -> onFavoriteClick(this, v) }
    }

    override fun toString(): String {
        return super.toString() + " '" + textTitle.text + "'"
    }

    companion object {
        @JvmStatic
        fun onTitleClick(clickItem: Function1<IdType, Unit>, holder: ViewHolderTypeFullsearch, view: View) {
            // Only the article id is passed, so IdType.linkInfo stays null.
            clickItem(IdType(holder.title!!.id))
        }

        @JvmStatic
        fun onDefinitionClick(clickItem: Function1<IdType, Unit>, holder: ViewHolderTypeFullsearch, view: View) {
            clickItem(IdType(holder.title!!.id))
        }

        /** Same toggle as the full-text row with image: star icon and message by the new state. */
        @JvmStatic
        fun onFavoriteClick(holder: ViewHolderTypeFullsearch, view: View) {
            val id = holder.title!!.id
            // Ids of zero or below are skipped: there is no toggle, no icon change and no toast.
            if (id > 0) {
                // A false result is shown as removed, with the plain star and the removed message;
                // true shows the selected star and the added message.
                if (!Favorite.toggleFavorite(view.context, id)) {
                    holder.imageViewTitleList.setImageResource(R.drawable.ic_star)
                    Toast.makeText(view.context, view.context.getString(R.string.maf_dialog_success_message_removed), Toast.LENGTH_SHORT).show()
                } else {
                    holder.imageViewTitleList.setImageResource(R.drawable.ic_star_selected)
                    Toast.makeText(view.context, view.context.getString(R.string.maf_dialog_success_message), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
