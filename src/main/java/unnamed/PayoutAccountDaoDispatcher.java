/*
 * Turns a PrivatePayoutAccountDao_Impl into a function of a SQLiteConnection. It calls
 * getAllOnConnection for kind 0 and observeAllOnConnection otherwise, passing the dao and the
 * connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.PrivatePayoutAccountDao_Impl;

import kotlin.jvm.functions.Function1;

public final class PayoutAccountDaoDispatcher implements Function1 {

    public final int kind;

    public final PrivatePayoutAccountDao_Impl dao;

    public PayoutAccountDaoDispatcher(PrivatePayoutAccountDao_Impl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int kind = this.kind;
        PrivatePayoutAccountDao_Impl dao = this.dao;
        // The input must be a SQLiteConnection. The cast runs before the kind check, so a wrong
        // type fails for both kinds.
        SQLiteConnection _connection = (SQLiteConnection) input;
        switch (kind) {
            case 0:
                return PrivatePayoutAccountDao_Impl.getAllOnConnection(dao, _connection);
            default:
                return PrivatePayoutAccountDao_Impl.observeAllOnConnection(dao, _connection);
        }
    }
}
