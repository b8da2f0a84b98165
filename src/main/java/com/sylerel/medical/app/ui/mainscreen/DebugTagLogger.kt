package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.utils.Log

/**
Runs at the end of ads setup; at debug level it only reads the activity's tag
*/
suspend fun logDebugTag(activity: ItemsListActivity) {
    // Level 3 is the debug threshold used throughout ads setup.
    if (Log.isLevelEnabled(3)) {
        val tag = activity.TAG
    }
}
