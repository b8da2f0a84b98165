/*
 * Turns the reference-content database helper's cursors into app models and wraps its favorites,
 * history and watch-later writes. Each read of db fetches the helper from the application and
 * opens the database first. Each query's cursor is then either mapped into Title, LinkInfo,
 * VideoInfo or CategoryInfo and closed here, or handed back to the caller unclosed. Title lookups
 * fall back to a placeholder with id -1 when no row is found or reading fails, and the failure is
 * recorded through ExceptionUtils.
 */
package com.sylerel.medical.app.data.databases

import android.database.Cursor
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.CategoryInfo
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.data.models.Title
import com.sylerel.medical.app.data.models.VideoInfo
import com.sylerel.medical.app.ui.detailscreen.LinkInfo
import com.sylerel.medical.app.ui.detailscreen.TypeLink
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.LangHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import okhttp3.internal.toImmutableList

object RepoItems {
    /** Opened on each use: the helper's version check, test and unpacking close the connection. */
    val db: RefContentDBHelper
        get() = MyApplication.get().repoData.value.also { it.openDataBase() }


    /**
     * Goes through getInstance instead of the db property, so this check can run before repoData
     * has been resolved.
     */
    suspend fun needInstallOrUpgradeBase(): Boolean {
        return RefContentDBHelper
            .getInstance(MyApplication.get())
            .needInstallOrUpgradeBase()
    }


    /**
     * Unlike needInstallFts below, this check goes through the db property and switches to the IO
     * dispatcher itself.
     */
    suspend fun needInstallOrUpgradeFts(): Boolean {
        return withContext(Dispatchers.IO) {
            db.needInstallOrUpgradeFts()
        }
    }

    suspend fun needInstallFts(): Boolean {
        return RefContentDBHelper
            .getInstance(MyApplication.get())
            .needInstallFts()
    }

    /**
     * The database is opened when this is called, not when the flow is collected; progress values
     * come from the helper.
     */
    fun installOrUpgradeFts(): Flow<Progress> {
        return db.installOrUpgradeFts()
    }


    /**
     * The cursor is returned unclosed, so the caller must close it.
     */
    fun historyUrls(): Cursor? = db.historyUrls()

    fun favoritesUrls(): Cursor? = db.favoritesUrls()


