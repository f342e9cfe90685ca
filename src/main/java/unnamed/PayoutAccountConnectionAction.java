/*
 * Runs a payout account query on a SQLite connection supplied at call time, using the string and
 * DAO captured at construction. Selector 0 calls getByIdOnConnection and any other value calls
 * observeByIdOnConnection. Both receive the string, the DAO and the connection in that order.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.PrivatePayoutAccountDao_Impl;

import kotlin.jvm.functions.Function1;

public final class PayoutAccountConnectionAction implements Function1 {
    public final int selector;
    public final String name;
    public final PrivatePayoutAccountDao_Impl dao;

    public PayoutAccountConnectionAction(String str, PrivatePayoutAccountDao_Impl privatePayoutAccountDao_Impl, int i) {
        this.selector = i;
        this.name = str;
        this.dao = privatePayoutAccountDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        PrivatePayoutAccountDao_Impl privatePayoutAccountDao_Impl = this.dao;
        String str = this.name;
        // The connection is cast before the switch, so a non-SQLiteConnection argument fails for
        // either selector.
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return PrivatePayoutAccountDao_Impl.getByIdOnConnection(str, privatePayoutAccountDao_Impl, sQLiteConnection);
            default:
                return PrivatePayoutAccountDao_Impl.observeByIdOnConnection(str, privatePayoutAccountDao_Impl, sQLiteConnection);
        }
    }
}
