package com.sylerel.medical.app.growth

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.reminders.ScheduleRemindersLambda
import com.sylerel.medical.app.ui.common.NotificationPermissionHelper
import com.sylerel.medical.app.ui.ratescreen.DialogRate
import com.sylerel.medical.app.ui.ratescreen.RateWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Picks the one dialog the list screen shows on entry: the app's rate dialog or the in-app review
 * when RateWorker says one is due, else the notification permission that the reminders need
 * (already granted: the reminders are scheduled).
 */
object DialogRouter {
    const val TAG_DIALOG_RATE = "DialogRate"

    suspend fun route(activity: AppCompatActivity, fragmentManager: FragmentManager, launcher: ActivityResultLauncher<String>) =
        withContext(Dispatchers.Main.immediate) {
            // Only 1 and 2 open a rate dialog; any other result falls through to the permission
            // check.
            when (RateWorker.testRunRateDialog(activity)) {
                1 -> DialogRate().show(fragmentManager, TAG_DIALOG_RATE)
                2 -> {
                    // The review info is set up before the review flow is launched.
                    RateWorker.initInAppReviewInfo(activity)
                    RateWorker.launchReviewFlow(activity)
                }
                else -> NotificationPermissionHelper(launcher, ScheduleRemindersLambda(activity))
                    .checkAndRequestPermission(activity)
            }
        }
}
