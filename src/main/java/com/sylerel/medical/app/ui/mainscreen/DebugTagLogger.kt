package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.utils.Log

/**
Runs at the end of ads setup; at debug level it only reads the activity's tag
*/
suspend fun logDebugTag(activity: ItemsListActivity) {
    if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
        val tag = activity.TAG
    }
}
