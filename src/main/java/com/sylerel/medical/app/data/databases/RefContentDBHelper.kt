/*
 * Keeps the app's reference SQLite database and a separate full-text-search database as files in
 * the app's external files directory, or in internal storage when no external one is available.
 * Both files are unpacked from raw resources. initDatabase and initFTS either make a fresh copy or
 * compare the stored version with BuildConfig.DATABASE_VERSION and replace the file when it is
 * older. Replacing the main file saves favorites, watch-later and history rows in memory first,
 * then writes them into the new file. Both connections live in the m_database and m_fts fields,
 * which openDataBase and openFTS open lazily under the instance lock; close() shuts both, and the
 * query methods hand back open cursors that the caller must close.
 */
package com.sylerel.medical.app.data.databases

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.Cursor
import android.database.SQLException
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylerel.medical.app.BuildConfig
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.contracts.RefContentContract
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.data.unzip.ProcessNotify
import com.sylerel.medical.app.ui.common.LocaleHelper
import com.sylerel.medical.app.ui.detailscreen.LinkInfo
import com.sylerel.medical.app.ui.mainscreen.widgets.TypeRow
import com.sylerel.medical.app.utils.FeaturesUtils
import com.sylerel.medical.app.utils.FileHelper
import com.sylerel.medical.app.utils.LangHelper
import com.sylerel.medical.app.utils.Log
import com.sylerel.medical.app.utils.TextUtils
import com.sylerel.medical.app.utils.compress.CompressHelper
import io.requery.android.database.sqlite.SQLiteCustomExtension
import io.requery.android.database.sqlite.SQLiteDatabase
import io.requery.android.database.sqlite.SQLiteDatabaseConfiguration
import io.requery.android.database.sqlite.SQLiteFunction
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The constructor is private, so instances come only from getInstance. When context is null, or
 * neither files directory is available, DB_PATH is never assigned, and any later read of it throws
 * UninitializedPropertyAccessException.
 */
class RefContentDBHelper private constructor(context: Context?) {
    /**
     * Connection to the main per-language database file. Many methods dereference it with !!, so
     * openDataBase must have run first. Once set, the field is never reset to null; openDataBase
     * replaces it when it is found closed.
     */
    private var m_database: SQLiteDatabase? = null
    /**
     * Connection to the full-text-search file. openFTS attaches the main database file to it under
     * the alias dict.
     */
    private var m_fts: SQLiteDatabase? = null
    private val TAG = "RefContentDBHelper"
    /**
     * Directory that holds the main database file, the legacy base.db and the fts file.
     */
    lateinit var DB_PATH: File

    init {
        Log.isLevelEnabled(android.util.Log.DEBUG)
        if (context != null) {
            // Prefers the external app-specific directory (getExternalFilesDir(null)) and falls
            // back to internal filesDir when that returns null.
            val filesDir: File? = context.getExternalFilesDir(null) ?: context.filesDir
            if (filesDir != null) {
                DB_PATH = filesDir
                if (Log.isLevelEnabled(android.util.Log.INFO)) {
                    DB_PATH.absolutePath
                }
            }
        }
    }

    /**
     * Копирует базу FTS из raw-ресурса вместо локальной БД
     * Выполняется путем копирования потока байтов.
     * */
    @Throws(IOException::class)
    private fun copyFTSFromZipFile(notify: ProcessNotify) {
        Log.isLevelEnabled(android.util.Log.INFO)
        MyApplication.resetAppAndContext()
        val myContext = MyApplication.appContext
        // Looks up a raw resource named fts by name inside the package that
        // FeaturesUtils.getFtsModulePackage() returns. When the resource is missing, getIdentifier
        // returns 0 and openRawResource(0) throws before any output file is touched.
        val id = myContext.resources.getIdentifier("fts", "raw", FeaturesUtils.getFtsModulePackage())
        Log.isLevelEnabled(android.util.Log.INFO)
        val myInput: InputStream = myContext.resources.openRawResource(id)
        val fts = File(DB_PATH, FTS_NAME)
        // FileOutputStream creates or truncates the target file here. If the copy then fails, the
        // file is partial, which is why the catch block deletes it.
        val myOutput: OutputStream = FileOutputStream(fts.absolutePath)
        try {
            val appName = MyApplication.appContext.resources.getString(R.string.unpackProgressMessageFTS)
            // Only two progress values are ever reported, 0 before the transfer and 100 after it,
            // with the same message both times.
            notify.setProgress(appName, 0)
            // Passes both streams and the 64 KiB buffer size to CompressHelper, which fills the
            // fts file from the resource.
            CompressHelper.readRawResourceToOutputStream(myInput, myOutput, BUFFER_SIZE_FOR_UNPACK)
            notify.setProgress(appName, 100)
        } catch (exc: Throwable) {
            // Removing the partial file makes isFTSExists false, so the next initFTS makes a full
            // copy instead of reading a broken file. The original throwable is rethrown unchanged.
            Log.e("UNZIP", exc) { "cant copy fts database" }
            try {
                fts.delete()
            } catch (ex: Exception) {
                Log.e("UNZIP", ex) { "cant delete fts database" }
            }
            throw exc
        } finally {
            Log.isLevelEnabled(android.util.Log.INFO)
            //закрываем потоки
            myOutput.flush()
            myOutput.close()
            myInput.close()
        }
        Log.isLevelEnabled(android.util.Log.INFO)
    }

    /**
     * Копирует базу из raw-ресурса вместо локальной БД
     * Выполняется путем копирования потока байтов.
     * */
    @Throws(IOException::class)
    private fun copyFromZipFile(processNotify: ProcessNotify) {
        MyApplication.resetAppAndContext()

        val myContext = MyApplication.appContext
        // Runs before the output stream is opened, so the new database file is written into a
        // directory that has already been processed by clearDirectory.
        FileHelper.clearDirectory(DB_PATH)

        if (Log.isLevelEnabled(android.util.Log.INFO)) {
            DB_PATH.toString()
        }
        val myInput: InputStream = myContext.resources.openRawResource(R.raw.base)
        // The target name comes from getDB_NAME, so with language id 3 the resource is written to
        // base_3.db and never to the legacy base.db.
        val outf = File(DB_PATH, getDB_NAME())
        val myOutput: OutputStream = FileOutputStream(outf.absolutePath)
        try {
            Log.isLevelEnabled(android.util.Log.INFO)
            val appName = MyApplication.appContext.resources.getString(R.string.unpackProgressMessage)
            processNotify.setProgress(appName, 0)
            CompressHelper.readRawResourceToOutputStream(myInput, myOutput, BUFFER_SIZE_FOR_UNPACK)
            processNotify.setProgress(appName, 100)
        } catch (exc: Throwable) {
            Log.e("UNZIP", exc) { "cant copy database" }
            try {
                outf.delete()
            } catch (ex: Exception) {
                Log.e("UNZIP", ex) { "cant delete database" }
            }
            throw exc
        } finally {
            //закрываем потоки
            myOutput.flush()
            myOutput.close()
            myInput.close()
        }
    }

