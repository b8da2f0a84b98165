package com.sylerel.medical.app.ui.mainscreen.widgets

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.ui.detailscreen.LinkInfo

/**
 * Watch-later row holder; clicks pass the row's LinkInfo instead of an id.
 */
class ViewHolderTypeWatchLater(
    view: View,
    preloadSizeProvider: ViewPreloadSizeProvider<String>,
    clickItem: (IdType) -> Unit
) : RecyclerView.ViewHolder(view) {

    val textTitle: TextView = view.findViewById(R.id.text_view_title_list)
    val textDefinition: TextView = view.findViewById(R.id.textDefinition)
    private val imgRemoveFromWatchList: ImageView = view.findViewById(R.id.imgRemoveFromWatchList)
    var imgPreview: ImageView = view.findViewById(R.id.imgPreview)
    /**
     * Set during bind; the remove click dereferences it with !!.
     */
    var linkInfo: LinkInfo? = null
    init {
        preloadSizeProvider.setView(imgPreview)
        textTitle.setOnClickListener { v: View? ->
            clickItem(IdType(null, linkInfo))
        }
        textDefinition.setOnClickListener { v: View? ->
            clickItem(IdType(null, linkInfo))
        }
        // Ids of zero or below are ignored.
        imgRemoveFromWatchList.setOnClickListener {
            val id = linkInfo!!.id
            if (id > 0) {
                // The row is hidden by the first callback and shown again by the second, keeping
                // the item visible when removal does not go through.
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
