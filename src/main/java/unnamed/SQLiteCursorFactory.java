/*
 * Serves as the cursor factory the Android SQLite API calls when it runs a query. It passes the
 * database, driver, edit table and compiled query, plus the object given at construction, to one
 * of two static methods on FrameworkSQLiteDatabase. Kind 0 expects that object to be a
 * SupportSQLiteQuery, and any other kind expects a SQLiteQueryHolder.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class SQLiteCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object query;

    public SQLiteCursorFactory(Object obj, int i) {
        this.kind = i;
        this.query = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        int i = this.kind;
        Object obj = this.query;
        // The stored object is cast only inside its branch, so a wrong pairing of object and kind
        // fails with ClassCastException when a cursor is requested.
        switch (i) {
            case 0:
                return FrameworkSQLiteDatabase.c((SupportSQLiteQuery) obj, db, masterQuery, editTable, query);
            default:
                return FrameworkSQLiteDatabase.b((SQLiteQueryHolder) obj, db, masterQuery, editTable, query);
        }
    }
}
