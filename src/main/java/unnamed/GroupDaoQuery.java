/*
 * One-argument function that pairs an SQL string with a GroupDao_Impl. When called with an
 * SQLiteConnection, it runs one of 22 static GroupDao_Impl routines chosen by mode, and each
 * routine takes the same (sql, dao, connection) triple. Modes 0 through 20 each map to their own
 * routine, and any other value, including 21 and negative numbers, falls through to Z. Nothing
 * here checks that the SQL string suits the chosen routine, so the caller must pair them.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.GroupDao_Impl;

import kotlin.jvm.functions.Function1;

public final class GroupDaoQuery implements Function1 {
    public final int mode;
    public final GroupDao_Impl dao;
    public final String sql;

    public GroupDaoQuery(String sql, GroupDao_Impl dao, int mode) {
        this.mode = mode;
        this.sql = sql;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p1) {
        int mode = this.mode;
        GroupDao_Impl dao = this.dao;
        String sql = this.sql;
        // The cast runs before the switch, so an argument that is not a connection fails the same
        // way for every mode.
        SQLiteConnection c = (SQLiteConnection) p1;
        switch (mode) {
            case 0:
                return GroupDao_Impl.G(sql, dao, c);
            case 1:
                return GroupDao_Impl.a0(sql, dao, c);
            case 2:
                return GroupDao_Impl.r0(sql, dao, c);
            case 3:
                return GroupDao_Impl.i1(sql, dao, c);
            case 4:
                return GroupDao_Impl.J0(sql, dao, c);
            case 5:
                return GroupDao_Impl.W0(sql, dao, c);
            case 6:
                return GroupDao_Impl.h1(sql, dao, c);
            case 7:
                return GroupDao_Impl.c(sql, dao, c);
            case 8:
                return GroupDao_Impl.E0(sql, dao, c);
            case 9:
                return GroupDao_Impl.B0(sql, dao, c);
            case 10:
                return GroupDao_Impl.G0(sql, dao, c);
            case 11:
                return GroupDao_Impl.U(sql, dao, c);
            case 12:
                return GroupDao_Impl.q0(sql, dao, c);
            case 13:
                return GroupDao_Impl.t(sql, dao, c);
            case 14:
                return GroupDao_Impl.b(sql, dao, c);
            case 15:
                return GroupDao_Impl.O(sql, dao, c);
            case 16:
                return GroupDao_Impl.C(sql, dao, c);
            case 17:
                return GroupDao_Impl.p0(sql, dao, c);
            case 18:
                return GroupDao_Impl.o(sql, dao, c);
            case 19:
                return GroupDao_Impl.d0(sql, dao, c);
            case 20:
                return GroupDao_Impl.o0(sql, dao, c);
            default:
                return GroupDao_Impl.Z(sql, dao, c);
        }
    }
}
