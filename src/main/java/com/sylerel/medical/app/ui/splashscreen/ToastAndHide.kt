/*
 * Shows the message as a long toast, then finishes the activity 4000 ms later through a Handler.
 */
package com.sylerel.medical.app.ui.splashscreen

import android.os.Handler
import android.widget.Toast
import com.sylerel.medical.app.utils.Log

internal fun toastAndHide(activity: FirstPrepareBase, message: String) {
    Log.isLevelEnabled(3)
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    Handler().postDelayed({ activity.finish() }, 4000)
}
