// Stand-in for MaterialDrawer's MaterialDrawerSliderView (com.mikepenz:materialdrawer, not served here): a list
// of drawer items (FastAdapter) with one selected item and a click listener; an unconsumed click closes the
// DrawerLayout the slider sits in.
package com.mikepenz.materialdrawer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class MaterialDrawerSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val itemAdapter = ItemAdapter<IDrawerItem<*>>()
    val adapter: FastAdapter<IDrawerItem<*>> = FastAdapter.with(itemAdapter)
    val recyclerView = RecyclerView(context)
    var onDrawerItemClickListener: ((v: View?, item: IDrawerItem<*>, position: Int) -> Boolean)? = null
    private val selectExtension = adapter.getSelectExtension()

    init {
        val background = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
        setBackgroundColor(background.getColor(0, 0))
        background.recycle()
        selectExtension.isSelectable = true
        selectExtension.allowDeselection = false
        adapter.onClickListener = { v, _, item, position ->
            val consumed = onDrawerItemClickListener?.invoke(v, item, position) ?: false
            if (!consumed) (parent as? DrawerLayout)?.closeDrawers()
            consumed
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Selects the item with this identifier; with fireOnClick the click listener hears of it too. */
    fun setSelection(identifier: Long, fireOnClick: Boolean = true) {
        selectExtension.deselect()
        selectExtension.selectByIdentifier(identifier, false, true)
        val position = adapter.getPosition(identifier)
        if (fireOnClick) adapter.getItem(position)?.let { onDrawerItemClickListener?.invoke(null, it, position) }
    }
}
