/*
 * Single-argument function bound to a String, which it passes as the first argument to one of
 * thirty static functions and returns that function's result. Most of the targets are on the group
 * data access object. The selector, fixed at construction, picks the target. The invoke argument
 * is cast to a SQLite connection, except in two cache cases that take a group profile id instead,
 * so a caller can hold the String and make the call later once a connection or id is available.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.FrcHomeSectionDao_Impl;
import com.bellenor.sdk.GroupDao_Impl;
import com.bellenor.sdk.domain.model.group.GroupProfileId;
import com.bellenor.sdk.ui.cache.GlobalCache;

import kotlin.jvm.functions.Function1;

public final class StringArgDaoDispatcher implements Function1 {
    public final int selector;
    /**
     * The same String is reused unchanged on every invoke, so one instance can be applied to many
     * connections.
     */
    public final String arg;

    public StringArgDaoDispatcher(String s, int i) {
        this.selector = i;
        this.arg = s;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object sQLiteConnection) {
        int i = this.selector;
        String str = this.arg;
        switch (i) {
            case 0:
                // Cases 0 and 1 go to the home section DAO.
                return FrcHomeSectionDao_Impl.d(str, (SQLiteConnection) sQLiteConnection);
            case 1:
                return FrcHomeSectionDao_Impl.b(str, (SQLiteConnection) sQLiteConnection);
            case 2:
                // Cases 2 and 3 go to the global cache rather than a DAO, so passing a connection
                // here throws ClassCastException.
                return GlobalCache.c(str, (GroupProfileId) sQLiteConnection);
            case 3:
                return GlobalCache.e(str, (GroupProfileId) sQLiteConnection);
            case 4:
                // Cases 4 to 28 and the default all go to the group DAO. The default catches 29
                // and any other unlisted selector, including negatives.
                return GroupDao_Impl.e(str, (SQLiteConnection) sQLiteConnection);
            case 5:
                return GroupDao_Impl.O0(str, (SQLiteConnection) sQLiteConnection);
            case 6:
                return GroupDao_Impl.D(str, (SQLiteConnection) sQLiteConnection);
            case 7:
                return GroupDao_Impl.m(str, (SQLiteConnection) sQLiteConnection);
            case 8:
                return GroupDao_Impl.S0(str, (SQLiteConnection) sQLiteConnection);
            case 9:
                return GroupDao_Impl.s(str, (SQLiteConnection) sQLiteConnection);
            case 10:
                return GroupDao_Impl.i0(str, (SQLiteConnection) sQLiteConnection);
            case 11:
                return GroupDao_Impl.e1(str, (SQLiteConnection) sQLiteConnection);
            case 12:
                return GroupDao_Impl.S(str, (SQLiteConnection) sQLiteConnection);
            case 13:
                return GroupDao_Impl.q(str, (SQLiteConnection) sQLiteConnection);
            case 14:
                return GroupDao_Impl.k0(str, (SQLiteConnection) sQLiteConnection);
            case 15:
                return GroupDao_Impl.f1(str, (SQLiteConnection) sQLiteConnection);
            case 16:
                return GroupDao_Impl.f0(str, (SQLiteConnection) sQLiteConnection);
            case 17:
                return GroupDao_Impl.w0(str, (SQLiteConnection) sQLiteConnection);
            case 18:
                return GroupDao_Impl.g1(str, (SQLiteConnection) sQLiteConnection);
            case 19:
                return GroupDao_Impl.W(str, (SQLiteConnection) sQLiteConnection);
            case 20:
                return GroupDao_Impl.Y(str, (SQLiteConnection) sQLiteConnection);
            case 21:
                return GroupDao_Impl.T0(str, (SQLiteConnection) sQLiteConnection);
            case 22:
                return GroupDao_Impl.r(str, (SQLiteConnection) sQLiteConnection);
            case 23:
                return GroupDao_Impl.Q(str, (SQLiteConnection) sQLiteConnection);
            case 24:
                return GroupDao_Impl.h0(str, (SQLiteConnection) sQLiteConnection);
            case 25:
                return GroupDao_Impl.x(str, (SQLiteConnection) sQLiteConnection);
            case 26:
                return GroupDao_Impl.d(str, (SQLiteConnection) sQLiteConnection);
            case 27:
                return GroupDao_Impl.j(str, (SQLiteConnection) sQLiteConnection);
            case 28:
                return GroupDao_Impl.m0(str, (SQLiteConnection) sQLiteConnection);
            default:
                return GroupDao_Impl.X0(str, (SQLiteConnection) sQLiteConnection);
        }
    }
}
