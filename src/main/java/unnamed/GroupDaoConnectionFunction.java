/*
 * Captures a SQL string, a collection of values and the DAO so the work can run later, as a
 * Function1, once a SQLiteConnection is supplied. classId 0 calls executeWithIds, 1 calls
 * queryWithIds, and any other id calls loadWithIds. Each receives the three stored values plus the
 * connection, and its result is returned as is.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.GroupDao_Impl;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class GroupDaoConnectionFunction implements Function1 {
    public final int classId;
    public final String sql;
    public final Collection collection;
    public final GroupDao_Impl dao;

    public GroupDaoConnectionFunction(String sql, Collection collection, GroupDao_Impl dao, int classId) {
        this.classId = classId;
        this.sql = sql;
        this.collection = collection;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int i = this.classId;
        GroupDao_Impl dao = this.dao;
        Collection collection = this.collection;
        String sql = this.sql;
        // The cast happens before the switch, so an argument that is not a SQLiteConnection fails
        // for every id.
        SQLiteConnection connection = (SQLiteConnection) value;
        switch (i) {
            case 0:
                return GroupDao_Impl.executeWithIds(sql, collection, dao, connection);
            case 1:
                return GroupDao_Impl.queryWithIds(sql, collection, dao, connection);
            default:
                return GroupDao_Impl.loadWithIds(sql, collection, dao, connection);
        }
    }
}
