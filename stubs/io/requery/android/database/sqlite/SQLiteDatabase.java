// Stand-in for requery sqlite-android (io.requery.android.database.sqlite, not served here): a database
// opened through org.xerial sqlite-jdbc (its SQLite has FTS5), with the members the app calls. Query
// results come back as android.database.Cursor (a MatrixCursor filled from the JDBC result set).
package io.requery.android.database.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.sqlite.SQLiteConfig;
import org.sqlite.SQLiteOpenMode;

/**
 * Runs each call as plain SQL on one JDBC connection, copying query rows into a MatrixCursor in
 * memory rather than paging through a cursor window.
 */
public final class SQLiteDatabase {

    /** A custom SQL function body: reads its arguments and sets its result. */
    public interface Function {
        void callback(Args args, Result result);

        interface Args {
            String getString(int arg);
        }

        interface Result {
            void set(String value);
        }
    }

    private final Connection connection;
    private boolean transactionSuccessful;

    private SQLiteDatabase(Connection connection) {
        this.connection = connection;
    }

    /** Opens the database with its flags, extensions and functions (the app passes no factory or handler). */
    public static SQLiteDatabase openDatabase(SQLiteDatabaseConfiguration configuration,
            android.database.sqlite.SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // The factory and errorHandler go unused here, whereas the library builds cursors with the
        // factory and passes corruption to the handler.
        SQLiteConfig config = new SQLiteConfig();
        config.resetOpenMode(SQLiteOpenMode.READWRITE);
        config.resetOpenMode(SQLiteOpenMode.CREATE);
        for (SQLiteOpenMode mode : SQLiteOpenMode.values()) {
            if ((configuration.openFlags & mode.flag) != 0) config.setOpenMode(mode);
        }
        config.enableLoadExtension(!configuration.customExtensions.isEmpty());
        try {
            Connection connection = config.createConnection("jdbc:sqlite:" + configuration.path);
            SQLiteDatabase db = new SQLiteDatabase(connection);
            for (SQLiteCustomExtension extension : configuration.customExtensions) {
                try {
                    db.select("SELECT load_extension(?, ?)", extension.path, extension.entryPoint).close();
                } catch (SQLiteException notFound) {
                    // The native library is not there: the database opens without it.
                }
            }
            for (SQLiteFunction function : configuration.functions) {
                org.sqlite.Function.create(connection, function.name, new org.sqlite.Function() {
                    @Override
                    protected void xFunc() {
                        function.callback.callback(arg -> {
                            try {
                                return value_text(arg);
                            } catch (SQLException e) {
                                throw new SQLiteException(e.getMessage(), e);
                            }
                        }, value -> {
                            try {
                                result(value);
                            } catch (SQLException e) {
                                throw new SQLiteException(e.getMessage(), e);
                            }
                        });
                    }
                }, function.numArgs, 0);
            }
            return db;
        } catch (SQLException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    public Cursor query(String sql) {
        return select(sql, (Object[]) null);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return select(sql, (Object[]) selectionArgs);
    }

    private Cursor select(String sql, Object... args) {
        try (PreparedStatement statement = prepare(sql, args); ResultSet rs = statement.executeQuery()) {
            int columns = rs.getMetaData().getColumnCount();
            String[] names = new String[columns];
            for (int i = 0; i < columns; i++) names[i] = rs.getMetaData().getColumnLabel(i + 1);
            MatrixCursor cursor = new MatrixCursor(names);
            while (rs.next()) {
                Object[] row = new Object[columns];
                for (int i = 0; i < columns; i++) row[i] = rs.getObject(i + 1);
                cursor.addRow(row);
            }
            return cursor;
        } catch (SQLException e) {
            throw new SQLiteException(e.getMessage() + ", while compiling: " + sql, e);
        }
    }

    public void execSQL(String sql) {
        execSQL(sql, null);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        try (PreparedStatement statement = prepare(sql, bindArgs)) {
            statement.execute();
        } catch (SQLException e) {
            throw new SQLiteException(e.getMessage() + ", while compiling: " + sql, e);
        }
    }

    /** Returns the row id of the new row, or -1 when the insert fails. */
    public long insert(String table, String nullColumnHack, ContentValues values) {
        List<String> columns = new ArrayList<>(values.keySet());
        List<Object> args = new ArrayList<>();
        StringBuilder marks = new StringBuilder();
        for (String column : columns) {
            marks.append(marks.length() == 0 ? "?" : ",?");
            args.add(values.get(column));
        }
        String sql = columns.isEmpty()
                ? "INSERT INTO " + table + " (" + nullColumnHack + ") VALUES (NULL)"
                : "INSERT INTO " + table + " (" + String.join(",", columns) + ") VALUES (" + marks + ")";
        try {
            execSQL(sql, args.toArray());
            try (Cursor c = query("SELECT last_insert_rowid()")) {
                c.moveToFirst();
                return c.getLong(0);
            }
        } catch (SQLiteException e) {
            return -1;
        }
    }

    /** Returns the number of rows changed. */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // Empty values yield "SET" with nothing after it and an SQLiteException here, where the
        // library throws IllegalArgumentException before building SQL.
        List<Object> args = new ArrayList<>();
        StringBuilder set = new StringBuilder();
        for (String column : values.keySet()) {
            set.append(set.length() == 0 ? "" : ",").append(column).append("=?");
            args.add(values.get(column));
        }
        if (whereArgs != null) args.addAll(Arrays.asList((Object[]) whereArgs));
        String sql = "UPDATE " + table + " SET " + set
                + (whereClause == null || whereClause.isEmpty() ? "" : " WHERE " + whereClause);
        try (PreparedStatement statement = prepare(sql, args.toArray())) {
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw new SQLiteException(e.getMessage() + ", while compiling: " + sql, e);
        }
    }

    /**
     * Each call issues BEGIN EXCLUSIVE, so a nested beginTransaction fails in SQLite here, unlike
     * the library, which nests transactions and commits only when the outermost ends.
     */
    public void beginTransaction() {
        transactionSuccessful = false;
        execSQL("BEGIN EXCLUSIVE");
    }

    /**
     * No check that a transaction is open or that this runs once per begin, where the library
     * throws IllegalStateException.
     */
    public void setTransactionSuccessful() {
        transactionSuccessful = true;
    }

    /** Commits when setTransactionSuccessful was called since beginTransaction, else rolls back. */
    public void endTransaction() {
        execSQL(transactionSuccessful ? "COMMIT" : "ROLLBACK");
        transactionSuccessful = false;
    }

    /** Runs SQLite's integrity check over the main and every attached database. */
    public boolean isDatabaseIntegrityOk() {
        try (Cursor c = query("PRAGMA integrity_check(1)")) {
            return c.moveToFirst() && "ok".equalsIgnoreCase(c.getString(0));
        }
    }

    public boolean isOpen() {
        try {
            return !connection.isClosed();
        } catch (SQLException e) {
            return false;
        }
    }

    public void close() {
        try {
            connection.close();
        } catch (SQLException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    private PreparedStatement prepare(String sql, Object[] args) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; args != null && i < args.length; i++) statement.setObject(i + 1, args[i]);
        return statement;
    }
}
