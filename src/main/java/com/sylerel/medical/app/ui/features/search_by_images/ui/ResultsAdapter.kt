/*
 * Shows image-search results as a RecyclerView list of Title rows, each with a preview image and a
 * name, and opens DetailActivity with the title's id when a row is tapped. The adapter keeps and
 * changes the very list passed to its constructor. updateData refills that list in place and
 * redraws every row. Each bind resets the row's image, text and click listener. Taps are debounced
 * through a timestamp held in the companion object.
 */
package com.sylerel.medical.app.ui.features.search_by_images.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.models.Title
import com.sylerel.medical.app.ui.detailscreen.DetailActivity

class ResultsAdapter(
    private val results: MutableList<Title>
) : RecyclerView.Adapter<ResultsAdapter.TitleViewHolder>() {

    companion object {
        /**
         * Shared by every row and every ResultsAdapter instance, so one tap blocks taps in any
         * such list for one second.
         */
        var lastClickTime: Long = 0
    }

    override fun getItemCount() = results.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newTitles: List<Title>) {
        results.clear()
        results.addAll(newTitles)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.bind(results[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_by_image_result_item, parent, false)
        return TitleViewHolder(view)
    }

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.card_image)
        private val titleView: TextView = itemView.findViewById(R.id.card_title)

        internal fun bind(title: Title) {
            imageView.visibility = View.VISIBLE
            // Clearing the drawable first keeps a recycled row from showing the previous item's
            // image while Glide loads the new one.
            imageView.setImageDrawable(null)
            // TextUtils.isEmpty is true for both null and empty strings, so either case falls back
            // to the launcher icon.
            if (!TextUtils.isEmpty(title.previewUrl)) {
                Glide.with(imageView.context)
                    .load(title.previewUrl)
                    .into(imageView)
            } else {
                Glide.with(imageView.context)
                    .load(R.mipmap.ic_launcher)
                    .into(imageView)
            }

            // The empty-href anchor only gives the name link styling; the tap is handled by the
            // whole item view.
            @Suppress("DEPRECATION")
            titleView.text = Html.fromHtml("<a href=''>" + title.name + "</a>")

            itemView.setOnClickListener { view ->
                // Ignore repeated clicks within one second
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) return@setOnClickListener
                lastClickTime = SystemClock.elapsedRealtime()
                val intent = Intent(view.context, DetailActivity::class.java)
                intent.putExtra("item_id", title.id)
                view.context.startActivity(intent)
            }
        }
    }
}
