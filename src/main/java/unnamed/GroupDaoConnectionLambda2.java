/*
 * Captures two keys and a DAO, then runs one of two static GroupDao_Impl queries on the
 * SQLiteConnection passed to invoke. classId 0 runs the membership query by profile id, and any
 * other value runs the role lookup. Both receive the keys in capture order.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.GroupDao_Impl;

import kotlin.jvm.functions.Function1;

public final class GroupDaoConnectionLambda2 implements Function1 {
    public final int classId;
    public final String firstKey;
    public final String secondKey;
    public final GroupDao_Impl dao;

    public GroupDaoConnectionLambda2(String firstKey, String secondKey, GroupDao_Impl dao, int classId) {
        this.classId = classId;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast comes before the switch, so an argument that is not an SQLiteConnection throws
        // ClassCastException in either branch before any query runs.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.classId) {
            case 0:
                return GroupDao_Impl.queryMembershipsByProfileId(this.firstKey, this.secondKey, this.dao, connection);
            default:
                return GroupDao_Impl.queryRoleByIds(this.firstKey, this.secondKey, this.dao, connection);
        }
    }
}
