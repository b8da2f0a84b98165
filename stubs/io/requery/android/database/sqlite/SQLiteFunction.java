// Stand-in for requery sqlite-android (io.requery.android.database.sqlite, not served here): a custom SQL
// function registered on each connection that SQLiteDatabase opens.
package io.requery.android.database.sqlite;

public final class SQLiteFunction {
    public final String name;
    public final int numArgs;
    public final SQLiteDatabase.Function callback;

    public SQLiteFunction(String name, int numArgs, SQLiteDatabase.Function callback) {
        this.name = name;
        this.numArgs = numArgs;
        this.callback = callback;
    }
}
