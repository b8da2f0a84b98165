/*
 * Binds a query cursor to list rows. swapCursor reads the cursor into an InMemoryCursorWrapper and
 * remembers where TypeRowId sits. For each position, getItemViewType picks a row kind from that
 * column, the row's content and the layout manager. onCreateViewHolder builds the matching holder,
 * wired to the click callbacks, and onBindViewHolder moves the wrapper to the row before the
 * per-kind bind function reads it. getItemCount is zero while no cursor is set, so the methods
 * that use cursor!! run only after a non-null swapCursor.
 */
package com.sylerel.medical.app.ui.mainscreen.widgets

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.PictureDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.sylerel.medical.app.data.databases.InMemoryCursorWrapper
import com.sylerel.medical.app.data.models.CategoryInfo

/**
 * Binds the list's cursor, read into an [InMemoryCursorWrapper], to the rows built in code; the
 * row kind comes from the query's TypeRowId column (see [TypeRow]).
 */
class CursorBinderAdapter(
    private val context: Context,
    private val clickItem: (IdType) -> Unit,
    private val openCategory: (CategoryInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /** Ids starred since the cursor was loaded; the binders show them as favourites. */
        val cacheFavorite: MutableSet<Int> = HashSet()

        /**
         * The adapter's own view types, apart from the TypeRow ids; getItemViewType maps one
         * TypeRow id onto two of them for full-text rows and for basic rows.
         */
        private const val VIEW_BASIC = 0
        private const val VIEW_GRID = 1
        private const val VIEW_FULLSEARCH = 2
        private const val VIEW_FULLTEXT_WITH_IMAGE = 3
        private const val VIEW_CATEGORY = 4
        private const val VIEW_WATCH_LATER = 5
    }

    /**
     * Null until swapCursor gets a cursor, and null again after swapCursor(null).
     */
    private var cursor: InMemoryCursorWrapper? = null
    /**
     * -1 when the query has no TypeRowId column; getItemViewType then treats every row as
     * basicType.
     */
    private var typeRowColumn = -1
    /**
     * Kept from onAttachedToRecyclerView so basic rows can become grid cells when a
     * GridLayoutManager is in use.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Glide requests built once and shared by the bind functions; the SVG one decodes into
     * PictureDrawable and goes only to watch-later rows.
     */
    private val fullRequest = Glide.with(context)
    private val fullRequestSVG = Glide.with(context).`as`(PictureDrawable::class.java)
    private val preloadSizeProvider = ViewPreloadSizeProvider<String>()
    private val preloadSizeProviderFulltext = ViewPreloadSizeProvider<String?>()

    /** Reads the new cursor into memory and closes nothing: the loader owns the cursor. */
    fun swapCursor(newCursor: Cursor?) {
        // getColumnIndex gives -1 when the column is absent, and a null cursor also yields -1.
        typeRowColumn = newCursor?.getColumnIndex("TypeRowId") ?: -1
        cursor = newCursor?.let { InMemoryCursorWrapper(it) }
        // The whole data set is replaced, so every row is refreshed and no diff is computed.
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int = cursor?.count ?: 0

    override fun getItemViewType(position: Int): Int {
        val c = cursor!!
        // Example: a row whose TypeRowId is 2 becomes VIEW_CATEGORY. A full-text row with Ext
        // "jpg" and SmallId 7 gets the image layout, but an empty Ext or a SmallId of 0 gives
        // VIEW_FULLSEARCH.
        return when (if (typeRowColumn >= 0) c.getInt(position, typeRowColumn) else TypeRow.basicType.id) {
            TypeRow.CATEGORY_VIEW.id -> VIEW_CATEGORY
            TypeRow.WATCH_LATER.id -> VIEW_WATCH_LATER
            // Full-text rows: Ext (4) and SmallId (5) give the preview.
            TypeRow.fulltextType.id ->
                if (c.getString(position, 4).isNotEmpty() && c.getInt(position, 5) != 0) VIEW_FULLTEXT_WITH_IMAGE
                else VIEW_FULLSEARCH
            else -> if (recyclerView?.layoutManager is GridLayoutManager) VIEW_GRID else VIEW_BASIC
        }
    }

    /**
     * Category cells reuse the grid cell's views with their own holder; VIEW_BASIC and any
     * unlisted type fall to the basic row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_GRID -> ViewHolderTypeGridViewBasicWithImage(
            createViewHolderTypeGridViewBasicWithImage(context), preloadSizeProvider, clickItem)
        VIEW_FULLSEARCH -> ViewHolderTypeFullsearch(createViewHolderTypeFullsearch(context), clickItem)
        VIEW_FULLTEXT_WITH_IMAGE -> ViewHolderTypeFulltextWithImage(
            createViewHolderTypeFulltextWithImage(context), preloadSizeProviderFulltext, clickItem)
        VIEW_CATEGORY -> ViewHolderTypeCategoryViewBasicWithImage(
            createViewHolderTypeGridViewBasicWithImage(context), openCategory)
        VIEW_WATCH_LATER -> ViewHolderTypeWatchLater(
            createViewHolderTypeWatchLater(context), preloadSizeProvider, clickItem)
        else -> ViewHolderTypeBasic(createViewHolderTypeBasic(context), clickItem)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val c = cursor!!
        // The bind functions read columns from the wrapper's current row, so the row must be set
        // before dispatch; category rows take the id from column 0 and the name from column 1.
        c.row = position
        when (holder) {
            is ViewHolderTypeGridViewBasicWithImage -> onBindViewHolderTypeGridViewBasicWithImage(fullRequest, holder, c)
            is ViewHolderTypeFullsearch -> onBindViewHolderTypeFulltext(context, holder, c)
            is ViewHolderTypeFulltextWithImage -> onBindViewHolderTypeFulltextWithImage(context, fullRequest, holder, c)
            is ViewHolderTypeCategoryViewBasicWithImage -> holder.bindCategoryView(CategoryInfo(c.getInt(0), c.getString(1)))
            is ViewHolderTypeWatchLater -> onBindViewHolderWatchLater(context, fullRequest, fullRequestSVG, holder, c)
            else -> onBindViewHolderTypeBasic(holder, c)
        }
    }
}
