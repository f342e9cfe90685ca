/*
 * Packages a receipt DAO and a list of items as a function of an SQLiteConnection, so the query
 * runs once a connection is supplied. kind picks insert (0), delete (1), update (2), upsert (3)
 * or, for any other value, select. Every branch sends the same dao, items and connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.PaymentReceiptDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ReceiptDaoLambda implements Function1 {
    public final int kind;
    public final PaymentReceiptDao_Impl dao;
    public final List items;

    public ReceiptDaoLambda(PaymentReceiptDao_Impl paymentReceiptDao_Impl, List list, int kind) {
        this.kind = kind;
        this.dao = paymentReceiptDao_Impl;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast runs once before the switch, so the argument must be an SQLiteConnection for
        // every kind.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0:
                return PaymentReceiptDao_Impl.runInsertQuery(this.dao, this.items, connection);
            case 1:
                return PaymentReceiptDao_Impl.runDeleteQuery(this.dao, this.items, connection);
            case 2:
                return PaymentReceiptDao_Impl.runUpdateQuery(this.dao, this.items, connection);
            case 3:
                return PaymentReceiptDao_Impl.runUpsertQuery(this.dao, this.items, connection);
            default:
                return PaymentReceiptDao_Impl.runSelectQuery(this.dao, this.items, connection);
        }
    }
}
