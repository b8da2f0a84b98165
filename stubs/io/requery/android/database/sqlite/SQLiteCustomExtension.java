// Stand-in for requery sqlite-android (io.requery.android.database.sqlite, not served here): a native
// extension to load when a database opens (library path and entry point).
package io.requery.android.database.sqlite;

public final class SQLiteCustomExtension {
    public final String path;
    public final String entryPoint;

    public SQLiteCustomExtension(String path, String entryPoint) {
        this.path = path;
        this.entryPoint = entryPoint;
    }
}
