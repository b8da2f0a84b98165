// Stand-in for MaterialDrawer's item interfaces and their ktx helpers (com.mikepenz:materialdrawer, not served
// here): IDrawerItem (a FastAdapter item), Nameable with nameRes, Iconable with iconRes.
package com.mikepenz.materialdrawer.model.interfaces

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder

interface IDrawerItem<VH : RecyclerView.ViewHolder> : IItem<VH>

interface Nameable {
    var name: StringHolder?
}

interface Iconable {
    var icon: ImageHolder?
}

var Nameable.nameRes: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(@StringRes value) {
        name = StringHolder(value)
    }

var Iconable.iconRes: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(@DrawableRes value) {
        icon = ImageHolder(value)
    }
