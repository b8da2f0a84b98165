// Stand-in for requery sqlite-android (io.requery.android.database.sqlite, not served here): the path,
// open flags (SQLite's own: 1 read-only, 2 read-write, 4 create), extensions and functions of a database.
package io.requery.android.database.sqlite;

import java.util.ArrayList;
import java.util.List;

public final class SQLiteDatabaseConfiguration {
    public final String path;
    public final int openFlags;
    public final List<SQLiteCustomExtension> customExtensions = new ArrayList<>();
    public final List<SQLiteFunction> functions = new ArrayList<>();

    public SQLiteDatabaseConfiguration(String path, int openFlags) {
        this.path = path;
        this.openFlags = openFlags;
    }
}
