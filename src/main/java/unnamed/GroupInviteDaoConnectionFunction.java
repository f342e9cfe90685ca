/*
 * A one-argument Kotlin function that binds a GroupInviteDao_Impl and, given an SQLiteConnection,
 * runs either queryInvites or deleteInvites with the dao and that connection, depending on an
 * integer set at construction.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.GroupInviteDao_Impl;

import kotlin.jvm.functions.Function1;

public final class GroupInviteDaoConnectionFunction implements Function1 {
    // Selects which target invoke forwards to.
    public final int kind;
    public final GroupInviteDao_Impl dao;

    public GroupInviteDaoConnectionFunction(GroupInviteDao_Impl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 selects queryInvites; any other value runs deleteInvites.
        switch (this.kind) {
            case 0:
                return GroupInviteDao_Impl.queryInvites(this.dao, (SQLiteConnection) obj);
            default:
                return GroupInviteDao_Impl.deleteInvites(this.dao, (SQLiteConnection) obj);
        }
    }
}
