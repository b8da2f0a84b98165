package com.sylerel.medical.app.ui.common

import androidx.annotation.Keep

/** Animation of each menu item, by item name. */
@Keep
data class MenuAnimationsParams(
    val items: Map<String, MenuItemParams>
)
