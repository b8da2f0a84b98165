/*
 * Shows a three-button dialog that lets the user choose an online scan, an offline scan or a
 * search by image, and runs the matching callback. Each button handler invokes its callback first
 * and then dismisses the dialog, so the callback runs while the dialog is still visible. Button
 * labels come from MyApplication.getRemoteString, while the title and message are read from
 * resources directly.
 */
package com.sylerel.medical.app.ui.mainscreen

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.utils.analytics.TrackerUtils

/**
 * Dialog for selecting how to scan objects
 */
class SelectScanObjects {

    companion object {

        private const val TAG = "SelectScanObjects"

        private fun onOnlineClick(
            onClickOnline: () -> Unit,
            dialogInterface: DialogInterface,
            item: Int
        ) {
            onClickOnline.invoke()
            dialogInterface.dismiss()
        }

        private fun onOfflineClick(
            onClickOffline: () -> Unit,
            dialogInterface: DialogInterface,
            item: Int
        ) {
            onClickOffline.invoke()
            dialogInterface.dismiss()
        }

        private fun onServiceSearchClick(
            onClickServiceSearch: () -> Unit,
            dialogInterface: DialogInterface,
            item: Int
        ) {
            onClickServiceSearch.invoke()
            dialogInterface.dismiss()
        }

        fun show(
            activity: Activity,
            onClickOnline: () -> Unit,
            onClickOffline: () -> Unit,
            onClickServiceSearch: () -> Unit,
        ) {
            // analytics trigger for the dialog being shown
            TrackerUtils.showSelectScanDialog()

            val dl = AlertDialog.Builder(activity)

            dl
                .setMessage(R.string.select_scan_text)
                .setTitle(R.string.select_scan_title)

            // Online is on the neutral button, offline on the negative one and image search on the
            // positive one, so their on-screen order follows the platform's button layout rather
            // than the order of these calls.
            dl.setNeutralButton(
                MyApplication.getRemoteString(R.string.select_scan_online),
                { dialog, item ->
                    onOnlineClick(onClickOnline, dialog, item)
                })

            dl.setNegativeButton(
                MyApplication.getRemoteString(R.string.select_scan_offline),
                { dialog, item ->
                    onOfflineClick(onClickOffline, dialog, item)
                })
            dl.setPositiveButton(
                MyApplication.getRemoteString(R.string.select_scan_service_search_by_image),
                { dialog, item ->
                    onServiceSearchClick(onClickServiceSearch, dialog, item)
                })

            // A new dialog is built and shown on every call, and no reference to it is kept here.
            dl.create().show()
        }
    }
}
