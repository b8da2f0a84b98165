// Stand-in for MaterialDrawer's drawer items (com.mikepenz:materialdrawer, not served here): PrimaryDrawerItem
// and SecondaryDrawerItem (a row with icon and name; selected rows are shaded) and DividerDrawerItem (a line).
package com.mikepenz.materialdrawer.model

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.Iconable
import com.mikepenz.materialdrawer.model.interfaces.Nameable

private const val SHADE = 0x1F000000

private fun Context.dp(value: Int) = (value * resources.displayMetrics.density).toInt()

abstract class BaseDrawerItem(private val textSizeSp: Float) :
    AbstractItem<BaseDrawerItem.ViewHolder>(), IDrawerItem<BaseDrawerItem.ViewHolder>, Nameable, Iconable {
    override var name: StringHolder? = null
    override var icon: ImageHolder? = null
    // The class name's hash gives each item class its own view type, where MaterialDrawer's items
    // use an id resource.
    override val type: Int get() = javaClass.name.hashCode()
    // Zero because createView builds the row in code, where MaterialDrawer's items inflate a
    // layout resource.
    override val layoutRes: Int get() = 0

    override fun createView(ctx: Context, parent: ViewGroup?): View = TextView(ctx).apply {
        textSize = textSizeSp
        gravity = Gravity.CENTER_VERTICAL
        minHeight = ctx.dp(48)
        compoundDrawablePadding = ctx.dp(32)
        setPadding(ctx.dp(16), 0, ctx.dp(16), 0)
        // A fixed translucent black marks the selected row, where MaterialDrawer takes its
        // selected color from the theme.
        background = StateListDrawable().apply { addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(SHADE)) }
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getViewHolder(v: View) = ViewHolder(v as TextView)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val ctx = holder.itemView.context
        holder.text.text = name?.getText(ctx)
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(icon?.getDrawable(ctx), null, null, null)
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}

open class PrimaryDrawerItem : BaseDrawerItem(16f)

open class SecondaryDrawerItem : BaseDrawerItem(14f)

open class DividerDrawerItem : AbstractItem<DividerDrawerItem.ViewHolder>(), IDrawerItem<DividerDrawerItem.ViewHolder> {
    override val type: Int get() = javaClass.name.hashCode()
    override val layoutRes: Int get() = 0

    init {
        isEnabled = false
        isSelectable = false
    }

    override fun createView(ctx: Context, parent: ViewGroup?): View = View(ctx).apply {
        setBackgroundColor(SHADE)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ctx.dp(1))
    }

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