    /**
     * Удаление старой БД
     */
    private fun deleteOldDatabase() {
        // удаление старой БД
        try {
            // Deletes the file under the current per-language name, not the legacy base.db.
            val outf = File(DB_PATH, getDB_NAME())
            if (Log.isLevelEnabled(android.util.Log.INFO)) {
                outf.toString()
            }
            // File.delete returns false when the file is missing or cannot be removed.
            // Context.deleteFile is then tried with the bare name, which resolves against the
            // app's internal files directory, the fallback location for DB_PATH.
            if (!outf.delete()) {
                Log.isLevelEnabled(android.util.Log.INFO)
                MyApplication.appContext.deleteFile(outf.getName()) // пробуем удалить базу в папке data/files
                Log.isLevelEnabled(android.util.Log.INFO)
            }
        } catch (exc: Exception) {
            // Deletion errors are only logged. The caller goes on to copy a fresh file either way.
            Log.e("UNZIP", exc) { "cant delete old database" }
        }
    }

    /**
     * Получение имен всех файлов в каталоге
     *
     * @param currentTypeFiles
     */
    fun getAllFileNames(currentTypeFiles: File): String {
        // Returns the entry names joined by ", ", for example "base_1.db, fts_1.db". Returns an
        // empty string when the path is not a directory or listFiles yields null.
        val allFiles: ArrayList<String> = ArrayList<String>()
        if (currentTypeFiles.exists() && currentTypeFiles.isDirectory) {
            val files = currentTypeFiles.listFiles()
            if (files != null) {
                for (file in files) {
                    allFiles.add(file.name)
                }
            }
        }
        return allFiles.joinToString(", ")
    }

    /**
     * Recomputed on every call from LangHelper.getLangId(), so a language change switches to
     * another file. For example, id 2 gives "base_2.db".
     */
    fun getDB_NAME(): String {
        return String.format(LocaleHelper.getCurrentLocale(), DB_TEMPL_NAME, LangHelper.getLangId())
    }


    /**
     * Same scheme as getDB_NAME using fts_%d.db, so id 2 gives "fts_2.db".
     */
    val FTS_NAME: String
        get() = String.format(LocaleHelper.getCurrentLocale(), FTS_TEMPL_NAME, LangHelper.getLangId())

    /**
     * Returns the legacy base.db when that file exists, otherwise the per-language name. Its only
     * caller, openDataBase, checks for the legacy file first, so there it always yields base.db.
     */
    private fun getPrevDBName(): String {
        val dbName: String = getDB_NAME()
        val dbNamePrev = DB_NAME


        if (File(
                DB_PATH,
                dbNamePrev
            ).exists()
        ) {
            return dbNamePrev
        } else return dbName
    }

    /**
     * Opens the main database and first checks sqlite_master for a parameters table, so an old
     * file without that table yields 1 instead of throwing. The finally block calls close(), which
     * shuts both connections, so callers must reopen before querying.
     */
    val version: Int
        get() {
            var result = 1
            openDataBase()
            try {
                var c: Cursor? = null
                try {
                    c = m_database!!.query(
                        "select * from sqlite_master where type='table' and tbl_name='parameters'"
                    )
                    if (c.moveToFirst()) {
                        // The first cursor is closed before the variable is reused. Setting it to
                        // null afterwards stops the close on the line after the try from closing
                        // it a second time.
                        c.close()
                        c = m_database!!.query(
                            "select ParameterValue from parameters where ParameterName='dbversion'"
                        )
                        if (c.moveToFirst()) result = c.getInt(0)
                        c.close()
                        c = null
                    }
                } catch (e: Throwable) {
                    // The failing cursor is closed and the error rethrown. The outer finally still
                    // closes the connections.
                    c?.close()
                    throw e
                }
                c?.close()
            } finally {
                close()
            }
            return result
        }

    /**
     * Unlike version, this does not check that the parameters table exists. A file without it
     * makes query throw, and the exception reaches the caller after close() has run.
     */
    fun getVersionFTS(): Int {
        var result = 1
        Log.isLevelEnabled(android.util.Log.INFO)
        openFTS()
        try {
            val cDetail = m_fts!!.query(
                "select ParameterValue from parameters where ParameterName='dbversion'"
            )
            // use closes the cursor. A missing dbversion row yields the default 1.
            result = cDetail.use { if (cDetail.moveToFirst()) cDetail.getInt(0) else 1 }
        } finally {
            close()
        }
        Log.isLevelEnabled(android.util.Log.INFO)
        return result
    }

    private fun isDatabaseExists(): Boolean {
        val dbName: String = getDB_NAME()
        return File(DB_PATH, dbName).exists()
    }

    private fun isFTSExists(): Boolean {
        val ftsName: String = FTS_NAME
        return File(DB_PATH, ftsName).exists()
    }

    /**
     * True when the legacy single-file base.db is still present in DB_PATH.
     */
    private fun isVersPrev1DatabaseExists(): Boolean {
        val dbName = DB_NAME
        return File(DB_PATH, dbName).exists()
    }

    /**
     * Reads the blob stored in row 0 of dictionary_compression and hands it to
     * CompressHelper.loadDic. If the row is missing, nothing is loaded. Both connections are
     * closed afterwards.
     */
    private fun loadCompressDictionary() {
        // Загрузим словарь сжатия из таблицы dictionary_compression
        val c: Cursor?
        openDataBase()
        try {
            c = m_database!!.query(
                "select Data from dictionary_compression where _id=0"
            )
            c.use {
                if (c.moveToFirst()) {
                    val dic: ByteArray = c.getBlob(0)
                    CompressHelper.loadDic(dic)
                }
            }
        } finally {
            close()
        }
    }

    /**
     * Each byte is printed as two uppercase hex digits joined by dashes. Formatter treats a
     * negative Byte as unsigned, so the bytes 0x0A and -1 give "0A-FF". An empty array gives "".
     */
    private fun formatBytesToHex(byteArray: ByteArray): String {
        // Convert to hex format for better readability in logs
        val sb = StringBuilder()
        for (i in byteArray.indices) {
            sb.append(String.format("%02X", byteArray[i]))
            if (i < byteArray.size - 1) {
                sb.append("-")
            }
        }
        return sb.toString()
    }

