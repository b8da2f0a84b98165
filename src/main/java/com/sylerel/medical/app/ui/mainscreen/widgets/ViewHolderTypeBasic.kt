/*
 * Holds one list row's title text and favourite star, plus click handlers that read the title
 * field filled at bind time. A title click passes the title id to clickItem. A star click toggles
 * the favourite for positive ids and sets the icon and toast from the toggle's result.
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

class ViewHolderTypeBasic(itemView: View, clickItem: ((IdType) -> Unit)) : RecyclerView.ViewHolder(itemView) {
    val textTitle: TextView = itemView.findViewById(R.id.tvTitleName)
    val imageViewTitleList: ImageView = itemView.findViewById(R.id.imgFavorite)
    /**
     * Must be set before any click, since both handlers dereference it with !!.
     */
    var title: Title? = null

    init {
        textTitle.setOnClickListener {
            clickItem(IdType(title!!.id))
        }
        imageViewTitleList.setOnClickListener { v ->
            val id = title!!.id
            // Ids of zero or below are ignored by the star.
            if (id > 0) {
                // A false result is treated as "now not a favourite".
                if (!Favorite.toggleFavorite(v.context, id)) {
                    imageViewTitleList.setImageResource(R.drawable.btn_star_big_off)
                    Toast.makeText(v.context, v.context.getString(R.string.deletefavorite), Toast.LENGTH_SHORT).show()
                } else {
                    imageViewTitleList.setImageResource(R.drawable.btn_star_big_on)
                    Toast.makeText(v.context, v.context.getString(R.string.addfavorite), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun toString(): String {
        return super.toString() + " '" + textTitle.text + "'"
    }
}
