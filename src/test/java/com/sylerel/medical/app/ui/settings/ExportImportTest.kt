package com.sylerel.medical.app.ui.settings

import com.sylerel.medical.app.ui.unpackContent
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
    private val paracetamol = "x-data://en.dbpedia.org/resource/Paracetamol"

    @Before
    fun unpack() {
        unpackContent()
    }

    @After
    fun close() = RefContentDBHelper.close()

    private fun count(type: TypeExport) = when (type) {
        TypeExport.HISTORY -> RepoItems.historyUrls()
        TypeExport.FAVORITES -> RepoItems.favoritesUrls()
        TypeExport.WATCH_LATER -> RepoItems.watchLaterList()
    }!!.use { it.count }

    /** Opens the dialog, presses [button] and answers the SAF request with [file]; returns the status text. */
    private fun runDialog(type: TypeExport, button: Int, action: String, file: File): String {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ExportImportDialogFragment.newInstance(type)
        dialog.show(activity.supportFragmentManager, ExportImportDialogFragment.TAG)
        // The buttons ignore clicks within a second of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        dialog.requireView().findViewById<View>(button).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val status = dialog.requireView().findViewById<TextView>(R.id.progressStatusTextView)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end &&
            (status.text.isEmpty() || status.text.startsWith("Processing"))) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.progress_layout).visibility)
        return status.text.toString()
    }

    @Test
    fun eachListExportsAndImportsBackIntoEmptiedList() {
        app.contentResolver.insert(Uri.parse("content://com.sylerel.medical.app.base/history_iem/3"), null)
        RepoItems.addWatchLaterByLink(paracetamol)
        for (type in TypeExport.values()) {
            val file = File(app.cacheDir, "${type.id}.txt")
            // The written stream goes to the file (Robolectric's own file descriptors need java.io opened to it).
            shadowOf(app.contentResolver).registerOutputStream(Uri.fromFile(file), FileOutputStream(file))
            val done = app.getString(R.string.data_imported_successfully)
            assertEquals(done, runDialog(type, R.id.exportButton, Intent.ACTION_CREATE_DOCUMENT, file))
            assertEquals(type.id, file.readLines().first())
            val before = count(type)
            when (type) {
                TypeExport.HISTORY -> RepoItems.db.clearHistory()
                TypeExport.FAVORITES -> RepoItems.db.getAllTitles(true)!!.use { c -> while (c.moveToNext()) RepoItems.db.delFavorite(c.getInt(0)) }
                TypeExport.WATCH_LATER -> RepoItems.db.clearWatchLaterList()
            }
            assertEquals(0, count(type))
            assertEquals(done, runDialog(type, R.id.importButton, Intent.ACTION_OPEN_DOCUMENT, file))
            assertEquals(before, count(type))
        }
    }

    @Test
    fun importOfAnotherListsFileShowsTheError() {
        val file = File(app.cacheDir, "data_favorites.txt").apply { writeText("favorites\n1, source://app.example/x\n") }
        val text = runDialog(TypeExport.HISTORY, R.id.importButton, Intent.ACTION_OPEN_DOCUMENT, file)
        assertTrue(text, text.startsWith(app.getString(R.string.error_importing_data)))
        assertTrue(text, text.endsWith(app.getString(R.string.error_import_wrong_list)))
    }
}
