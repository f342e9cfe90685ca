/*
 * Adapts an ActivityDao_Impl into a one-argument function that receives a SQLiteConnection and
 * passes the DAO and connection to one of two static helpers. The kind fixed at construction picks
 * the helper: 0 goes to queryWithConnection, and any other value goes to executeWithConnection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ActivityDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ActivityDaoTransaction implements Function1
{
    public final int kind;
    public final ActivityDao_Impl dao;
    
    public ActivityDaoTransaction(final ActivityDao_Impl dao, final int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final ActivityDao_Impl dao = this.dao;
        final SQLiteConnection sqLiteConnection = (SQLiteConnection)o;
        switch (kind) {
            default: {
                return ActivityDao_Impl.executeWithConnection(dao, sqLiteConnection);
            }
            case 0: {
                return ActivityDao_Impl.queryWithConnection(dao, sqLiteConnection);
            }
        }
    }
}
