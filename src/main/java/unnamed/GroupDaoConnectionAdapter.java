/*
 * Binds a GroupDao_Impl into a function of one SQLiteConnection that forwards to t0 when the
 * selector is 0 and to I0 for any other value. It returns that call's result unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.GroupDao_Impl;

import kotlin.jvm.functions.Function1;

public final class GroupDaoConnectionAdapter implements Function1 {
    public final int switching_field;
    public final GroupDao_Impl groupDao;

    public GroupDaoConnectionAdapter(GroupDao_Impl groupDao_Impl, int i) {
        this.switching_field = i;
        this.groupDao = groupDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return GroupDao_Impl.t0(this.groupDao, (SQLiteConnection) obj);
            default:
                return GroupDao_Impl.I0(this.groupDao, (SQLiteConnection) obj);
        }
    }
}
