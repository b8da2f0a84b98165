/*
 * A RecyclerView holder for rows that carry a preview image: the constructor finds the title,
 * definition, star and preview views by id and wires their click handlers, while the binder stores
 * the row's data in title. A tap on the title or the definition passes the bound title's id to the
 * clickItem callback. A tap on the star toggles the favorite, swaps the star icon and shows a
 * toast.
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


internal class ViewHolderTypeFulltextWithImage internal constructor(
    view: View,
    preloadSizeProvider: ViewPreloadSizeProvider<String?>,
    clickItem: Function1<IdType, Unit>,
) : RecyclerView.ViewHolder(view) {
    val textTitle: TextView
    val textDefinition: TextView
    val imageViewTitleList: ImageView
    var imgPreview: ImageView

    init {
        textTitle = view.findViewById(R.id.textTitle)
        textDefinition = view.findViewById(R.id.textDefinition)
        imageViewTitleList = view.findViewById(R.id.imageViewTitleList)
        imgPreview = view.findViewById(R.id.imgPreview)
        // Glide takes the preload size from this view once it is measured, so preloading requests
        // images at the preview's size.
        preloadSizeProvider.setView(imgPreview)
        textTitle.setOnClickListener { view ->
            onTitleClick(clickItem, this, view)
        }
        textDefinition.setOnClickListener { view ->
            onDefinitionClick(clickItem, this, view)
        }
        imageViewTitleList.setOnClickListener { view ->
            onFavoriteClick(
                this,
                view
            )
        }
    }

    override fun toString(): String {
        return super.toString() + " '" + textTitle.text + "'"
    }

    /**
     * This is set on each bind, and the click handlers read it with !!, so a click before the
     * first bind throws.
     */
    var title: Title? = null

    private companion object {
        fun onTitleClick(
            clickItem: Function1<IdType, Unit>,
            holder: ViewHolderTypeFulltextWithImage,
            view: View,
        ) {
            clickItem(IdType(holder.title!!.id))
        }

        fun onDefinitionClick(
            clickItem: Function1<IdType, Unit>,
            holder: ViewHolderTypeFulltextWithImage,
            view: View,
        ) {
            clickItem(IdType(holder.title!!.id))
        }

        fun onFavoriteClick(holder: ViewHolderTypeFulltextWithImage, view: View) {
            val isSuccess: Boolean
            val idTitle = holder.title!!.id
            // Ids of zero or below are ignored: there is no toggle, no icon change and no toast.
            if (idTitle > 0) {
                isSuccess = Favorite.toggleFavorite(
                    view.context,
                    idTitle
                )
                // The clicked view is the star itself, and findViewById returns the view when its
                // own id matches.
                val favorite = view.findViewById<ImageView>(R.id.imageViewTitleList)
                // A false result from toggleFavorite is treated as the title having been removed
                // from favorites, and true as added.
                if (!isSuccess) {
                    favorite.setImageResource(R.drawable.ic_star)
                    Toast.makeText(
                        view.context,
                        view.context.getString(R.string.maf_dialog_success_message_removed),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    favorite.setImageResource(R.drawable.ic_star_selected)
                    Toast.makeText(
                        view.context,
                        view.context.getString(R.string.maf_dialog_success_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
