package com.sylerel.medical.app.ui.settings

import com.sylerel.medical.app.ui.unpackContent
import com.sylerel.medical.app.ui.startListFromLauncher
import com.sylerel.medical.app.ui.waitFor
import androidx.recyclerview.widget.RecyclerView
import com.sylerel.medical.app.data.models.History
import com.sylerel.medical.app.events.EventDialogExportImport
import com.sylerel.medical.app.ui.mainscreen.BaseItemListActivity
import com.sylerel.medical.app.ui.mainscreen.widgets.ViewHolderTypeBasic
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.databases.RefContentDBHelper
import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.data.databases.TypeExport
import com.sylerel.medical.app.ui.features.import_export_rows.ExportImportDialogFragment
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExportImportTest {
    private val app: MyApplication = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * A watch-later entry added by link in two of the tests.
     */
    private val paracetamol = "x-data://en.dbpedia.org/resource/Paracetamol"

    @Before
    fun unpack() {
        unpackContent()
    }

    @After
    fun close() = RefContentDBHelper.close()

    /**
     * Row count of each list's cursor; use closes the cursor, and the !! fails the test if the
     * repository gives null.
     */
    private fun count(type: TypeExport) = when (type) {
        TypeExport.HISTORY -> RepoItems.historyUrls()
        TypeExport.FAVORITES -> RepoItems.favoritesUrls()
        TypeExport.WATCH_LATER -> RepoItems.watchLaterList()
    }!!.use { it.count }

    /**
     * Opens the dialog (a list screen's own, for the list it shows), presses [button] and answers the SAF
     * request with [file]; returns the status text.
     */
    private fun runDialog(type: TypeExport, button: Int, action: String, file: File,
                          activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()): String {
        // A list screen opens the dialog through its own event handler for the list it shows; any
        // other activity shows it for the given type. The default activity is a bare
        // AppCompatActivity.
        if (activity is BaseItemListActivity) activity.showDialogExportImport(EventDialogExportImport())
        else ExportImportDialogFragment.newInstance(type).show(activity.supportFragmentManager, ExportImportDialogFragment.TAG)
        // The buttons ignore clicks within a second of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        val dialog = activity.supportFragmentManager.findFragmentByTag(ExportImportDialogFragment.TAG) as ExportImportDialogFragment
        dialog.requireView().findViewById<View>(button).performClick()
        // The button must start a document request for result; nextStartedActivityForResult
        // consumes it, so each call sees only its own request.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val status = dialog.requireView().findViewById<TextView>(R.id.progressStatusTextView)
        // Allows up to 10 s of wall time, idling the main looper every 10 ms so status updates
        // posted by the running work are applied.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end &&
            (status.text.isEmpty() || status.text.startsWith("Processing"))) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The progress layout must be showing whatever the outcome, because the status is read
        // from inside it.
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.progress_layout).visibility)
        return status.text.toString()
    }

    @Test
    fun eachListExportsAndImportsBackIntoEmptiedList() {
        // Adds a history entry for item 3 through the provider, with no values.
        app.contentResolver.insert(Uri.parse("content://com.sylerel.medical.app.base/history_iem/3"), null)
        RepoItems.addWatchLaterByLink(paracetamol)
        // Each list in turn is exported, its file's first line is checked against the type's id,
        // the list is emptied and imported back, and the count must match.
        for (type in TypeExport.values()) {
            val file = exportFile(type)
            val done = app.getString(R.string.data_imported_successfully)
            assertEquals(done, runDialog(type, R.id.exportButton, Intent.ACTION_CREATE_DOCUMENT, file))
            assertEquals(type.id, file.readLines().first())
            val before = count(type)
            when (type) {
                TypeExport.HISTORY -> RepoItems.db.clearHistory()
                // Favorites are removed one by one, using the id in the first column of
                // getAllTitles(true).
                TypeExport.FAVORITES -> RepoItems.db.getAllTitles(true)!!.use { c -> while (c.moveToNext()) RepoItems.db.delFavorite(c.getInt(0)) }
                TypeExport.WATCH_LATER -> RepoItems.db.clearWatchLaterList()
            }
            assertEquals(0, count(type))
            assertEquals(done, runDialog(type, R.id.importButton, Intent.ACTION_OPEN_DOCUMENT, file))
            assertEquals(before, count(type))
        }
    }

    /** The list screen's rows, laid out 2000 px tall. */
    private fun rows(list: BaseItemListActivity): List<RecyclerView.ViewHolder> {
        // Measures and lays out the RecyclerView at 400 by 2000 px so it binds holders; positions
        // without a holder are dropped.
        val view = list.binding.itemList
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 2000)
        return (0 until view.adapter!!.itemCount).mapNotNull { view.findViewHolderForAdapterPosition(it) }
    }

    /** The written stream goes to the file (Robolectric's own file descriptors need java.io opened to it). */
    private fun exportFile(type: TypeExport) = File(app.cacheDir, "${type.id}.txt").also {
        shadowOf(app.contentResolver).registerOutputStream(Uri.fromFile(it), FileOutputStream(it))
    }

    @Test
    fun importShowsTheListsRowsAtOnce() {
        val screen = startListFromLauncher()
        val list = screen.get()
        // Added before the watch-later list is selected, so the list shows it as its only row.
        RepoItems.addWatchLaterByLink(paracetamol)
        list.m_drawer!!.setSelection(BaseItemListActivity.MENU_ID_WATCH_LATER)
        waitFor { rows(list).size == 1 }
        val file = exportFile(TypeExport.WATCH_LATER)
        runDialog(TypeExport.WATCH_LATER, R.id.exportButton, Intent.ACTION_CREATE_DOCUMENT, file, list)
        val row = rows(list).single().itemView
        // Deleting from watch later must hide the row at once.
        row.findViewById<View>(R.id.fab_delete_from_watch_later).performClick()
        assertEquals(View.GONE, row.visibility)
        runDialog(TypeExport.WATCH_LATER, R.id.importButton, Intent.ACTION_OPEN_DOCUMENT, file, list)
        // After import, the single row must be visible again without leaving the screen.
        waitFor { rows(list).singleOrNull()?.itemView?.visibility == View.VISIBLE }
        val shown = rows(list).map { it.itemView.visibility }
        // The screen is torn down before the assert, so a failed assert does not leave it running.
        screen.pause().stop().destroy()
        assertEquals(listOf(View.VISIBLE), shown)
    }

    @Test
    fun importedHistoryKeepsItsExportedOrder() {
        val screen = startListFromLauncher()
        val list = screen.get()
        // Added in the order 1, 2, 5, the list is expected newest first: Hand washing, Aspirin,
        // Allergy. The import must bring back that same order.
        listOf(1, 2, 5).forEach { History.add2history(list, it) } // Hand washing (5) opened last
        list.m_drawer!!.setSelection(BaseItemListActivity.MENU_ID_HISTORY)
        // The cast throws if a history row uses another holder type.
        fun names() = rows(list).map { (it as ViewHolderTypeBasic).title!!.name }
        waitFor { names().size == 3 }
        val file = exportFile(TypeExport.HISTORY)
        runDialog(TypeExport.HISTORY, R.id.exportButton, Intent.ACTION_CREATE_DOCUMENT, file, list)
        RepoItems.db.clearHistory()
        list.performSearch("") // the list shown again: empty
        waitFor { names().isEmpty() }
        runDialog(TypeExport.HISTORY, R.id.importButton, Intent.ACTION_OPEN_DOCUMENT, file, list)
        waitFor { names().size == 3 }
        val shown = names()
        screen.pause().stop().destroy()
        assertEquals(listOf("Hand washing", "Aspirin", "Allergy"), shown)
    }

    @Test
    fun importOfAnotherListsFileShowsTheError() {
        // A file whose first line names favorites, imported into history. The status must start
        // with the import error and end with the wrong-list message.
        val file = File(app.cacheDir, "data_favorites.txt").apply { writeText("favorites\n1, source://app.example/x\n") }
        val text = runDialog(TypeExport.HISTORY, R.id.importButton, Intent.ACTION_OPEN_DOCUMENT, file)
        assertTrue(text, text.startsWith(app.getString(R.string.error_importing_data)))
        assertTrue(text, text.endsWith(app.getString(R.string.error_import_wrong_list)))
    }
}
