/*
 * Makes the textInfo view in the gallery activity's current layout visible.
 */
package com.sylerel.medical.app.ui.galleryscreen

import android.view.View
import android.widget.TextView

import com.sylerel.medical.app.R

internal fun showTitle(activity: GalleryActivity) {
    activity.findViewById<TextView>(R.id.textInfo).visibility = View.VISIBLE
}
