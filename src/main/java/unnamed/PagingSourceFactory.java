/*
 * Row conversion for a PaymentReceiptDao_Impl paging source: the raw query and DAO are fixed at
 * construction, and a SQLiteConnection arrives with each invoke. The kind chooses whether the
 * group, performed or received paging source's convertRows runs.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.PaymentReceiptDao_Impl;
import com.bellenor.sdk.PaymentReceiptDao_Impl$getGroupPagingSource$1;
import com.bellenor.sdk.PaymentReceiptDao_Impl$getPerformedPagingSource$1;
import com.bellenor.sdk.PaymentReceiptDao_Impl$getReceivedPagingSource$1;

import kotlin.jvm.functions.Function1;

public final class PagingSourceFactory implements Function1 {
    public final PaymentReceiptDao_Impl dao;
    public final RoomRawQuery rawQuery;
    public final int kind;

    public PagingSourceFactory(RoomRawQuery roomRawQuery, PaymentReceiptDao_Impl paymentReceiptDao_Impl, int n) {
        this.kind = n;
        this.rawQuery = roomRawQuery;
        this.dao = paymentReceiptDao_Impl;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 falls through to the group variant and kind 1 picks performed. Every other value,
        // not only 2, uses the received variant, so an out-of-range kind still returns received
        // rows.
        switch (this.kind) {
            default: {
                return PaymentReceiptDao_Impl$getReceivedPagingSource$1.convertRows(this.rawQuery, this.dao, (SQLiteConnection)object);
            }
            case 1: {
                return PaymentReceiptDao_Impl$getPerformedPagingSource$1.convertRows(this.rawQuery, this.dao, (SQLiteConnection)object);
            }
            case 0: 
        }
        return PaymentReceiptDao_Impl$getGroupPagingSource$1.convertRows(this.rawQuery, this.dao, (SQLiteConnection)object);
    }
}
