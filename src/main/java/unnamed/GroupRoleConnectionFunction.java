/*
 * Turns a GroupDao_Impl role write into a function of an SQLiteConnection, so the DAO work runs on
 * whatever connection is passed in. Index 0 calls upsertRole2 and any other index calls
 * updateRole2 with the stored DbGroupRole, and the DAO's result is returned.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.data.database.dao.GroupDao_Impl;
import com.bellenor.sdk.data.database.model.DbGroupRole;

import kotlin.jvm.functions.Function1;

public final class GroupRoleConnectionFunction implements Function1 {
    public final int index;
    public final DbGroupRole role;
    public final GroupDao_Impl daoImpl;

    public GroupRoleConnectionFunction(GroupDao_Impl daoImpl, DbGroupRole dbGroupRole, int n) {
        this.index = n;
        this.daoImpl = daoImpl;
        this.role = dbGroupRole;
    }

    @Override
    public final Object invoke(Object input) {
        DbGroupRole dbGroupRole = this.role;
        GroupDao_Impl groupDao_Impl = this.daoImpl;
        // The input must be an SQLiteConnection; anything else throws ClassCastException before
        // either DAO method runs.
        SQLiteConnection connection = (SQLiteConnection)input;
        switch (this.index) {
            case 0: {
                input = GroupDao_Impl.upsertRole2(groupDao_Impl, dbGroupRole, connection);
                return input;
            }
        }
        input = GroupDao_Impl.updateRole2(groupDao_Impl, dbGroupRole, connection);
        return input;
    }
}
