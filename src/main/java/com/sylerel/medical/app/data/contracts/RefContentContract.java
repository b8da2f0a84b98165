/*
 * Collects the constants that name the content provider's authority, its URI paths, MIME types,
 * filter keys and database table names, so that provider and client code build the same URIs from
 * one place. Each nested class builds its URIs once, when the class is first loaded, by appending
 * one path segment to BASE_CONTENT_URI. The Tables interface holds the table name strings.
 */
package com.sylerel.medical.app.data.contracts;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

import com.sylerel.medical.app.BuildConfig;

/**
 * Defines content provider paths, URIs and table names of the reference database.
 */
public class RefContentContract
{

    // Content provider constants.
    public static final String CONTENT_AUTHORITY = BuildConfig.APPLICATION_ID + ".base";
    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_ID = "category_id";

    public static final String SEARCH_FILTER = "filter";
    public static final int LOADER_FOR_BASE_ID = 0;

    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * MIME type for multi-row results, built on the platform's dir cursor base type, giving
     * vnd.android.cursor.dir/titles.
     */
    public static final String CONTENT_TYPE
            = ContentResolver.CURSOR_DIR_BASE_TYPE + "/titles";

    /**
     * Single-row counterpart, giving vnd.android.cursor.item/detail.
     */
    public static final String CONTENT_ITEM_TYPE
            = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/detail";

    // Content provider paths.
    public static final String PATH_TITLES = "titles";
    /**
     * Each PATH_ value is one segment that the nested classes below append to BASE_CONTENT_URI, so
     * renaming one changes the URI that the provider has to match.
     */
    public static final String PATH_SEARCH = "search";
    public static final String PATH_CATEGORIES = "categories";

    public static final String PATH_TITLE = "title";

    public static final String PATH_DETAIL = "detail";

    public static final String PATH_DETAIL_BY_URL = "detail_by_url";

    public static final String PATH_FAVORITES = "favorites";

    public static final String PATH_BLOCK_CONTENT = "block_content";

    public static final String PATH_LIST_IMAGES_4_ITEM = "list_images4item";

    public static final String PATH_HISTORY = "history";
    public static final String PATH_HISTORY_ITEM = "history_iem";
    public static final String PATH_FAVORITE = "favorite";
    public static final String PATH_WATCH_LATER = "watch_later";


    // Contract for table with alphabet sections.
    public static class AlphabetIndex implements BaseColumns
    {
    }

    // Contract for query result details.
    public static class Titles implements BaseColumns
    {
        /**
         * Built once when Titles is first loaded; appendPath encodes the segment, so it works as
         * written only for plain names like these.
         */
        public static final Uri CONTENT_TITLES_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_TITLES)
                        .build();

        public static final Uri CONTENT_CATEGORIES_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_CATEGORIES).build();

        public static final Uri CONTENT_SEARCH_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_SEARCH)
                        .build();

        public static final Uri CONTENT_FAVORITES_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_FAVORITES)
                        .build();
    }

    /**
     * Groups the three single-entry URIs, whose paths are title, detail and detail_by_url.
     */
    public static class Detail implements BaseColumns
    {
        public static final Uri CONTENT_TITLE_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_TITLE).build();

        public static final Uri CONTENT_DETAIL_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_DETAIL).build();

        public static final Uri CONTENT_DETAIL_URI_BY_URL =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_DETAIL_BY_URL).build();
    }

    /**
     * Each of these small classes holds one URI and implements BaseColumns, which gives it the _ID
     * and _COUNT column names.
     */
    public static class Blocks implements BaseColumns
    {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_BLOCK_CONTENT).build();

    }

    public static class Images4Item implements BaseColumns
    {

        public static final Uri LIST_IMAGES_4_ITEM_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_LIST_IMAGES_4_ITEM).build();

    }

    public static class Favorite implements BaseColumns
    {
        public static final Uri CONTENT_FAVORITE_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_FAVORITE).build();

    }

    public static class WatchLater implements BaseColumns
    {
        public static final Uri CONTENT_WATCH_LATER_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_WATCH_LATER).build();

    }

    public static class History implements BaseColumns
    {
        public static final Uri CONTENT_HISTORY_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_HISTORY)
                        .build();

        public static final Uri CONTENT_HISTORY_ITEM_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_HISTORY_ITEM)
                        .build();
    }

    // Names of tables in the reference database.
    public interface Tables
    {
        /**
         * RefContent and Favorites both hold the string dictionary, so code that uses either key
         * reads the same table.
         */
        String AlphabetSections = "alphabet_sections";
        String RefContent = "dictionary";
        String Favorites = "dictionary";
        String Blocks = "blocks";
        String History = "history";
        String WATCH_LATER= "watchLater";
        String URLIMAGE= "urlimage";

    }

    /**
     * String keys for name search, full-text search and the favorites filter; FAVORITES_FILTER has
     * the same text as PATH_FAVORITES.
     */
    public static final String SEARCH_BY_NAME = "search_by_name";
    public static final String SEARCH_BY_FULLTEXT = "search_by_fulltext";
    public static final String FAVORITES_FILTER = "favorites";


}
