/*
 * Exercises the data layer in Robolectric on the sample content that unpack() installs before each
 * test. It covers provider queries, Detail and repository reads, and writes to favorites, history
 * and watch-later. It also covers list export and import, saving the app version on update, and
 * keeping user lists through a database upgrade. Small helpers for compressed blocks, search SQL
 * and import lines are checked too. The content database helper is shared, so close() runs after
 * every test and the next test starts from a new unpack.
 */
package com.sylerel.medical.app.data

import com.sylerel.medical.app.ui.unpackContent
import android.database.Cursor
import android.view.ContextThemeWrapper
import androidx.preference.PreferenceManager
import app.errors.ExportListsFlow
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.contracts.RefContentContract
import com.sylerel.medical.app.data.databases.ExportImportLists
import com.sylerel.medical.app.data.databases.ImportListsFlow
import com.sylerel.medical.app.data.databases.RefContentDBHelper
import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.data.databases.TypeExport
import com.sylerel.medical.app.data.models.Detail
import com.sylerel.medical.app.data.models.Favorite
import com.sylerel.medical.app.data.models.RepoImages
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.data.models.loadStaticData
import com.sylerel.medical.app.data.unzip.ProcessNotify
import com.sylerel.medical.app.data.unzip.UnzipAndCopyDatabaseService
import com.sylerel.medical.app.ui.features.import_export_rows.ExportImportDialogFragment.ProgressStatus
import com.sylerel.medical.app.utils.TextUtils
import com.sylerel.medical.app.utils.compress.CompressHelper
import io.requery.android.database.sqlite.SQLiteDatabase
import io.requery.android.database.sqlite.SQLiteDatabaseConfiguration
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app: MyApplication = ApplicationProvider.getApplicationContext()
    private val resolver get() = app.contentResolver
    private val paracetamol = "x-data://en.dbpedia.org/resource/Paracetamol"

    /**
     * Appends a path and an optional query to the provider's base URI, for example
     * uri("favorites", "?favorites=true").
     */
    private fun uri(path: String, query: String = "") =
        Uri.parse("${RefContentContract.BASE_CONTENT_URI}/$path$query")

    /**
     * Reads column 0 of every row, then closes the cursor; a null cursor fails on !!.
     */
    private fun ids(c: Cursor?): List<Int> =
        c!!.use { generateSequence { if (it.moveToNext()) it.getInt(0) else null }.toList() }

    @Before
    fun unpack() {
        // The service unpacks res/raw/base and res/raw/fts and reports the end by broadcast.
        unpackContent()
        // The last broadcast must carry the finish status; the -1 default means no status extra
        // was sent.
        val status = shadowOf(app).broadcastIntents.last()
        assertEquals(UnzipAndCopyDatabaseService.PROCESS_STATUS_FINISH,
            status.getIntExtra(UnzipAndCopyDatabaseService.STATUS_PROCESS, -1))
    }

    @After
    fun close() = RefContentDBHelper.close()

    @Test
    fun providerAndRepoAnswerOnSampleContent() {
        // Starting state of the sample content: eight titles, with only article 2 in favorites.
        assertEquals((1..8).toList(), ids(resolver.query(RefContentContract.Titles.CONTENT_TITLES_URI, null, null, null, null)))
        assertEquals(listOf(2), ids(resolver.query(uri("favorites", "?favorites=true"), null, null, null, null)))
        assertEquals(listOf(1, 2), ids(resolver.query(uri("categories"), null, null, null, null)))
        assertEquals(listOf(2, 5, 8), ids(resolver.query(uri("categories", "?category_id=2"), null, null, null, null)))
        // Detail: Ref/KwRef unpacked from the dictionary-compressed block 2 (shared by articles 5-8).
        val detail = Detail(app, 6, true)
        assertTrue(detail.definition.startsWith("<p>Influenza") && detail.definition.endsWith("</details>"))
        assertEquals("flu, virus, vaccine", detail.keywords)
        // A black theme background reaches the page as six hex digits.
        assertTrue(detail.getHTML(ContextThemeWrapper(app, android.R.style.Theme_Black), emptyList()).contains("background-color:#000000>"))
        assertEquals(2, RepoImages.getImagesInfo4Item(app, 5).size)
        assertEquals("Handwashing", RepoItems.getListVideoLinks(5).single().title)
        // Here toggleFavorite returns true, and article 4 joins 2 in the favorites query.
        assertTrue(Favorite.toggleFavorite(app, 4))
        assertEquals(listOf(2, 4), ids(resolver.query(uri("favorites", "?favorites=true"), null, null, null, null)))
        // An insert on history_iem/<id> with no values records article 3 in history.
        resolver.insert(uri("history_iem/3"), null)
        assertEquals(listOf(3), ids(resolver.query(RefContentContract.History.CONTENT_HISTORY_URI, null, null, null, null)))
        RepoItems.addWatchLaterByLink(paracetamol)
        assertEquals(listOf(1), ids(resolver.query(RefContentContract.WatchLater.CONTENT_WATCH_LATER_URI, null, null, null, null)))
        assertEquals("https://example.org/wiki/Paracetamol", RepoItems.getLinkInfo(paracetamol)!!.externalUrl)
        // The name search finds article 5 by "washing", and the full-text search finds article 6
        // by "hemagglutinin".
        assertEquals(listOf(5), ids(resolver.query(uri("search", "?filter=washing&search_by_name=1"), null, null, null, null)))
        assertEquals(listOf(6), ids(resolver.query(uri("search", "?filter=hemagglutinin&search_by_fulltext=1"), null, null, null, null)))
    }

    @Test
    fun exportAndImportLists() = runBlocking {
        RepoItems.addWatchLaterByLink(paracetamol)
        val file = File(app.cacheDir, "data_read_later.txt")
        // toList() collects the whole flow, so the file is complete before it is read.
        ExportImportLists.exportData(TypeExport.WATCH_LATER, app, Uri.fromFile(file)).toList()
        assertEquals(listOf("watch_later", "1, source://app.example/$paracetamol"), file.readLines())
        // The list is cleared, so the id found afterwards comes from the import.
        RepoItems.db.clearWatchLaterList()
        ExportImportLists.importData(TypeExport.WATCH_LATER, app, Uri.fromFile(file)).toList()
        assertEquals(listOf(1), ids(RepoItems.watchLaterList()))
        // A collector that stops after the first status ends either flow without an error.
        assertEquals(ProgressStatus.InProgress(1, 1), ExportListsFlow(app, Uri.fromFile(file), TypeExport.WATCH_LATER).progress().first())
        assertEquals(ProgressStatus.InProgress(1, 1), ImportListsFlow(app, Uri.fromFile(file), TypeExport.WATCH_LATER).progress().first())
    }

    @Test
    fun appUpdateIsSaved() = runBlocking {
        // StaticData is process-wide, so its two version fields are saved here and restored in
        // finally for later tests.
        val kept = listOf(StaticData.currentAppVersion, StaticData.previousAppVersion)
        val sp = PreferenceManager.getDefaultSharedPreferences(app)
        sp.edit().putString("lang", "en").putInt("fontSize", 15).putString("theme", "0")
            .putLong("datefirststart", StaticData.dateFirstStart).putBoolean("images_offline", false)
            .putString("currentAppVersion", "1.0.38.1").commit()
        try {
            // coroutineScope returns only after every child that loadStaticData launched in it has
            // finished.
            coroutineScope { loadStaticData(app, this) }
            // The stored old version moves to previousAppVersion, and currentAppVersion takes the
            // new value.
            assertEquals(listOf("1.0.39.205", "1.0.38.1"),
                listOf(sp.getString("currentAppVersion", null), sp.getString("previousAppVersion", null)))
        } finally {
            StaticData.currentAppVersion = kept[0]
            StaticData.previousAppVersion = kept[1]
        }
    }

    @Test
    fun upgradeKeepsUserLists() {
        Favorite.toggleFavorite(app, 4)
        resolver.insert(uri("history_iem/3"), null)
        RepoItems.addWatchLaterByLink(paracetamol)
        val db = RepoItems.db
        // The rows are written first so the upgrade has something to keep; the helper is then
        // closed so the file can be opened directly and its dbversion set to '0'.
        db.close()
        // An older content database: its version is below BuildConfig.DATABASE_VERSION.
        SQLiteDatabase.openDatabase(SQLiteDatabaseConfiguration(File(db.DB_PATH, db.getDB_NAME()).path, 2), null, null)
            .apply { execSQL("UPDATE parameters SET ParameterValue='0' WHERE ParameterName='dbversion'") }.close()
        // With the lowered dbversion, initDatabase treats the file as older content; the progress
        // callback is not needed here.
        db.initDatabase(object : ProcessNotify {
            override fun setProgress(nameStep: String, progress: Int) {}
        })
        // After the upgrade the version reads 1, and the favorites, history and watch-later rows
        // are unchanged.
        assertEquals(1, db.version)
        assertEquals(listOf(2, 4), ids(resolver.query(uri("favorites", "?favorites=true"), null, null, null, null)))
        assertEquals(listOf(3), ids(resolver.query(RefContentContract.History.CONTENT_HISTORY_URI, null, null, null, null)))
        assertEquals(listOf(1), ids(RepoItems.watchLaterList()))
    }

    @Test
    fun rules() {
        // Block header: low 4 bits type, upper 28 bits decompressed size, little-endian.
        val header = CompressHelper.BitStructure().apply { setCompressionType(1); setDataSize(1234) }
        // 1234 is 0x4D2; shifted up 4 bits and joined with type 1 it becomes 0x4D21, stored low
        // byte first as 21 4D 00 00.
        assertEquals(listOf<Byte>(0x21, 0x4D, 0, 0), header.toByteArray().toList())
        // Search tiers: near phrase, prefix and stemmed terms; the definition filter covers all terms.
        val sql = TextUtils.buildSearchSqlOnlyName("hand washing", { w, _ -> listOf(w) }, 1, false)
        assertTrue(sql.contains("MATCH 'NEAR(hand washing,25)'") && sql.contains("MATCH 'hand* OR washing*'")
                && sql.contains("MATCH 'hand* OR wash*'"))
        // The hyphen splits the input into two prefixed terms under the definition column.
        assertEquals("definition: (heart* OR attack*)", TextUtils.parseAndPrefix("heart-attack", false))
        // Spellcheck with no variant for any word adds no branch and no separate query.
        val noVariants = { _: String, _: Int -> emptyList<String>() }
        // The two calls differ only in the fourth flag; with no variants, both must produce the
        // same SQL.
        assertEquals(TextUtils.buildSearchSql("hand washing", noVariants, 1, false, false),
            TextUtils.buildSearchSql("hand washing", noVariants, 1, true, false))
        assertEquals("", TextUtils.buildSearchSqlSpellcheck("hand washing", noVariants, 1, false))
        // A damaged compressed resource fails the copy.
        assertThrows(IOException::class.java) {
            // Sixty-four repeated bytes are not a valid compressed stream, so the copy must throw
            // IOException.
            CompressHelper.readRawResourceToOutputStream(ByteArrayInputStream(ByteArray(64) { 7 }), ByteArrayOutputStream())
        }
        // Import lines: "<langId>, source://app.example/<url>".
        val (lang, url) = ExportImportLists.regexLine.matchEntire("1, source://app.example/Hand_washing")!!.destructured
        assertEquals(listOf("1", "Hand_washing"), listOf(lang, url))
    }
}
