// Stand-in for MaterialDrawer's StringHolder and ImageHolder (com.mikepenz:materialdrawer, not served here):
// a drawer item's name and icon, given as resource ids.
package com.mikepenz.materialdrawer.holder

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

class StringHolder(@StringRes private val textRes: Int) {
    fun getText(ctx: Context): CharSequence = ctx.getText(textRes)
}

class ImageHolder(@DrawableRes private val iconRes: Int) {
    fun getDrawable(ctx: Context): Drawable? = ContextCompat.getDrawable(ctx, iconRes)
}