    /**
     * Rows for which VideoInfo.fromCursor gives null are skipped, and a null or empty cursor
     * yields an empty list. use closes the cursor even if mapping throws.
     */
    fun getListVideoLinks(id: Int): List<VideoInfo> {
        val types = ArrayList<VideoInfo>()
        db.getListVideoLinks(id)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val type = VideoInfo.fromCursor(cursor)
                    if (type != null) {
                        types.add(type)
                    }
                } while (cursor.moveToNext())
            }
        }
        return types.toImmutableList()
    }

    suspend fun getTitleByEntityId(entityId: Int): Title {
        // Placeholder for the no-row and failure cases; for example, a missing entityId 42 returns
        // id -1 with the name "not find item by me: 42".
        var res = Title(-1, "not find item by me: $entityId", "", 0, null, 0)
        try {
            // Columns are read by position: 0 id, 1 name, 2 is_favorites, 3 Ext, 4 SmallId.
            // The query must keep this order.
            db.getTitleByEntityId(entityId).use { cursor ->
                if (cursor.moveToFirst()) {
                    val id = cursor.getInt(0)
                    val name = cursor.getString(1)
                    val isFavorite = cursor.getInt(2)
                    val ext = cursor.getString(3)
                    val smallid = cursor.getInt(4)
                    // Only this lookup sets entityId, taken from the argument rather than the
                    // cursor.
                    res = Title(
                        id = id,
                        name = name!!,
                        isFavorite = isFavorite,
                        ext = ext,
                        smallid = smallid,
                        entityId = entityId
                    )
                }
            }
        } catch (ex: Throwable) {
            ExceptionUtils.crashlyticsRecordException(ex, "RepoItems.getTitleByEntityId is error")
        }
        return res
    }

    /**
     * Expects columns 0 id, 1 link URL, 2 link type code, 3 abstract, 4 main image and 5 external
     * URL. This overload is the one used by getLinkInfo(url) below.
     */
    fun getLinkInfo(cursor: Cursor): LinkInfo {
        val id = cursor.getInt(0)
        val linkUrl = cursor.getString(1)
        val type = TypeLink.fromInt(cursor.getInt(2))
        val abstractText = cursor.getString(3)
        val externalUrl = cursor.getString(5)
            .replace("x-data://", "")
        val mainImage_ = cursor.getString(4)
        val mainImage = getValidMainImage(mainImage_)
        return LinkInfo(
            id = id,
            linkUrl = linkUrl!!,
            type = type,
            abstract = abstractText!!,
            mainImage = mainImage,
            externalUrl = externalUrl
        )
    }

    /**
     * Same column layout and placeholder rule as getTitleByEntityId, but entityId keeps its
     * default. Inside the block, the local name shadows the parameter; the placeholder uses the
     * parameter.
     */
    suspend fun getTitleByName(name: String): Title {
        var res = Title(-1, "not find item by name: $name", "", 0, null, 0)
        try {
            db.getTitleByName(name).use { cursor ->
                if (cursor.moveToFirst()) {
                    val id = cursor.getInt(0)
                    val name = cursor.getString(1)
                    val isFavorite = cursor.getInt(2)
                    val ext = cursor.getString(3)
                    val smallid = cursor.getInt(4)
                    res = Title(
                        id = id,
                        name = name!!,
                        isFavorite = isFavorite,
                        ext = ext,
                        smallid = smallid
                    )
                }
            }
        } catch (ex: Throwable) {
            ExceptionUtils.crashlyticsRecordException(ex, "RepoItems.getTitleByName is error")
        }
        return res
    }

    suspend fun getTitleById(titleId: Int): Title {
        var res = Title(-1, "not find title for: $titleId", "", 0, null, 0)
        try {
            // Column 0 is not read; the id comes from the argument.
            db.getTitleById(titleId).use { cursor ->
                if (cursor.moveToFirst()) {
                    val name = cursor.getString(1)
                    val isFavorite = cursor.getInt(2)
                    val ext = cursor.getString(3)
                    val smallid = cursor.getInt(4)
                    res = Title(
                        id = titleId,
                        name = name!!,
                        isFavorite = isFavorite,
                        ext = ext,
                        smallid = smallid
                    )
                }
            }
        } catch (ex: Throwable) {
            ExceptionUtils.crashlyticsRecordException(
                ex,
                "RepoItems.getTitleById is error"
            )
        }
        return res
    }

    fun addFavorite(urlItem: String) {
        // The favorite is stored with the current language id from LangHelper, so the same URL can
        // be saved once per language.
        db.addFavorite(RefContentDBHelper.FavoriteItem(LangHelper.getLangId(), urlItem))
    }



    /**
     * Same column mapping as the Cursor overload, but without the non-null assertions on link URL
     * and abstract.
     */
    fun getLinkInfo(cursor: InMemoryCursorWrapper): LinkInfo {
        val id = cursor.getInt(0)
        val linkUrl = cursor.getString(1)
        val type = TypeLink.fromInt(cursor.getInt(2))
        val abstractText = cursor.getString(3)
        val mainImage_ = cursor.getString(4)
        val externalUrl = cursor.getString(5).replace("x-data://", "")
        val mainImage = getValidMainImage(mainImage_)
        return LinkInfo(
            id = id,
            linkUrl = linkUrl,
            type = type,
            abstract = abstractText,
            mainImage = mainImage,
            externalUrl = externalUrl
        )
    }


    /**
     * Expects column 0 as the id and column 1 as the file name.
     */
    fun getCategoryInfo(cursor: InMemoryCursorWrapper): CategoryInfo {
        val id = cursor.getInt(0)
        val fileName = cursor.getString(1)
        return CategoryInfo(id, fileName)
    }

    /**
     * Sources starting with "http" (including https) are kept as they are. Any other source is
     * prefixed with either the bundled asset base or the remote image base, depending on
     * StaticData.module_assets. A slash is added only when missing: "img/a.png" becomes base +
     * "/img/a.png", and "/img/a.png" is appended directly.
     */
    private fun getValidMainImage(src: String) =
        if (src.startsWith("http")) src else
            "${if (StaticData.module_assets) "file:///android_asset/m" else "https://appimages.example/buckets250"}${if (src.startsWith("/")) "" else "/"}$src"


    fun addHistoryByUrl(linkUrl: String) {
        db.addHistoryByUrl(linkUrl)
    }


    /**
     * Runs the write on IO and calls onToggle only after it succeeds; any failure is recorded and
     * passed to onError instead of being thrown. Cancellation of the caller is thrown on.
     */
    suspend fun toggleWatchLater(url: String, onToggle: () -> Unit, onError: (Throwable) -> Unit){
        try {
            withContext(Dispatchers.IO) {
                db.addWatchLaterByUrl(url)
            }
            onToggle()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            ExceptionUtils.crashlyticsRecordException(ex, "RepoItems.addWatchLaterByUrl url:$url")
            onError(ex)
        }
    }

    /**
     * Same flow as the URL overload, but writes by numeric id through addWatchLater.
     */
    suspend fun toggleWatchLater(id: Int, onToggle: () -> Unit, onError: (Throwable) -> Unit){
        try {
            withContext(Dispatchers.IO) {
                db.addWatchLater(id)
            }
            onToggle()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            ExceptionUtils.crashlyticsRecordException(ex, "RepoItems.addWatchLater id:$id")
            onError(ex)
        }
    }

    /**
     * Not suspending: the removal runs on the caller's thread. onRemove runs only if
     * removeWatchLater returns without throwing; otherwise the error is recorded and passed to
     * onError.
     */
    fun removeWatchLater(id: Int, onRemove: () -> Unit, onError: (Throwable) -> Unit){
        try {
            db.removeWatchLater(id)
            onRemove()
        } catch (ex: Throwable) {
            ExceptionUtils.crashlyticsRecordException(ex, "RepoItems.removeWatchLater id:$id")
            onError(ex)
        }
    }

    /**
     * The cursor is returned unclosed, so the caller must close it.
     */
    fun watchLaterList(): Cursor? = db.watchLaterList

    /**
     * No catch here, so a failing write throws to the caller, unlike toggleWatchLater.
     */
    fun addWatchLaterByLink(url: String) {
        db.addWatchLaterByUrl(url)
    }

    /**
     * Only the first row is mapped, through the Cursor overload. use still closes the cursor on
     * the early return. Null means no row or a recorded failure.
     */
    fun getLinkInfo(url: String): LinkInfo? {
        try {
            db.getLinkInfo(url).use { cursor ->
                if (cursor.moveToFirst()) {
                    return getLinkInfo(cursor)
                }
            }
        } catch (ex: Throwable) {
            ExceptionUtils.crashlyticsRecordException(ex, "RepoItems.getLinkInfo url:$url")
        }
        return null
    }
}
