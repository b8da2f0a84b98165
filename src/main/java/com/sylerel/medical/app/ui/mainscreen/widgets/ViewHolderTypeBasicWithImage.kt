/*
 * Holds a list row with a title, favourite star and preview image, with handlers that read the
 * title set at bind time. Clicks on the title or the preview pass the title id to clickItem. A
 * star click toggles the favourite for positive ids and updates the icon and toast from the
 * result. The preview view is registered with the Glide size provider, so preloads can use its
 * measured size.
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

class ViewHolderTypeBasicWithImage(itemView: View, preloadSizeProvider: ViewPreloadSizeProvider<String>,
                                   clickItem: ((IdType) -> Unit)) : RecyclerView.ViewHolder(itemView)
{
    val textTitle: TextView = itemView.findViewById(R.id.tvTitleName)
    val imageViewTitleList: ImageView = itemView.findViewById(R.id.imgFavorite)
    /**
     * The layout must contain imgPreview; a null lookup fails on this non-null type.
     */
    var imgPreview: ImageView = itemView.findViewById(R.id.imgPreview)
    var title: Title? = null

    init {
        // The provider takes its preload dimensions from this view once it is measured.
        preloadSizeProvider.setView(imgPreview)
        imageViewTitleList.setOnClickListener { v ->
            val id = title!!.id
            if (id > 0) {
                val toggleFavorite = Favorite.toggleFavorite(v.context, id)
                // findViewById also matches the view's own id, so this returns the clicked star
                // itself.
                val view = v.findViewById<ImageView>(R.id.imgFavorite)
                if (!toggleFavorite) {
                    view.setImageResource(R.drawable.btn_star_big_off)
                    Toast.makeText(v.context, v.context.getString(R.string.deletefavorite), Toast.LENGTH_SHORT).show()
                } else {
                    view.setImageResource(R.drawable.btn_star_big_on)
                    Toast.makeText(v.context, v.context.getString(R.string.addfavorite), Toast.LENGTH_SHORT).show()
                }
            }
        }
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