    private fun printKeyHash(context: Context) {
        try {
            val signatures: Array<Signature> = context.packageManager.getPackageInfo(
                context.getPackageName(),
                PackageManager.GET_SIGNATURES
            ).signatures!!
            for (signature in signatures) {
                val md = MessageDigest.getInstance("SHA-256")
                md.update(signature.toByteArray())
                val signatureHashBytes = md.digest()
                val keyHash = formatBytesToHex(signatureHashBytes)
                Log.isLevelEnabled(android.util.Log.DEBUG)
            }
        } catch (e: Exception) {
            Log.e("KeyHash:", e) { "cant print key hash" }
        }
    }

    /**
     * Works on the FTS connection and falls back to searchByName when m_fts was never opened. Any
     * exception closes the cursor, reports the filter and the built SQL to Crashlytics, and
     * returns null.
     */
    private fun searchByFulltext(searchFilter: String, searchByName: Boolean): Cursor? {
        var sql: String? = null
        var c: Cursor? = null
        var result: Cursor? = null
        try {
            openFTS()
            val db: SQLiteDatabase = m_fts ?: return searchByName(searchFilter)

            // Получить настройки опечаток для текущей локали
            val config = MyApplication.get().remoteConfig.getConfigSpellcheck()
            // When spellcheck is enabled, each call builds a SpellcheckFunction over the FTS
            // connection to produce candidate spellings for a word in a language. Otherwise the
            // word itself is the only candidate.
            val spellcheckSearch = { word: String, lang: Int -> if (config.isEnabled) SpellcheckFunction(db, config)(word, lang) else listOf(word) }
            val isSpellcheckEnabled = MyApplication.get().remoteConfig.getConfigSpellcheck().isEnabled
            sql = TextUtils.buildSearchSql(
                searchFilter,
                spellcheckSearch,
                LangHelper.getLangIdByLocal(StaticData.lang),
                isSpellcheckEnabled,
                searchByName
            )
            // An empty SQL string from the builder means there is nothing to match, so the caller
            // gets every dictionary title instead.
            if (android.text.TextUtils.isEmpty(sql)) {
                return getAllTitles(false)
            }
            // Because openFTS attached the main file as dict, the built SQL can reach
            // main-database tables through that alias. Reading c.count on the next line runs the
            // query, so SQL errors surface inside this try.
            c = db.query(sql)
            // A second spellcheck-only query runs only when the first found nothing and the remote
            // config asks for a separate query; with no variant for any word its SQL is "", and the
            // empty result stays.
            val spellcheckSql = if (c.count == 0 && isSpellcheckEnabled && config.isSeparateQuery)
                TextUtils.buildSearchSqlSpellcheck(
                    searchFilter,
                    spellcheckSearch,
                    LangHelper.getLangIdByLocal(StaticData.lang),
                    searchByName
                ) else ""
            if (spellcheckSql.isNotEmpty()) {
                // Если первоначального запроса не дал результата, и в настройках указаны опечатки - сделаем дополнительный запрос
                c.close()
                c = db.query(spellcheckSql)
                // getCount makes the cursor run the second query right away, so an error is caught
                // and reported here rather than at the caller.
                c.getCount()
            }
            // The cursor is returned open, and the caller is responsible for closing it.
            result = c
        } catch (e: Exception) {
            c?.close()
            FirebaseCrashlytics.getInstance().setCustomKey("searchFilter", searchFilter)
            if (sql != null) FirebaseCrashlytics.getInstance().setCustomKey("sql", sql)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return result
    }

    /**
     * Поиск по имени заголовка в таблице словаря
     *
     * @param searchFilter
     */
    private fun searchByName(searchFilter: String): Cursor? {
        // Uses the main connection but does not open it. If openDataBase has never succeeded, it
        // returns null.
        var c: Cursor? = null
        var sql = ""
        try {
            val config = MyApplication.get().remoteConfig.getConfigSpellcheck()
            val db = m_database
            if (db == null) {
                return c
            }
            // Same candidate rule as in searchByFulltext, except the SpellcheckFunction runs
            // against the main database.
            val spellcheckSearch = { word: String, lang: Int -> if (config.isEnabled) SpellcheckFunction(db, config)(word, lang) else listOf(word) }
            val isSpellcheckEnabled = MyApplication.get().remoteConfig.getConfigSpellcheck().isEnabled
            sql = TextUtils.buildSearchSqlOnlyName(
                searchFilter,
                spellcheckSearch,
                LangHelper.getLangIdByLocal(StaticData.lang),
                isSpellcheckEnabled
            )
            // An empty SQL string again falls back to the full title list.
            if (android.text.TextUtils.isEmpty(sql)) {
                return getAllTitles(false)
            }
            c = db.query(sql)
            // Reading count runs the query now, so SQL errors reach the catch block below.
            c?.count
            return c
        } catch (e: Exception) {
            Log.e(TAG, e) { "search by name failed" }
            c?.close()
            val firebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            firebaseCrashlytics.setCustomKey("searchFilter", searchFilter)
            firebaseCrashlytics.setCustomKey("sql", sql)
            firebaseCrashlytics.recordException(e)
            return null
        }
    }

    /**
     * Обновление БД
     */
    @Throws(IOException::class)
    private fun upgrade(processNotify: ProcessNotify) {
        Log.isLevelEnabled(android.util.Log.INFO)
        // The version getter opens and then closes both connections. For example, a stored 5 with
        // DATABASE_VERSION 6 triggers upgradeFromPrev, while a stored 6 leaves the file untouched.
        val versDb = version
        Log.isLevelEnabled(android.util.Log.INFO)
        if (versDb < BuildConfig.DATABASE_VERSION.toInt()) {
            upgradeFromPrev(versDb, processNotify)
        }
        Log.isLevelEnabled(android.util.Log.INFO)
    }

    @Throws(IOException::class)
    private fun upgradeFTS(notify: ProcessNotify) {
        val versDb = getVersionFTS()
        Log.isLevelEnabled(android.util.Log.INFO)
        // An older FTS file is simply overwritten in place by copyFTSFromZipFile, with no data
        // carried over.
        if (versDb < BuildConfig.DATABASE_VERSION.toInt()) {
            copyFTSFromZipFile(notify)
        }
    }

    /**
     * Обновление БД
     */
    @Throws(IOException::class)
    private fun upgradeFromPrev(dbVersionOld: Int, processNotify: ProcessNotify) {
        Log.isLevelEnabled(android.util.Log.INFO)
        // openDataBase picks base.db when the legacy file exists, so user data is read from
        // whichever file is currently in use.
        openDataBase()
        var favoriteUrls: MutableCollection<FavoriteItem> = mutableListOf<FavoriteItem>()
        var dbWatchLater: MutableCollection<LinkInfo> = mutableListOf<LinkInfo>()
        var hisory: MutableCollection<String> = mutableListOf<String>()
        var cDetail: Cursor? = null
        // обеспечим, что курсор будет закрыт в любом случае

        try {
            // избранное
            cDetail = favoritesUrls()
            val appName = MyApplication.appContext.resources.getString(R.string.unpackProgressMessage)
            // Reports progress 1 before user data is read. copyFromZipFile later reports 0 and 100
            // with the same message.
            processNotify.setProgress(appName, 1)
            // Column 0 is Lang and column 1 is Url, as selected by favoritesUrls. Favorites from
            // every language are kept.
            if (cDetail != null && cDetail.moveToFirst()) {
                do {
                    val langId: Int = cDetail.getInt(0)
                    Log.isLevelEnabled(android.util.Log.DEBUG)
                    val url = FavoriteItem()
                    url.langId = langId
                    url.url = cDetail.getString(1)
                    favoriteUrls.add(url)
                } while (cDetail.moveToNext())
            }
            cDetail?.close()
            cDetail = watchLaterList

            // добавляем в коллекцию для восстановления
            if (cDetail != null && cDetail.moveToFirst()) {
                do {
                    // RepoItems.getLinkInfo builds a LinkInfo from the row. Only its linkUrl is
                    // used when restoring.
                    val item = RepoItems.getLinkInfo(cDetail)
                    dbWatchLater.add(item)
                } while (cDetail.moveToNext())
            }
            cDetail?.close()
            // historyUrls returns only the current language's entries, newest first and capped at
            // BuildConfig.HISTORY_LIMIT, so older entries and those of other languages are not
            // carried into the new file.
            cDetail = historyUrls()
            // добавляем в коллекцию для восстановления
            if (cDetail != null && cDetail.moveToFirst()) {
                do {
                    val line = cDetail.getString(0)
                    hisory.add(line)
                } while (cDetail.moveToNext())
            }
        } catch (exc: Exception) {
            Log.e("UNZIP", exc) { "cant read user data before upgrade" }
        }
        // The favorites and watch-later cursors are closed before the next is read; this closes
        // the last one.
        cDetail?.close()
        // удаляем старую базу и делаем копию из ресурсов
        deleteOldDatabase()
        // An exception from the copy propagates out of the upgrade, and none of the collected data
        // is restored.
        copyFromZipFile(processNotify)
        // Closing and reopening points m_database at the freshly copied file before any restore
        // writes.
        close()
        openDataBase()
        try {
            // Each restore is wrapped on its own, so one failing item does not stop the rest. A
            // favorite whose Lang and Url no longer match any row updates nothing.
            for (item in favoriteUrls) {
                try {
                    addFavorite(item)
                } catch (exc: Exception) {
                    Log.e(TAG, exc) { "cant restore favorite" }
                }
            }
            for (item in dbWatchLater) {
                try {
                    // The id is looked up again in the new file's linksInfo by LinkUrl, instead of
                    // reusing the id read from the old file.
                    addWatchLaterByUrl(item.linkUrl)
                } catch (exc: Exception) {
                    Log.e(TAG, exc) { "cant restore watch later" }
                }
            }
            // History was read newest first: added from the oldest, it keeps its order.
            for (item in hisory.reversed()) {
                try {
                    addHistoryByUrl(item)
                } catch (exc: Exception) {
                    Log.e(TAG, exc) { "cant restore history" }
                }
            }
        } finally {
            Log.isLevelEnabled(android.util.Log.INFO)
            // Only the main connection is closed here. m_fts is left as it was.
            m_database.let { it?.close() }
        }
        Log.isLevelEnabled(android.util.Log.INFO)
    }

    /**
     * Requires an open main connection. LIMIT 1 means only the newest history row is compared, so
     * opening A twice in a row adds one row, while A, B, A adds three.
     */
    fun add2history(idItem: Int): Uri {

        val sql = String.format(
            "SELECT %s, %s FROM %s ORDER BY %s DESC LIMIT 1",
            "itemId",
            "_id",
            "history",
            "_id"
        )

        m_database!!.query(sql).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val item = cursor.getInt(0)
                    if (item == idItem) {

                        // already exist - return url of last record
                        return ContentUris.withAppendedId(
                            RefContentContract.History.CONTENT_HISTORY_ITEM_URI,
                            cursor.getInt(1).toLong()
                        )
                    }
                } while (cursor.moveToNext())
            }
        }

        // add to table history
        val cv = ContentValues()
        cv.put("itemId", idItem)
        // SQLiteDatabase.insert returns -1 on failure, which would then appear as the id at the
        // end of the returned URI.
        val rowId: Long = m_database!!.insert("history", null, cv)
        return ContentUris.withAppendedId(RefContentContract.History.CONTENT_HISTORY_ITEM_URI, rowId)
    }

    /**
     * Matches by _id and returns the favorite URI for idDetail whether or not any row was updated.
     */
    fun addFavorite(idDetail: Int): Uri {
        val where: String = "_id=$idDetail"
        val updateValues = ContentValues()
        updateValues.put("is_favorites", 1)
        m_database!!.update("dictionary", updateValues, where, null)
        return ContentUris.withAppendedId(
            RefContentContract.Favorite.CONTENT_FAVORITE_URI,
            idDetail.toLong()
        )
    }

    /**
     * Matches by Lang and Url, which is how favorites saved before an upgrade are found in the new
     * file. It does nothing when the main connection is not open.
     */
    fun addFavorite(item: FavoriteItem) {
        val values = ContentValues()
        values.put("is_favorites", 1)
        val db = m_database ?: return
        db.beginTransaction()
        try {
            db.update(
                "dictionary",
                values,
                "Lang=? AND Url=?",
                arrayOf(item.langId.toString(), item.url)
            )
            // If update throws, this line is skipped, so endTransaction rolls back and the error
            // is only printed.
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Looks up the first dictionary row with this Url in any language. History gets a row only
     * when that item is not already present anywhere in it, unlike add2history, which checks only
     * the newest row.
     */
    fun addHistoryByUrl(linkUrl: String) {
        val db = m_database ?: return
        db.beginTransaction()
        try {
            //insert record id to history
            var c = db.rawQuery(
                "SELECT _id FROM dictionary WHERE Url = ?",
                arrayOf(linkUrl)
            )
            if (c.moveToFirst()) {
                val itemId = c.getLong(0)
                c.close()

                // if already exist do nothing
                c = db.rawQuery(
                    "SELECT itemId FROM history WHERE itemId = ?",
                    arrayOf(itemId.toString())
                )
                if (c.moveToFirst()) {
                    c.close()
                } else {
                    c.close()
                    // add to table history
                    val cv = ContentValues()
                    cv.put("itemId", itemId)
                    db.insert("history", null, cv)
                    // The transaction is marked successful only on the insert path. The other
                    // paths end in a rollback of a transaction that wrote nothing.
                    db.setTransactionSuccessful()
                }
            } else c.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Inserts the raw id without checking linksInfo. The result of insert is ignored, and nothing
     * happens when the connection is not open.
     */
    fun addWatchLater(id: Int) {
        val values: ContentValues = ContentValues()
        values.put("Id", id)
        m_database?.insert("watchLater", null, values)
    }

    fun addWatchLaterByUrl(linkUrl: String) {
        if (m_database == null) {
            return
        }
        m_database!!.beginTransaction()
        try {
            // INSERT ... SELECT adds one watchLater row for each linksInfo row with this LinkUrl,
            // and none when the URL is unknown, without raising an error.
            val sqlWatchLaterAdd = "\n                INSERT INTO watchLater (id) \n                SELECT _id FROM linksInfo WHERE LinkUrl=?\n              ".trimIndent()
            m_database!!.execSQL(sqlWatchLaterAdd, arrayOf(linkUrl))
            m_database!!.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            m_database!!.endTransaction()
        }
    }

    /**
     * Opens the main database if needed and deletes every history row in all languages.
     */
    fun clearHistory() {
        openDataBase()
        val strSQL = String.format(
            "delete from  %s",
            "history"
        )
        m_database!!.execSQL(strSQL)
    }

    /**
     * Opens the main database if needed and empties the whole watch-later list.
     */
    fun clearWatchLaterList() {
        openDataBase()
        val strSQL = String.format(
            "delete from  %s",
            "watchLater"
        )
        m_database!!.execSQL(strSQL)
    }

    /**
     * Закрытие БД
     */
    fun close() {
        // Uses the same instance lock as openDataBase and openFTS. Each close has its own try, so
        // a failure on one does not skip the other. The fields keep their closed objects, and the
        // open methods replace them because isOpen is false.
        synchronized(this) {
            try {
                m_database?.close()
            } catch (exc: Exception) {
                Log.e(TAG, exc) { "cant close database" }
            }
            try {
                m_fts?.close()
            } catch (exc: Exception) {
                Log.e(TAG, exc) { "cant close fts database" }
            }
        }
    }

    /**
     * Returns the number of rows changed, so 0 means no dictionary row has that _id.
     */
    fun delFavorite(idDetail: Int): Int {
        val where: String = "_id=$idDetail"
        val updateValues: ContentValues = ContentValues()
        updateValues.put("is_favorites", 0)
        return m_database!!.update(
            "dictionary",
            updateValues,
            where, null)
    }

    /**
     * Получить url-ссылки для всех избранных листьев
     *
     */
    fun favoritesUrls(): Cursor? {
        // Selects favorites from all languages and adds a constant TypeRowId column. Returns null
        // when the main connection was never opened.
        Log.isLevelEnabled(android.util.Log.INFO)
        val queryFav = String.format(
            "Select %s, %s, " + TypeRow.basicType.id + " as TypeRowId  FROM %s  WHERE %s > 0 ",
            "Lang",
            "Url",
            "dictionary",
            "is_favorites"
        )
        return m_database?.query(queryFav)
    }

    /**
     * Получить весь список заголовков
     *
     * @param isOnlyFavorites - признак показа только избранных
     */
    fun getAllTitles(isOnlyFavorites: Boolean): Cursor? {
        // Returns every dictionary row regardless of Lang. The WHERE clause is appended only for
        // the favorites-only view.
        var qsb = String.format(
            "SELECT %s, %s, %s, %s, %s, " + TypeRow.basicType.id + " as TypeRowId FROM %s",
            "_id",
            "Name",
            "is_favorites",
            "Ext",
            "SmallId",
            "dictionary"
        )
        if (isOnlyFavorites) {
            val strFav = String.format(
                " WHERE %s>0", "is_favorites"
            )
            qsb += strFav
        }
        return m_database?.query(qsb)
    }

    /**
     * Получить содержимое блока
     */
    fun getBlockContent(id: Int): Cursor {
        // The id is formatted straight into the SQL. The main connection must be open.
        val myContent = "SELECT  Content FROM blocks WHERE _id=$id"
        return m_database!!.query(myContent)
    }

    /**
     * Получить дочерние записи для выбранного раздела
     *
     * @param categoryId
     */
    fun getCategories(categoryId: Int): Cursor? {
        var categories: Cursor? = null
        // Id 0 lists the top-level categories, tagged with the CATEGORY_VIEW row type.
        if (categoryId == 0) { // список главных разделов
            categories = m_database?.query(
                ("\n            SELECT Id as _id,\n                   Name,                 \n                   "
                        + TypeRow.CATEGORY_VIEW.id + " as TypeRowId \n                   from categories\n        ").trimIndent()
            )
        } else { // список записей выбранного раздела
            // For any other id, a dictionary row matches when a row2categories rowid minus
            // URL_IAMGE_DELTA equals its _id, which means rowid equals _id plus that delta.
            categories = m_database?.query(
                ("\n            SELECT \n                _id,\n                Name,\n                is_favorites,\n                Ext,\n                SmallId,\n                "
                        + TypeRow.basicType.id
                        + " as TypeRowId \n            FROM dictionary c\n                INNER JOIN row2categories r on (r.rowid - "
                        + BuildConfig.URL_IAMGE_DELTA + ")=c._id and r.categoryid=" + categoryId + "\n            ").trimIndent()
            )
        }
        return categories
    }

    /**
     * Получить краткое описание выбранной записи
     *
     * @param idDetail
     */
    fun getDetail(idDetail: Int): Cursor {
        val queryDetail = String.format(
            "SELECT  %s, %s, %s, %s, %s, %s, %s, %s FROM %s WHERE %s=%s",
            "_id",
            "Name",
            "Ext",
            "SmallId",
            "Ref",
            "is_favorites",
            "Url",
            "KwRef",
            "dictionary", "_id", idDetail
        )
        // Returns one row or none for the given _id, across all languages.
        return m_database!!.query(queryDetail)
    }

    /**
     * Получить раздел БД с краткой информацией по переданному Url, если есть
     *
     * @param url
     */
    fun getDetailByUrl(url: String?): Cursor {
        // Restricted to the current language's Lang value. url.toString() turns a null url into
        // the text "null", which is then bound as the match value.
        val langId = LangHelper.getLangIdByLocal(StaticData.lang)
        val queryDetail = String.format(
            "SELECT  %s, %s, %s, %s, %s, %s, %s, %s FROM %s WHERE Lang = %s AND %s=?",
            "_id",
            "Name",
            "Ext",
            "SmallId",
            "Ref",
            "is_favorites",
            "Url",
            "KwRef",
            "dictionary",
            langId,
            "Url"
        )
        return m_database!!.rawQuery(queryDetail, arrayOf(url.toString()))
    }

    /**
     * Получить статус Избранное для записи
     *
     * @param idDetail
     * @param columns
     */
    fun getFavorite(idDetail: Int, columns: Array<String>?): Cursor {
        // A null or empty column array falls back to is_favorites alone. Otherwise the names are
        // joined into the select list as given.
        val columns = if (columns == null || columns.isEmpty()) arrayOf("is_favorites") else columns
        val strLiteres = TextUtils.strJoin(
            columns, ", "
        )
        val queryDetail = String.format(
            "SELECT %s FROM %s WHERE %s=%s ORDER BY %s",
            strLiteres,
            "dictionary",
            "_id",
            idDetail, "Name"
        )
        return m_database!!.query(queryDetail)
    }

    /**
     * Получить размер доступного свободного места в каталоге базы
     *
     * @return размер в МБ
     */
    fun getFreeSpace4Base(): Long {
        // Integer division truncates, so 5,500,000 free bytes give 5 MB. Any exception leaves the
        // result at 0.
        var megAvailable: Long = 0
        try {
            val path = DB_PATH.toString()
            val stat = File(path)
            val bytesAvailable = stat.freeSpace
            megAvailable = bytesAvailable / (1024 * 1024)
        } catch (e: Exception) {
        }
        return megAvailable
    }

    fun getSoundex(soundEx1: String, soundexPart: String): ByteArray? {
        return try {
            // Returns null when the main connection is not open, when no row comes back, or when
            // the query throws. The error is only logged.
            m_database?.rawQuery("SELECT soundex_2(?, ?)", arrayOf(soundEx1, soundexPart))?.use { c ->
                if (c.moveToFirst()) c.getBlob(0) else null
            }
        } catch (e: Exception) {
            Log.e(TAG, e) { "cant get soundex" }
            null
        }
    }

    /**
     * Runs on the IO dispatcher and opens the main database first. Subtracting URL_IAMGE_DELTA
     * from entity gives the dictionary _id, the reverse of the offset used in the join in
     * getCategories.
     */
    suspend fun getTitleByEntityId(entity: Int): Cursor = withContext(Dispatchers.IO) {
        openDataBase()
        m_database!!.query(
            "SELECT _id, Name, is_favorites, Ext, SmallId, " + TypeRow.basicType.id +
                    " as TypeRowId FROM dictionary WHERE _id=" + (entity - BuildConfig.URL_IAMGE_DELTA)
        )
    }

    /**
     * Runs on the IO dispatcher after opening the database and selects the dictionary row whose
     * _id equals id.
     */
    suspend fun getTitleById(id: Int): Cursor = withContext(Dispatchers.IO) {
        openDataBase()
        m_database!!.query(
            "SELECT _id, Name, is_favorites, Ext, SmallId, " + TypeRow.basicType.id +
                    " as TypeRowId FROM dictionary WHERE _id=" + id
        )
    }

    /**
     * The name is bound as a parameter, so it must match Name exactly, including case.
     */
    suspend fun getTitleByName(name: String): Cursor = withContext(Dispatchers.IO) {
        openDataBase()
        m_database!!.rawQuery(
            "SELECT _id, Name, is_favorites, Ext, SmallId, " + TypeRow.basicType.id +
                    " as TypeRowId FROM dictionary WHERE Name=?",
            arrayOf(name)
        )
    }

    /**
     * Получить последние открытые разделы БД в хронологии, если есть
     */
    val historyTitles: Cursor?
        get() {
            // Joins history to dictionary for the current language, newest first by history._id,
            // capped at HISTORY_LIMIT. Locale.US keeps the %d output in ASCII digits whatever the
            // device locale.
            val querySorted = String.format(
                Locale.US,
                ("\n                    SELECT %s.%s,  %s, %s, %s, %s, "
                        + TypeRow.basicType.id
                        + " as TypeRowId\n                    FROM %s \n                    INNER JOIN %s ON %s.%s=%s \n                    WHERE Lang = %s \n                    ORDER BY %s.%s DESC  \n                    LIMIT %d\n                ").trimIndent(),
                "dictionary",
                "_id",
                "Name",
                "is_favorites",
                "Ext",
                "SmallId",

                "history",
                "dictionary",
                "dictionary",
                "_id",
                "itemId",
                LangHelper.getLangIdByLocal(StaticData.lang),
                "history",
                "_id",
                BuildConfig.HISTORY_LIMIT
            )
            return m_database?.query(querySorted)
        }

    /**
     * Получить дополнительную информацию по связи по url
     *
     * @param url
     */
    fun getLinkInfo(url: String): Cursor {
        // The URL is bound as a parameter. Column _id is renamed to id in the result.
        val query =
            "SELECT  _id as id, LinkUrl, Type, Abstract, MainImage, ExternalUrl  FROM linksInfo  WHERE LinkUrl=?"
        return m_database!!.rawQuery(query, arrayOf(url))
    }

    /**
     * Получить список всех картинок для выбранного листа
     *
     * @param id листа
     * @return Cursor
     */
    fun getListImages4Item(id: Int): Cursor {
        // Filters urlimage by its own _id, which is set to the item id.
        val query = String.format(
            "SELECT  %s, %s, %s, %s FROM %s WHERE %s=%s",
            "_id",
            "urlFull",
            "urlSmall",
            "urlDescription",
            "urlimage",
            "_id", id
        )
        return m_database!!.query(query)
    }

    /**
     * Возвращает список ссылок на видео
     * @param id
     */
    fun getListVideoLinks(id: Int): Cursor? {
        // The video rows are found by rowid equal to URL_IAMGE_DELTA plus id. A query error
        // returns null instead of throwing.
        val myContent = """select LinkUrl, Abstract, MainImage,   ExternalUrl
from videoToLink v
inner join linksInfo l on l._id=v.linkId
where rowid=""".trimIndent() + BuildConfig.URL_IAMGE_DELTA.plus(id)

        return try {
            m_database?.query(myContent)
        } catch (ignored: Exception) { null }
    }

    val watchLaterList: Cursor?
        get() {
            // Column 0 is the stored watchLater Id, and the rows are sorted by LinkUrl. The
            // constant TypeRowId marks them as WATCH_LATER rows.
            val strSQL = ("\n            SELECT w.Id, LinkUrl, Type, \n                    Abstract, MainImage, ExternalUrl, l._id,\n                     "
                    + TypeRow.WATCH_LATER.id
                    + " as TypeRowId\n            FROM watchLater w\n            INNER JOIN linksInfo l ON l._id=w.id \n            ORDER BY LinkUrl\n            ").trimIndent()
            return m_database?.query(strSQL)
        }

    fun historyUrls(): Cursor? {
        // Returns only Url values of the current language, newest history row first, at most
        // HISTORY_LIMIT rows. It is used to save history before an upgrade.
        val querySorted = String.format(
            Locale.US,
            "SELECT %s FROM %s INNER JOIN %s ON %s.%s=%s WHERE Lang = %s ORDER BY %s.%s DESC  LIMIT %d",

            "Url",
            "history",
            "dictionary",
            "dictionary",
            "_id",
            "itemId",
            LangHelper.getLangIdByLocal(StaticData.lang),
            "history",
            "_id",
            BuildConfig.HISTORY_LIMIT
        )
        return m_database?.query(querySorted)
    }

    /**
     * Создание БД. При помощи этого метода создается пустая бд в папке проекта.
     * Затем при помощи метода, который копирует файл, база закачивается из ресурсов
     * вместо пустой бд
     */
    @Throws(IOException::class)
    fun initDatabase(processNotify: ProcessNotify) {
        Log.isLevelEnabled(android.util.Log.INFO)
        // Holds the instance lock for the whole install, the same lock the open methods take. A
        // legacy base.db wins over the per-language file when both exist.
        synchronized(this@RefContentDBHelper) {
            DB_PATH.mkdirs()
            // mkdirs returns false both when it fails and when the directory already exists, so
            // isDirectory separates those two cases.
            if (!DB_PATH.mkdirs()) {
                if (!DB_PATH.isDirectory) {
                    throw Error("Error can't create path")
                }
            }
            if (isVersPrev1DatabaseExists()) {
                Log.isLevelEnabled(android.util.Log.INFO)
                upgrade(processNotify) // обновляем БД предыдущей версии
            } else if (isDatabaseExists()) {
                Log.isLevelEnabled(android.util.Log.INFO)
                upgrade(processNotify) // обновляем БД
            } else {
                Log.isLevelEnabled(android.util.Log.INFO)
                val dbName: String = getDB_NAME()
                val file = File(DB_PATH, dbName) // Создание пустого файла
                file.createNewFile()
                try { // Пустая база закачивается из ресурсов
                    copyFromZipFile(processNotify)
                } catch (e: IOException) {
                    // An IOException from the copy is wrapped in an Error, which catch blocks for
                    // Exception do not intercept.
                    throw Error("Error copying database", e)
                }
            }
            // Загрузим данные по словарю
            loadCompressDictionary()
        }
        Log.isLevelEnabled(android.util.Log.INFO)
    }

    /**
     * Создание FTS модуля БД.
     * При помощи этого метода создается пустой файл в папке проекта.
     * Затем при помощи метода, который копирует файл, база закачивается из ресурсов
     * вместо пустой бд
     */
    @Throws(IOException::class)
    fun initFTS(notify: ProcessNotify) {
        if (Log.isLevelEnabled(android.util.Log.INFO)) {
            FTS_NAME
        }
        // Same lock as initDatabase. An existing file goes through the version check, and a
        // missing one is copied directly.
        synchronized(this@RefContentDBHelper) {
            if (isFTSExists()) {
                Log.isLevelEnabled(android.util.Log.INFO)
                upgradeFTS(notify)
            } else {
                Log.isLevelEnabled(android.util.Log.INFO)
                copyFTSFromZipFile(notify)
            }
        }
        Log.isLevelEnabled(android.util.Log.INFO)
    }

    /**
     * Установка или обновление модуля полнотекстового поиска.
     * Эмитит события прогресса через Flow.
     */
    fun installOrUpgradeFts(): Flow<Progress> = flow {
        // initFTS blocks until the copy is done and progress is collected into a list, so all
        // steps are emitted only afterwards; collectors see 0 and 100 together at the end.
        // A failed copy ends the steps with one that carries its message.
        val steps = ArrayList<Progress>()
        try {
            initFTS(object : ProcessNotify {
                override fun setProgress(message: String, progress: Int) {
                    steps.add(Progress(message, progress))
                }
            })
        } catch (e: IOException) {
            // Only IOException becomes a step, with progress 0, an empty message and the error
            // text. Other throwables reach the collector.
            steps.add(Progress("", 0, e.message ?: e.toString()))
        }
        for (step in steps) {
            emit(step)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Получения списка алфавита из таблицы альфавитных секций
     *
     * @return Cursor
     */
    fun loadRefs(): Cursor {
        // Opens the main database if needed and returns the alphabet sections ordered by Lang and
        // then OrderNum.
        openDataBase()

        val strNotFav = String.format(
            "SELECT %s, %s, %s FROM %s ORDER BY %s,  %s ASC",
            "Lang",
            "Letter",
            "Position",
            "alphabet_sections",
            "Lang",
            "OrderNum"
        )

        return m_database!!.query(strNotFav)
    }

    suspend fun needInstallFts(): Boolean = withContext(Dispatchers.IO) {
        // Checks only whether the current language's fts file exists. The version is not read.
        !isFTSExists()
    }

    suspend fun needInstallOrUpgradeBase(): Boolean = withContext(Dispatchers.IO) {
        // Short-circuit evaluation means version, which opens and then closes the database, is
        // read only when no legacy file exists and the current file does.
        isVersPrev1DatabaseExists() || !isDatabaseExists() || version < BuildConfig.DATABASE_VERSION.toInt()
    }

    suspend fun needInstallOrUpgradeFts(): Boolean = withContext(Dispatchers.IO) {
        // The FTS version is read only when the file exists, and reading it leaves both
        // connections closed.
        !isFTSExists() || getVersionFTS() < BuildConfig.DATABASE_VERSION.toInt()
    }

    @Throws(SQLException::class)
    fun openDataBase() {
        // Returns at once if the connection is already open. Opening failures are logged and sent
        // to Crashlytics rather than thrown, so m_database stays null or closed, and callers using
        // !! fail later.
        Log.isLevelEnabled(android.util.Log.DEBUG)
        synchronized(this@RefContentDBHelper) {
            if (m_database != null) {
                if (m_database!!.isOpen) {
                    return
                }
            }
            Log.isLevelEnabled(android.util.Log.DEBUG)
            try {
                var fileName: String = getDB_NAME()
                if (isVersPrev1DatabaseExists()) {
                    fileName =
                        getPrevDBName()
                }
                val file = File(DB_PATH, fileName)
                if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                    file.name
                }
                // Opens the legacy base.db when it exists, otherwise the current language's file.
                val configuration = SQLiteDatabaseConfiguration(
                    file.absolutePath,
                    2
                )
                // установим настройки для кастомного модуля spellfix
                configuration.customExtensions.add(
                    SQLiteCustomExtension("libspellfix3", "sqlite3_spellfix_init")
                )

                // функция lowerStr для перевода в нижний регистр
                configuration.functions.add(
                    SQLiteFunction("lowerStr", 1) { args, result ->
                        val inString = args.getString(0)!!
                        // Lowercasing with Locale.ROOT keeps lowerStr results independent of the
                        // device locale. For example, "ABC" always becomes "abc".
                        result.set(inString.lowercase(Locale.ROOT))
                    }
                )
                try {
                    // A previous connection object that is no longer open is closed before it is
                    // replaced.
                    m_database?.close()
                } catch (e: Exception) {
                    Log.e(TAG, e) { "cant close database before open" }
                }

                m_database = SQLiteDatabase.openDatabase(
                    configuration,
                    null,
                    null
                )
            } catch (exc: Throwable) {
                Log.e(TAG, exc) { "cant open database" }
                FirebaseCrashlytics.getInstance().recordException(exc)
            }
        }
    }

    /**
     * Открытие отдельной FTS базы
     */
    @Throws(SQLException::class)
    fun openFTS() {
        if (Log.isLevelEnabled(android.util.Log.INFO)) {
            FTS_NAME
        }
        synchronized(this@RefContentDBHelper) {
            if (m_fts != null) {
                // Returns at once if the FTS connection is already open. Failures are logged and
                // reported, not thrown.
                if ((m_fts!!.isOpen)) {
                    return
                }
            }
            try {
                val ftsName: String = FTS_NAME
                val fileFts = File(DB_PATH, ftsName)
                val configurationFts = SQLiteDatabaseConfiguration(
                    fileFts.absolutePath,
                    1
                )
                // установим настройки для кастомного модуля spellfix
                configurationFts.customExtensions.add(
                    SQLiteCustomExtension("libspellfix3", "sqlite3_spellfix_init")
                )

                try {
                    m_fts?.close()
                } catch (e: Exception) {
                    Log.e(TAG, e) { "cant close fts database " + FTS_NAME }
                }
                m_fts?.close()

                m_fts = SQLiteDatabase.openDatabase(configurationFts, null, null)

                val fileBase = File(DB_PATH, getDB_NAME())
                // Attaches the current language's main file, not the legacy base.db, under the
                // alias dict. The path is quoted inside the SQL text.
                m_fts!!.execSQL("ATTACH DATABASE '" + fileBase.absolutePath + "' AS dict")
            } catch (exc: Throwable) {
                Log.e("UNZIP", exc) { "cant open fts database" }
                FirebaseCrashlytics.getInstance().recordException(exc)
            }
        }
        Log.isLevelEnabled(android.util.Log.INFO)
    }

    fun removeWatchLater(id: Int) {
        // Deletes every watchLater row with this Id. The main connection must already be open.
        val strSQL = String.format(
            "delete from  %s where Id=%s",
            "watchLater",
            id
        )

        m_database!!.execSQL(strSQL)
    }

    fun search(
        searchFilter: String?,
        searchByName: Boolean,
        fulltextSearch: Boolean
    ): Cursor? {
        // A null or empty filter returns every title. For example, "Aspirin" is searched as
        // "aspirin" after lowercasing with Locale.ROOT.
        if (android.text.TextUtils.isEmpty(searchFilter)) {
            return getAllTitles(false)
        }
        var searchFilter = searchFilter
        searchFilter = searchFilter!!.lowercase(Locale.ROOT)
        return if (fulltextSearch) searchByFulltext(
            searchFilter, searchByName
        ) else searchByName(searchFilter)
    }

    /**
     * Проверка целостности БД
     */
    fun testDataBase(withExternalFulltextSearch: Boolean): Boolean {
        var bResult: Boolean
        openDataBase()
        // isDatabaseIntegrityOk runs SQLite's integrity check. The FTS result is ANDed in only
        // when requested and m_fts is set, and both connections are closed afterwards.
        bResult = m_database!!.isDatabaseIntegrityOk()
        if (withExternalFulltextSearch) {
            openFTS()
            if (m_fts != null) {
                bResult = bResult and m_fts!!.isDatabaseIntegrityOk()
            }
        }
        close()
        return bResult
    }

    /**
     * Holds the Lang and Url of a favorite so it can be matched again after the database file is
     * replaced.
     */
    data class FavoriteItem(
        var langId: Int = 0,
        var url: String? = null
    )


    companion object {
        private const val DB_TEMPL_NAME = "base_%d.db" // File name
        private const val FTS_TEMPL_NAME = "fts_%d.db" // File name
        private const val DB_NAME = "base.db" // File name
        /**
         * 64 * 1024 = 65536 bytes per transfer chunk during unpacking.
         */
        private const val BUFFER_SIZE_FOR_UNPACK = 64 * 1024
        /**
         * Holds the single shared instance. It is reset only by close().
         */
        private var s_refContentDBHelper: RefContentDBHelper? = null

        fun close() {
            synchronized(this) {
                // This closes both connections and drops the instance, so the next getInstance
                // builds a new one and recomputes DB_PATH.
                s_refContentDBHelper?.close()
                s_refContentDBHelper = null
            }
        }

        /**
         * Builds the instance at most once under the companion lock. The first context supplied
         * fixes DB_PATH, and later calls ignore their context until close() drops the instance.
         */
        @JvmStatic
        fun getInstance(context: Context): RefContentDBHelper =
            s_refContentDBHelper ?: synchronized(this) {
                s_refContentDBHelper ?:
                RefContentDBHelper(context).also { s_refContentDBHelper = it }
            }
    }
}
