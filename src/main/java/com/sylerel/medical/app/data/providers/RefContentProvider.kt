/*
 * Serves the app's reference database to content resolvers through URIs under the
 * RefContentContract authority. Each operation matches the URI against one shared static
 * UriMatcher and opens the database held by the application's repoData. It then passes the call to
 * one database helper method, chosen by the match code. Item ids come from the last path segment,
 * read as an Int, and filters come from query parameters. Only query catches exceptions, turning
 * them into a null cursor, and update changes nothing.
 */
package com.sylerel.medical.app.data.providers

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.contracts.RefContentContract
import com.sylerel.medical.app.utils.Log

class RefContentProvider : ContentProvider() {
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // Any exception from opening the database, reading an id or running the lookup is logged
        // and turned into a null cursor, so callers must handle null.
        try {
            val db = MyApplication.get().repoData.value
            db.openDataBase()

            return when (uriMatcher.match(uri)) {
                // Both codes use one call, and favorites are filtered only when the "favorites"
                // parameter is exactly "true"; a bare favorites URI returns the same rows as
                // titles.
                TITLES, FAVORITES -> db.getAllTitles("true" == uri.getQueryParameter("favorites"))
                CATEGORIES -> {
                    val category_id = uri.getQueryParameter("category_id")
                    // A missing category_id becomes 0, while a non-numeric one throws
                    // NumberFormatException, which the catch below turns into null.
                    db.getCategories(category_id?.toInt() ?: 0)
                }

                // For detail/42 the last segment "42" gives getDetail(42); "*" accepts any text,
                // so detail/abc fails in toInt and ends in the catch.
                DETAIL -> db.getDetail(
                    uri.lastPathSegment!!.toInt()
                )

                DETAIL_BY_URL -> db.getDetailByUrl(uri.lastPathSegment)
                // The two flags turn on when their parameter is present, whatever its value, so
                // search_by_name=false still enables name search.
                SEARCH -> db.search(
                    uri.getQueryParameter("filter"),
                    uri.getQueryParameter("search_by_name") != null,
                    uri.getQueryParameter("search_by_fulltext") != null
                )

                FAVORITE -> db.getFavorite(uri.lastPathSegment!!.toInt(), projection)
                HISTORY -> db.historyTitles
                BLOCK -> db.getBlockContent(uri.lastPathSegment!!.toInt())
                WATCH_LATER -> db.watchLaterList
                LIST_IMAGES4ITEM -> db.getListImages4Item(uri.lastPathSegment!!.toInt())
                else -> null
            }
        } catch (e: Exception) {
            Log.e(TAG, e) { "query failed for uri: $uri" }
            return null
        }
    }

    /**
     * Only a favorite URI deletes anything, and the helper's count is returned. With no try here,
     * a bad id throws to the caller.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val db = MyApplication.get().repoData.value
        db.openDataBase()

        when (uriMatcher.match(uri)) {
            FAVORITE -> return db.delFavorite(uri.lastPathSegment!!.toInt())
            else -> return 0
        }
    }

    /**
     * Collection codes map to the dir MIME type and single-row codes to the item type. An unknown
     * URI throws instead of returning null.
     */
    override fun getType(uri: Uri): String {
        when (uriMatcher.match(uri)) {
            CATEGORIES, TITLES, FAVORITES, SEARCH, HISTORY, WATCH_LATER, LIST_IMAGES4ITEM -> return "vnd.android.cursor.dir/titles"
            DETAIL, TITLE, FAVORITE, DETAIL_BY_URL, HISTORY_ITEM, BLOCK -> return "vnd.android.cursor.item/detail"
            else -> throw UnsupportedOperationException("Unknown uri: " + uri)
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val db = MyApplication.get().repoData.value
        db.openDataBase()

        // The id is read before matching, so any URI whose last segment isn't numeric throws here,
        // whatever it matches.
        val id = uri.lastPathSegment!!.toInt()
        when (uriMatcher.match(uri)) {
            FAVORITE -> return db.addFavorite(id)
            HISTORY_ITEM -> return db.add2history(id)
            else -> return null
        }
    }

    /**
     * Nothing is opened at creation, because each operation opens the database itself.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        // Updates are not supported, so this always reports zero rows changed.
        return 0
    }

    companion object {
        private const val TAG: String = "RefContentProvider"

        /**
         * Built once per process and shared by all provider instances.
         */
        private val uriMatcher = buildUriMatcher()

        /**
         * These codes only need to be distinct, because match returns them for the dispatch.
         */
        private const val TITLES = 1
        private const val CATEGORIES = 15
        private const val DETAIL = 2
        private const val TITLE = 10
        private const val DETAIL_BY_URL = 6
        private const val SEARCH = 3
        private const val FAVORITES = 4
        private const val FAVORITE = 5
        private const val HISTORY = 7
        private const val HISTORY_ITEM = 8
        private const val BLOCK = 9
        private const val WATCH_LATER = 14
        private const val LIST_IMAGES4ITEM = 12


        /**
         * Each "*" matches exactly one path segment of any text. A URI with another authority or
         * path gives NO_MATCH and falls to the else branches.
         */
        private fun buildUriMatcher(): UriMatcher {
            val matcher = UriMatcher(UriMatcher.NO_MATCH)

            val authority = RefContentContract.CONTENT_AUTHORITY

            matcher.addURI(authority, "titles", TITLES)
            matcher.addURI(authority, "categories", CATEGORIES)

            matcher.addURI(authority, "detail/*", DETAIL)
            matcher.addURI(authority, "title/*", TITLE)
            matcher.addURI(authority, "detail_by_url/*", DETAIL_BY_URL)

            matcher.addURI(authority, "search", SEARCH)
            matcher.addURI(authority, "favorites", FAVORITES)
            matcher.addURI(authority, "favorite/*", FAVORITE)

            matcher.addURI(authority, "history", HISTORY)
            matcher.addURI(authority, "history_iem/*", HISTORY_ITEM)
            matcher.addURI(authority, "block_content/*", BLOCK)

            matcher.addURI(authority, "watch_later", WATCH_LATER)
            matcher.addURI(
                authority,
                "list_images4item/*",
                LIST_IMAGES4ITEM
            )

            return matcher
        }
    }
}
