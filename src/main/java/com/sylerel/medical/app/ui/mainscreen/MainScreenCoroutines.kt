package com.sylerel.medical.app.ui.mainscreen

import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The list screen's banner frame, or null when the layout has none. */
fun loadAdContainer(activity: ItemsListActivity): ViewGroup? = activity.findViewById(R.id.ad_frame)

/** Shows the banner frame empty, ready for a new banner. */
fun prepareAdContainer(container: ViewGroup, activity: ItemsListActivity) {
    // Old views are removed first, so a previous banner is never left next to the new one.
    container.removeAllViews()
    container.visibility = View.VISIBLE
}

/** Listens for the consent state and sets up the ads whenever they may be shown. */
class SubscribeMessages(private val activity: ItemsListActivity) {
    suspend fun run() = collectCanShowAds(activity)
}

/** Opens the content database ahead of the first list query. */
class PrefetchDataCoroutine(private val activity: ItemsListActivity) {
    /**
     * This runs on Dispatchers.IO so opening the database does not block the caller's thread.
     * run() suspends until the database is open.
     */
    suspend fun run() = withContext(Dispatchers.IO) { MyApplication.get().repoData.value.openDataBase() }
}

/** Before an interstitial covers the screen: the drawer is closed. */
fun closeDrawer(activity: BaseItemListActivity) {
    (activity.m_drawer?.parent as? DrawerLayout)?.closeDrawers()
}
