/*
 * Makes the activity's notFindArticle text view visible; the lookup must find that view, or
 * setting its visibility throws.
 */
package com.sylerel.medical.app.ui.detailscreen

import android.view.View
import android.widget.TextView
import com.sylerel.medical.app.R

internal class ShowTextViewCoroutine(private val activity: DetailActivity) {
    suspend operator fun invoke() {
        val textViewNotFindArticle = activity.findViewById<TextView>(R.id.notFindArticle)
        textViewNotFindArticle.visibility = View.VISIBLE
    }
}
