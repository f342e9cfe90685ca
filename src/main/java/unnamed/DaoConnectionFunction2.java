/*
 * Binds an SQL string, a collection of values and a ProfileDao_Impl so they can later run against
 * the SQLiteConnection passed as the single argument of invoke. Variant 0 calls
 * executeCollectionQuery and any other variant calls executeCollectionStatement. Each helper
 * receives the stored three values plus the cast connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ProfileDao_Impl;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class DaoConnectionFunction2 implements Function1 {
    // Selects which DAO statement runs on the connection.
    public final int variant;
    public final Collection values;
    public final ProfileDao_Impl dao;
    public final String sql;

    public DaoConnectionFunction2(String sql, Collection values, ProfileDao_Impl dao, int variant) {
        this.variant = variant;
        this.sql = sql;
        this.values = values;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connectionArg) {
        int variant = this.variant;
        ProfileDao_Impl dao = this.dao;
        Collection values = this.values;
        String sql = this.sql;
        // The argument must be an SQLiteConnection. Anything else throws ClassCastException before
        // either helper runs.
        SQLiteConnection connection = (SQLiteConnection) connectionArg;
        switch (variant) {
            case 0:
                return ProfileDao_Impl.executeCollectionQuery(sql, values, dao, connection);
            default:
                return ProfileDao_Impl.executeCollectionStatement(sql, values, dao, connection);
        }
    }
}
