/*
 * Binds a receipt id and a PaymentReceiptDao_Impl into a Function1 that takes an SQLiteConnection,
 * so the DAO's query runs only once a connection is supplied. The variant picks the operation: 0
 * gets by id, 1 observes by id, and any other value deletes by id.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.PaymentReceiptDao_Impl;

import kotlin.jvm.functions.Function1;

public final class PaymentReceiptDaoConnectionFunction implements Function1 {
    public final int variant;
    public final String id;
    public final PaymentReceiptDao_Impl dao;

    public PaymentReceiptDaoConnectionFunction(String id, PaymentReceiptDao_Impl dao, int variant) {
        this.variant = variant;
        this.id = id;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        String id = this.id;
        PaymentReceiptDao_Impl dao = this.dao;
        // The argument must be an SQLiteConnection; the id is forwarded exactly as captured, with
        // no check here.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.variant) {
            case 0:
                return PaymentReceiptDao_Impl.getByIdWith(id, dao, connection);
            case 1:
                return PaymentReceiptDao_Impl.observeByIdWith(id, dao, connection);
            default:
                return PaymentReceiptDao_Impl.deleteByIdWith(id, dao, connection);
        }
    }
}
