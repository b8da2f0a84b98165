/*
 * Handles clicks on drawer items by matching the item's identifier against the activity's menu
 * ids. The four list ids switch the list in place. About and settings build an intent that is
 * started once at the end. Share, scanner, image search, award and email ids call activity helpers
 * or library utilities directly. Any id not matched falls through to the activity's own
 * menuItemClick. The listener reads and writes the activity's public drawer and menu state, so it
 * must run on the main thread.
 */
package com.sylerel.medical.app.ui.mainscreen

import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.contracts.RefContentContract
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.ui.aboutscreen.AboutActivity
import com.sylerel.medical.app.ui.settingscreen.SettingsActivity
import com.sylerel.medical.app.utils.SendEmail
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import com.sylerel.medical.app.utils.share
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

import kotlinx.coroutines.launch

class DrawerItemClickListener(
    private val activity: BaseItemListActivity
) : (View?, IDrawerItem<*>?, Int) -> Boolean {
    /**
     * Always returns false, so the drawer library never sees the click as consumed and keeps its
     * default handling.
     */
    override fun invoke(view: View?, drawerItem: IDrawerItem<*>?, position: Int): Boolean {
        var intent: Intent? = null

        // The `!!` throws if the library passes a null item. Ids are tested in order and the first
        // match wins.
        if (drawerItem!!.identifier == BaseItemListActivity.MENU_ID_ALL_ITEMS ||
            drawerItem.identifier == BaseItemListActivity.MENU_ID_FAVORITES ||
            drawerItem.identifier == BaseItemListActivity.MENU_ID_HISTORY ||
            drawerItem.identifier == BaseItemListActivity.MENU_ID_WATCH_LATER
        ) {
            // The four list views switch content in place: record the menu id, rebuild the options
            // menu, then restart the list's loader.
            activity.m_currentMenuItemd = drawerItem.identifier
            activity.invalidateOptionsMenu()

            // The drawer may not exist yet. The false argument keeps setSelection from firing the
            // click listener, which would re-enter this method.
            if (activity.m_drawer != null)
                activity.m_drawer!!.setSelection(drawerItem.identifier, false)


            // Restarting the loader reloads the list for the menu id just stored.
            activity.supportLoaderManager.restartLoader(RefContentContract.LOADER_FOR_BASE_ID, null, activity)

        } else if (drawerItem.identifier == BaseItemListActivity.MENU_ID_ABOUT) {
            // Only this branch and the settings branch set the intent that is started below.
            intent = Intent(activity, AboutActivity::class.java)
        } else if (drawerItem.identifier == BaseItemListActivity.MENU_ID_SETTINGS) {
            // The flag is cleared before each settings visit, so a true value seen later was set
            // after this point.
            StaticData.isSettingsChangeNeedRestartApp = false
            intent = Intent(activity, SettingsActivity::class.java)
        } else if (drawerItem.identifier == BaseItemListActivity.MENU_ID_SHARE) {
            // The share is recorded with the tracker before the share sheet opens, using a
            // remotely configured string.
            TrackerUtils.shareApp()
            share(activity, MyApplication.getRemoteString(R.string.tracker_share_config))
        } else if (drawerItem.identifier == BaseItemListActivity.MENU_ID_SCANNER_ONLINE) {
            // The scanner is not opened here. The activity first checks the camera permission.
            activity.checkCameraPermission()
        } else if (drawerItem.identifier == BaseItemListActivity.MENU_ID_SEARCH_BY_IMAGE) {
            activity.startSearchByImage()
        } else if (drawerItem.identifier == BaseItemListActivity.MENU_ID_SEARCH_BY_IMAGE_SERVICE) {
            activity.startSearchByImageService()
        } else if (drawerItem.identifier == BaseItemListActivity.MENU_ID_AWARD_DIALOG) {
            // The coroutine runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed. The listener returns without waiting for the dialog.
            activity.lifecycleScope.launch {
                AwardDialogCoroutine(activity).run()
            }
        } else if (drawerItem.identifier == BaseItemListActivity.MENU_ID_SEND_EMAIL) {
            val subject = activity.getString(R.string.email_subject)
            val body = activity.getString(R.string.email_text_default)
            // The subject, body and recipient all come from string resources. The "menu" argument
            // is passed as is.
            SendEmail.sendEmailNow(
                activity,
                subject,
                body,
                "menu",
                activity.getString(R.string.support_me_email)
            )
        } else
            activity.menuItemClick(drawerItem.identifier)

        // Stays null for every branch except about and settings.
        if (intent != null) activity.startActivity(intent)

        return false
    }
}
