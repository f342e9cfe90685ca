/*
 * Callback run with an SQLiteConnection that reaches a group's payout account through
 * GroupPayoutAccountDao_Impl. A switching_field of 0 calls the get-in-transaction lambda, and any
 * other value calls the observe-in-transaction lambda. Both receive the captured group id first
 * and the DAO second.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.GroupPayoutAccountDao_Impl;

import kotlin.jvm.functions.Function1;

public final class GroupPayoutAccountFunction1 implements Function1 {
    public final int switching_field;
    public final String groupId;
    public final GroupPayoutAccountDao_Impl dao;

    public GroupPayoutAccountFunction1(String str, GroupPayoutAccountDao_Impl groupPayoutAccountDao_Impl, int i) {
        this.switching_field = i;
        this.groupId = str;
        this.dao = groupPayoutAccountDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        GroupPayoutAccountDao_Impl groupPayoutAccountDao_Impl = this.dao;
        String str = this.groupId;
        // The cast happens before the switch, so a non-connection argument throws
        // ClassCastException in either branch. A null passes the cast and goes on to the target.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return GroupPayoutAccountDao_Impl.getForGroupInTransaction$lambda$3(str, groupPayoutAccountDao_Impl, connection);
            default:
                return GroupPayoutAccountDao_Impl.observeForGroupInTransaction$lambda$7(str, groupPayoutAccountDao_Impl, connection);
        }
    }
}
