package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.ui.awardscreen.AwardScreen

/** Opens the award screen (points for entering the app) from the drawer. */
class AwardDialogCoroutine(private val activity: BaseItemListActivity) {
    suspend fun run() {
        // Must run before the activity saves its state; showing a dialog after that throws.
        AwardScreen().show(activity.supportFragmentManager, AwardScreen.TAG)
    }
}
