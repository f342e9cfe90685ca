/*
 * Packages a DAO and a list of rows into a one-argument function that runs on an SQLiteConnection,
 * so the upsert can be handed to code that supplies the connection later.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.PaymentSubscriptionDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches to one of two DAO operations on a connection, selected by kind.
public final class PaymentSubscriptionDaoAction implements Function1 {

    public final int kind;
    public final PaymentSubscriptionDao_Impl dao;
    public final List items;

    public PaymentSubscriptionDaoAction(PaymentSubscriptionDao_Impl dao, List items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        // The cast happens before the switch, so an argument that is not a connection fails for
        // every kind.
        SQLiteConnection connection = (SQLiteConnection) arg;
        // Kind 0 upserts the list as subscriptions and every other kind as instalments; the same
        // list field serves both.
        return switch (this.kind) {
            case 0 -> PaymentSubscriptionDao_Impl.invokeUpsertSubscriptions(this.dao, this.items, connection);
            default -> PaymentSubscriptionDao_Impl.invokeUpsertInstalments(this.dao, this.items, connection);
        };
    }
}
