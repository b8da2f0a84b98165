/*
 * Holds the views of one grid cell (round preview, favorite star, title) and wires their clicks.
 * onBindViewHolderTypeGridViewBasicWithImage must set title before any click, because every
 * listener reads it with !!.
 */
package com.sylerel.medical.app.ui.mainscreen.widgets

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.models.Favorite
import com.sylerel.medical.app.data.models.Title

/**
 * clickItem receives an IdType built from the bound title's id when the preview or the title text
 * is tapped.
 */
class ViewHolderTypeGridViewBasicWithImage(
    view: View,
    preloadSizeProvider: ViewPreloadSizeProvider<String>,
    clickItem: (IdType) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * The ids looked up here are the ones createViewHolderTypeGridViewBasicWithImage assigns to
     * its children.
     */
    val textTitle: TextView = view.findViewById(R.id.text_view_title_list)
    val imageViewTitleList: ImageView = view.findViewById(R.id.image_view_title_list)
    var imgPreview: ImageView = view.findViewById(R.id.imgPreview)
    var title: Title? = null

    init {
        // Lets Glide preloading use the measured size of the preview view.
        preloadSizeProvider.setView(imgPreview)
        imageViewTitleList.setOnClickListener { v: View ->
            val id = title!!.id
            // Ids of zero or below leave the star and the stored favorite untouched.
            if (id > 0) {
                val successfullyToggledFavorite = Favorite.toggleFavorite(v.context, id)
                // v is the star view itself, and findViewById on a view returns that view when its
                // own id matches.
                val imageViewTitleList = v.findViewById<ImageView>(R.id.image_view_title_list)
                // A false result is shown as a removal: plain star icon and the "removed" toast.
                if (!successfullyToggledFavorite) {
                    imageViewTitleList.setImageResource(R.drawable.ic_star)
                    Toast.makeText(v.context, v.context.getString(R.string.removed_from_favorite), Toast.LENGTH_SHORT).show()
                } else {
                    imageViewTitleList.setImageResource(R.drawable.ic_favorite)
                    Toast.makeText(v.context, v.context.getString(R.string.favorites_added), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The preview and the title text both open the same item.
        imgPreview.setOnClickListener {
            clickItem(IdType(title!!.id))
        }
        textTitle.setOnClickListener {
            clickItem(IdType(title!!.id))
        }
    }

    override fun toString(): String {
        return super.toString() + " '" + textTitle.text + "'"
    }
}
