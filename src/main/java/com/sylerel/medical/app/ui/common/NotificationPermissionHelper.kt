/*
 * Gets the notification permission on Android 13 and later, calling the granted callback at once
 * when it is already held or the platform predates it. Otherwise it may show an explanatory dialog
 * whose Allow button fires the caller's launcher, so the system result returns through whatever
 * callback registered that launcher. StaticData keeps a request count that each dialog raises and
 * that blocks further dialogs once it reaches MAX_PERMISSION_REQUEST_COUNT.
 */
package com.sylerel.medical.app.ui.common

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.mediacodec.getColorAccent
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.Log

class NotificationPermissionHelper(
    private val requestPermissionLauncher: ActivityResultLauncher<String>,
    private val notificationPermissionIsGranted: () -> Unit
) {
    companion object {
        const val TAG = "NotificationPermissionHelper"
        /**
         * With the < checks below, at most two dialogs are shown when the stored count starts at
         * zero.
         */
        const val MAX_PERMISSION_REQUEST_COUNT = 2
    }

    fun checkAndRequestPermission(activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            when {
                ContextCompat.checkSelfPermission(
                    activity.baseContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    notificationPermissionIsGranted()
                }

                // Both the rationale branch and the fallback run the same capped dialog; the cap,
                // not the rationale flag, decides whether it appears.
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.POST_NOTIFICATIONS
                ) -> {
                    if (StaticData.getPermissionRequestCount() < MAX_PERMISSION_REQUEST_COUNT) {
                        showMotivationalDialog(activity)
                    }

                }

                else -> {
                    if (StaticData.getPermissionRequestCount() < MAX_PERMISSION_REQUEST_COUNT) {
                        showMotivationalDialog(activity)
                    }
                }
            }
        } else {
            // Below API 33 notifications need no runtime grant, so the callback runs without any
            // dialog.
            notificationPermissionIsGranted()
        }
    }

    @RequiresApi(33)
    private fun showMotivationalDialog(activity: AppCompatActivity) {
        val tag = activity.hashCode()
        if (activity.isFinishing || activity.isDestroyed) return

        // Counted before the dialog is built or shown, so a dialog skipped by the later finishing
        // check still uses up an attempt.
        StaticData.incrementPermissionRequestCount()

        val dialog = AlertDialog.Builder(activity)
            .setTitle(MyApplication.get().getString(R.string.enable_notifications))
            .setMessage(MyApplication.get().getString(R.string.enable_notifications_message))
            .setPositiveButton(
                MyApplication.get()
                    .getString(R.string.allow)
            ) { _, _ -> requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
            .setNegativeButton(
                MyApplication.get()
                    .getString(R.string.cancel), null
            )
            .create()

        val colorAccent = getColorAccent(activity)
        // getButton only returns the buttons once the dialog is shown, hence the colouring waits
        // for the show listener.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(colorAccent)
        }

        // Closes the dialog together with the activity
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (dialog.isShowing) dialog.dismiss()
            }
        })

        activity.runOnUiThread {
            if (!activity.isFinishing && !activity.isDestroyed) {
                Log.isLevelEnabled(3)
                dialog.show()
            }
        }
    }
}
