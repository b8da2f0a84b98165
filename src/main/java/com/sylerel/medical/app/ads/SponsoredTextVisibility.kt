/*
 * Sets the activity's sponsored_text view to whatever visibility value the given network manager
 * currently reports.
 */
package com.sylerel.medical.app.ads

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.adsnetworks.base.NetworkManagerBase

internal fun updateSponsoredTextVisibility(activity: AppCompatActivity, networkManager: NetworkManagerBase) {
    activity.findViewById<TextView>(R.id.sponsored_text).visibility = networkManager.sponsoredTextVisible
}
