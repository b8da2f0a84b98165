/*
 * Holds a category cell. It looks up the title and preview views once and gives both a listener
 * that opens the category. bindCategoryView stores the category, and onCategoryClick passes the
 * stored one to openCategory. A category must be bound before a click is handled, since
 * onCategoryClick reads it with !!.
 */
package com.sylerel.medical.app.ui.mainscreen.widgets

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.models.CategoryInfo

/**
 * Category row (a cell built by createViewHolderTypeGridViewBasicWithImage): preview and title
 * both open the category through [CategoryViewClickListener].
 */
class ViewHolderTypeCategoryViewBasicWithImage(
    view: View,
    openCategory: (CategoryInfo) -> Unit
) : RecyclerView.ViewHolder(view) {
    val textTitle: TextView = view.findViewById(R.id.text_view_title_list)
    val imgPreview: ImageView = view.findViewById(R.id.imgPreview)
    /**
     * A recycled holder keeps the last bound category until its next bind.
     */
    var category: CategoryInfo? = null

    init {
        // Listeners are attached once, when the holder is created, so each bind only has to update
        // category.
        imgPreview.setOnClickListener(CategoryViewClickListener(this, openCategory, 0))
        textTitle.setOnClickListener(CategoryViewClickListener(this, openCategory, 1))
    }

    /** Categories carry no picture: the default image stands for them. */
    fun bindCategoryView(category: CategoryInfo) {
        this.category = category
        textTitle.text = category.name
        // Set on every bind, so a recycled cell never keeps another row's image.
        imgPreview.setImageResource(R.drawable.ic_default_image)
    }

    override fun toString(): String {
        return super.toString() + " '" + textTitle.text + "'"
    }

    companion object {
        @JvmStatic
        fun onCategoryClick(holder: ViewHolderTypeCategoryViewBasicWithImage, openCategory: Function1<CategoryInfo, Unit>, view: View) {
            // Opens the category bound last to this holder.
            openCategory(holder.category!!)
        }
    }
}
